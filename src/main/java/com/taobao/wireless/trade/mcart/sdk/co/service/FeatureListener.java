package com.taobao.wireless.trade.mcart.sdk.co.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Told the answer's object under the key it was registered with (engine.registerParams).
 */
public interface FeatureListener {
    void onControlParams(String key, JSONObject controlParams);
}
