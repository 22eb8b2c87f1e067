/*
 * Answers JavaScript bridge calls for the trade-in feature. "isShowH5PinMoney" tells the page
 * whether to show its trade-in entry, based on whether the host context is a TMTunlaActivity.
 * "updatePinMoney" passes the trade-in price and optional tips to that activity. Any call that is
 * not handled gets an ERROR result with an empty message.
 */
package com.tmall.wireless.web.plugin;

import com.tmall.wireless.bridge.tminterface.webview.TMPluginResult;
import com.tmall.wireless.tunla.TMTunlaActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WebPlugin;

public class TMTunlaPlugin extends WebPlugin {

	public static final String PLUGIN_NAME = "TmallTunla";

	/**
	 * H5是否显示 以旧换新入口
	 */
	public static final String ACTION_IS_SHOW_H5_PIN_MONEY = "isShowH5PinMoney";

	/**
	 * 更新以旧换新优惠价
	 */
	public static final String ACTION_UPDATE_PIN_MONEY = "updatePinMoney";

	@Override
	public TMPluginResult execute(String action, JSONArray args,
			String callbackId) {
		// This ERROR default is returned for unknown actions, for a JSON failure, and for updates
		// without a TMTunlaActivity host or without arguments.
		TMPluginResult ret = new TMPluginResult(TMPluginResult.Status.ERROR,
				"");

		if (ACTION_IS_SHOW_H5_PIN_MONEY.equals(action)) {
			try {
				JSONObject finalObj = new JSONObject();

				// ret
				JSONObject retObj = new JSONObject();
				// Produces {"isShow":0 or 1,"ret":{"retCode":0}}. isShow is 0 when the trade-in
				// activity itself is the host.
				retObj.put("retCode", 0);

				if (ctx instanceof TMTunlaActivity) {
					finalObj.put("isShow", 0);
				} else {
					finalObj.put("isShow", 1);
				}
				finalObj.put("ret", retObj);
				ret = new TMPluginResult(TMPluginResult.Status.OK,
						finalObj.toString());
			} catch (JSONException e) {
			}

		} else if (ACTION_UPDATE_PIN_MONEY.equals(action)) {
			// The first argument is required; tips come from an optional second argument and stay
			// null without it.
			if ((ctx instanceof TMTunlaActivity) && args.length() >= 1) {
				String pinMoney = args.optString(0);
				String tips = null;
				if(args.length() >= 2) {
					tips = args.optString(1);
				}

				((TMTunlaActivity) ctx).updatePinMoney(pinMoney, tips);
				ret = new TMPluginResult(TMPluginResult.Status.OK);
			}
		}

		return ret;
	}
}
