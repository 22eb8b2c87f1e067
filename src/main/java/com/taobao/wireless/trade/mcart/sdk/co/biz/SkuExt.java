/*
 * Wraps a JSON object and reads its "name" and "value" strings on each call; nothing is checked or
 * cached.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class SkuExt {

    public final JSONObject json;

    public SkuExt(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return json.getString("name");
    }

    public String getValue() {
        return json.getString("value");
    }
}
