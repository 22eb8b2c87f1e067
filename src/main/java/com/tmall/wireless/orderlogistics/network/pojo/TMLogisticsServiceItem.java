/*
 * Holds one logistics service entry parsed from JSON, copying its strings and mapping the source
 * field onto a two-value enum.
 */
package com.tmall.wireless.orderlogistics.network.pojo;

import android.text.TextUtils;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONObject;

public class TMLogisticsServiceItem implements Serializable, IMTOPDataObject {
	
	public String serviceName;//服务名称
	public String dateStr;//服务日期
	public String serviceShow;//是否展示 "0"--不展示；"1"--展示
	public String arriveExpect;//预计送达
	public String serviceId;//服务id
	public String serviceLogo;//服务icon地址
	/**
	 * Never null after construction from a non-null object: FROM_CAINIAO_ALLIANCE only when source
	 * is exactly "1", and FROM_NONE for anything else, including a missing key.
	 */
	public ServiceSource serviceSource;//服务来源
	
	public enum ServiceSource {
		FROM_NONE, //默认来源
        FROM_CAINIAO_ALLIANCE; //菜鸟联盟，source为"1"
    }
	
	public TMLogisticsServiceItem(JSONObject jo) {
		super();
		if (jo != null) {
			serviceName = jo.optString("serviceName");
			dateStr = jo.optString("dateStr");
			serviceShow = jo.optString("serviceShow");
			arriveExpect = jo.optString("arriveExpect");
			serviceId = jo.optString("serviceId");
			serviceLogo = jo.optString("serviceLogo");
			String source = jo.optString("source");
			if (!TextUtils.isEmpty(source) && source.equals("1")) {
				serviceSource = ServiceSource.FROM_CAINIAO_ALLIANCE;
			} else {
				serviceSource = ServiceSource.FROM_NONE;
			}
			
		}
	}
	

}
