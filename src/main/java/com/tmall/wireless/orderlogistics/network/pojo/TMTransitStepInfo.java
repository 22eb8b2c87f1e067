/*
 * Holds one tracking step as four strings read from JSON. Missing keys become empty strings, and a
 * null object leaves all four fields null.
 */
package com.tmall.wireless.orderlogistics.network.pojo;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONObject;

public class TMTransitStepInfo implements Serializable, IMTOPDataObject {
	public String time;// 具体时间
	public String message;// 描述内容
	public String source;// 发布地址
	public String operator; // 操作人员

	public TMTransitStepInfo(JSONObject jo) {
		super();
		if (jo != null) {
			time = jo.optString("time");
			message = jo.optString("message");
			source = jo.optString("source");
			operator = jo.optString("operator");
		}
	}

}
