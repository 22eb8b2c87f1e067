package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * The footer's count of checked items: {count}.
 */
public class CheckedQuantity {

    public final JSONObject json;

    public CheckedQuantity(JSONObject json) {
        this.json = json;
    }

    public int getCount() {
        return json.getIntValue("count");
    }
}
