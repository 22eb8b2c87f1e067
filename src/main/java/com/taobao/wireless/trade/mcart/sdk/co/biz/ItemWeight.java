/*
 * Read-only view over a weight object; value and text are read as strings, and weight as a double
 * that is 0.0 when missing or null.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * A weight line: {value (display text), text, weight}.
 */
public class ItemWeight {

    public final JSONObject json;

    public ItemWeight(JSONObject json) {
        this.json = json;
    }

    public String getValue() {
        return json.getString("value");
    }

    public String getText() {
        return json.getString("text");
    }

    public double getWeight() {
        return json.getDoubleValue("weight");
    }
}
