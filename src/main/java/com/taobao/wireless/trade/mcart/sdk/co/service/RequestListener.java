package com.taobao.wireless.trade.mcart.sdk.co.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Adds parameters to each cart request before the engine sends it (engine.setFeatureManager).
 */
public interface RequestListener {
    void appendCheckedItemsData(JSONObject controlParams, RequestType type);

    void appendExceedCheckParam(Map<String, String> params, RequestType type);
}
