/*
 * Callback contract for a purchase screen: the three error handlers take one of the four integer
 * codes below together with the raw MtopResponse, reload rebuilds from order info, and pay
 * consumes a created order.
 */
package com.tmall.wireless.mbuy.ui;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.mbuy.network.CreateOrderResult;

import mtopsdk.mtop.domain.MtopResponse;

public interface BuyProcessor {
    int ERROR_SYSTEM = 0;
    int ERROR_BUSINESS = 1;
    int BUILD_ERROR_NO_ADDRESS = 2;
    int CREATE_ERROR_RECOVERABLE = 3;

    void handleAdjustError(int errorCode, MtopResponse response);

    void handleBuildError(int errorCode, MtopResponse response);

    void reload(JSONObject orderInfo, boolean async);

    void pay(CreateOrderResult result);

    void handleCreateError(int errorCode, MtopResponse response);
}
