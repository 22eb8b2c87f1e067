/*
 * A store address. It extends AddressInfo with the service type it was ordered under and its
 * SiteDetail, and it serialises the site detail's original JSON with "selectType" added.
 */
package com.tmall.wireless.address.v2.base.pojo;

import android.text.TextUtils;
import android.util.Log;

import com.tmall.wireless.address.bean.AddressInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SiteInfo.SiteDetail;
import unnamed.AddressLog;

/**
 *
 * 门店
 *
 */

public class Store extends AddressInfo {

    /** 门店关联的物流站的下单类型 */
    public String selectServiceType;

    public SiteDetail siteDetail;

    public String toJSONString() {
        // toJSONObject returns an object on every path, so the result is at least "{}" and never
        // the empty default.
        String jsonStr = "";
        JSONObject jsonObject = toJSONObject();
        if (jsonObject != null) {
            jsonStr = jsonObject.toString();
        }
        return jsonStr;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            if (siteDetail != null) {
                // Parses siteDetail.origin again. A parse failure is swallowed by the outer catch
                // and ends in the empty object below.
                jsonObject = new JSONObject(siteDetail.origin);
                if (jsonObject != null && !TextUtils.isEmpty(selectServiceType)) {
                    try {
                        // If this put fails, the error is logged and the object is still returned,
                        // without selectType.
                        jsonObject.put("selectType", selectServiceType);
                    } catch (JSONException e) {
                        AddressLog.logError(Store.class.getSimpleName(), Log.getStackTraceString(e));
                    }
                    return jsonObject;
                }
            }
        } catch (Exception e) {
        }
        // 没有下单类型或解析失败时返回空对象
        jsonObject = new JSONObject();
        return jsonObject;
    }
}
