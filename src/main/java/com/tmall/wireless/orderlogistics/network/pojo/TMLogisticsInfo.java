/*
 * Turns a response JSON object into a list of logistics orders by reading the array at
 * data.orderList and building one TMLogisticsOrder from each object entry.
 */
package com.tmall.wireless.orderlogistics.network.pojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMLogisticsInfo {

	/**
	 * Starts empty and stays empty when the response, its data object or orderList is missing;
	 * parsing only ever appends to it.
	 */
	public ArrayList<TMLogisticsOrder> orders = new ArrayList<TMLogisticsOrder>();

	public TMLogisticsInfo(JSONObject jObj) {
		super();

		if (jObj != null) {
			JSONObject data = jObj.optJSONObject("data");
			if (data != null) {
				JSONArray orderArray = data.optJSONArray("orderList");
				parseOrders(orderArray);
			}
		}
	}
	
	private void parseOrders(JSONArray tempOrders) {
		if (tempOrders != null && tempOrders.length() > 0) {
			for (int i = 0; i < tempOrders.length(); i++) {
				// Entries that are not JSON objects come back as null and are skipped, so the list
				// can be shorter than the array.
				JSONObject jo = tempOrders.optJSONObject(i);
				if (jo != null) {
					TMLogisticsOrder order = new TMLogisticsOrder(jo);
					orders.add(order);
				}
			}
		}
	}
}
