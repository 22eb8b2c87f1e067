/*
 * Wraps a JSON object and reads its "id" and "name" strings on each call, without checking them.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class ServiceItem {

    public final JSONObject json;

    public ServiceItem(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.getString("id");
    }

    public String getName() {
        return json.getString("name");
    }
}
