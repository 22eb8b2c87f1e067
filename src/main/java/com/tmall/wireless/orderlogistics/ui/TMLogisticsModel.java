/*
 * Model for the logistics screen. For an "orderLogistics" intent, init binds the order id and mail
 * number under the model keys; it registers no components.
 */
package com.tmall.wireless.orderlogistics.ui;

import android.content.Intent;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import unnamed.IntentBinder;
import unnamed.IntentUtils;

public class TMLogisticsModel extends TMModel {

	public TMLogisticsModel(TMActivity activity) {
		super(activity, new TMModel.Component[0]);
	}

	public void init() {
		Intent intent = this.activity.getIntent();
		if ((intent != null)
				&& (IntentUtils.matches(intent, "orderLogistics"))) {
			IntentBinder.bind(this, intent, "key_intent_order_id", "id");
			IntentBinder.bind(this, intent, "key_intent_mail_no", "mailNo");
		}
	}
}
