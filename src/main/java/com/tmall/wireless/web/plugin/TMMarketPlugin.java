/*
 * Answers JavaScript bridge calls named by an action string and reports results as TMPluginResult.
 * "isShowCart" tells the page whether to show the cart, based on whether the hosting context is a
 * TMMarketActivity. "updatePrice" passes a price from the page to that activity.
 */
package com.tmall.wireless.web.plugin;

import com.tmall.wireless.bridge.tminterface.webview.TMPluginResult;
import com.tmall.wireless.market.TMMarketActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WebPlugin;

public class TMMarketPlugin extends WebPlugin {

	public static final String PLUGIN_NAME = "TmallMarket";
	// 判断是否显示购物车
	private static final String ACTION_IS_SHOW_CART = "isShowCart";

	// h5设置爱逛街栏目的跨店价格时触发
	private static final String ACTION_SET_PRICE = "updatePrice";

	@Override
	public TMPluginResult execute(String action, JSONArray args,
			String callbackId) {
		TMPluginResult result = null;
		// Builds {"ret":{"retCod":0 or 1,"retMsg":""}}, where 0 means the market page itself is
		// the host. If building the JSON fails, result stays null.
		if (action.equals(ACTION_IS_SHOW_CART)) {
			try {
				JSONObject resultObj = new JSONObject();
				JSONObject ret = new JSONObject();
				if (ctx instanceof TMMarketActivity) {
					ret.put("retCod", 0); // 在爱逛街栏目页不显示购物车
				} else {
					ret.put("retCod", 1); // 其它页面显示购物车
				}
				ret.put("retMsg", "");
				resultObj.put("ret", ret);
				result = new TMPluginResult(TMPluginResult.Status.OK,
						resultObj.toString());
			} catch (JSONException e) {
			}
		} else if (action.equals(ACTION_SET_PRICE)
				&& (ctx instanceof TMMarketActivity)) {
			String price = null;
			// With no argument, the activity gets a null price. Otherwise the first argument gets
			// the yuan sign in front, e.g. "99" becomes "￥99".
			if(args.length() >= 1) {
				price = "￥" + args.optString(0);
			}
			((TMMarketActivity) ctx).setPrice(price);

			result = new TMPluginResult(TMPluginResult.Status.OK);
		}

		return result;
	}

}
