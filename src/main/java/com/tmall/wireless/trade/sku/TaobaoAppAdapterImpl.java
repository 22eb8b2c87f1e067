/*
 * Supplies the detail library's app adapter. The Application comes from a global field, while the
 * TTID, app key and app version are read through the configuration manager captured once at
 * construction. SkuDisplayer installs it whenever the detail adapters are not yet initialized.
 */
package com.tmall.wireless.trade.sku;

import android.app.Application;

import com.alibaba.taodetail.base.adapter.core.IAppAdapter;
import com.tmall.wireless.common.core.ITMConfigurationManager;

import unnamed.AppGlobals;
import unnamed.AppServices;

class TaobaoAppAdapterImpl implements IAppAdapter {

    ITMConfigurationManager configManager;

	TaobaoAppAdapterImpl() {
        configManager = AppServices.getInstance().getConfigurationManager();
	}

	@Override
	public Application getApplication() {
		return AppGlobals.application;
	}

	public String getTTID() {
		return configManager.getTtid();
	}

	public String getAppKey() {
		return configManager.getAppKey();
	}

	public String getAppVersion() {
		return configManager.getAppVersion();
	}

}
