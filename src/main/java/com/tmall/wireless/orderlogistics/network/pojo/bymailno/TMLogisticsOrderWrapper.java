/*
 * Parses a trace-by-mail-number response into a single TMLogisticsOrder exposed through the public
 * order field. The constructor walks rawData, then "data", then the first entry of "result". From
 * that entry it fills the status text, the mail number, the carrier name with its logo, and
 * finally the trace steps. Any missing level ends parsing early and leaves order holding only what
 * was filled so far.
 */
package com.tmall.wireless.orderlogistics.network.pojo.bymailno;

import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;
import com.tmall.wireless.orderlogistics.network.pojo.TMPackageItem;
import com.tmall.wireless.orderlogistics.network.pojo.TMTransitStepInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMLogisticsOrderWrapper {
	/**
	 * Created up front and never reassigned, so callers get a non-null order even when rawData is
	 * null or malformed.
	 */
	public TMLogisticsOrder order = new TMLogisticsOrder();

	public TMLogisticsOrderWrapper(JSONObject rawData) {

		if (rawData == null) {
			return;
		}

		JSONObject data = rawData.optJSONObject("data");
		if (data == null) {
			return;
		}

		JSONArray results = data.optJSONArray("result");
		if (results == null || results.length() <= 0) {
			return;
		}

		// Only the first result entry is read; any further entries are ignored.
		JSONObject result = results.optJSONObject(0);
		if (result == null) {
			return;
		}

		JSONObject packageStatus = result.optJSONObject("packageStatus");
		if (packageStatus != null) {
			order.logisticStatusDesc = packageStatus.optString("status");
		}

		order.mailNo = result.optString("mailNo");

		JSONObject cp = result.optJSONObject("cp");
		if (cp != null) {
			order.partnerName = cp.optString("tpName");
			// The carrier logo goes in as the picture of one package item, so packageItems holds
			// exactly one entry when "cp" is present and stays unset otherwise.
			TMPackageItem packageItem = new TMPackageItem(null);
			packageItem.itemPic = cp.optString("cpLogUrl");
			order.packageItems = new ArrayList<TMPackageItem>();
			order.packageItems.add(packageItem);
		}

		JSONArray fullTraceDetails = result.optJSONArray("fullTraceDetail");
		// Returning here leaves transitList unset rather than an empty list.
		if (fullTraceDetails == null || fullTraceDetails.length() <= 0) {
			return;
		}

		order.transitList = new ArrayList<TMTransitStepInfo>();
		for (int i = 0; i < fullTraceDetails.length(); i++) {
			JSONObject fullTraceDetail = fullTraceDetails.optJSONObject(i);
			// Non-object entries are skipped, so three entries with one non-object yield two
			// steps.
			if (fullTraceDetail != null) {
				TMTransitStepInfo stepInfo = new TMTransitStepInfo(null);
				stepInfo.message = fullTraceDetail.optString("desc");
				stepInfo.time = fullTraceDetail.optString("time");
				order.transitList.add(stepInfo);
			}
		}
	}

}
