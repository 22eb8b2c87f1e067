/*
 * Holds the steps that the build, adjust and create listeners share. It shows the loading dialog
 * before a request and dismisses it when a result arrives. It then maps a failed response to a
 * reason and passes it to the subclass's handleError. A retCode in the subclass's list gives that
 * subclass's special reason; otherwise onError gives ERROR_BUSINESS and onSystemError gives
 * ERROR_SYSTEM.
 */
package com.tmall.wireless.mbuy.ui;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.trade.network.ITradeListener;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LoadingDialog2;
import unnamed.PurchaseCallback;

/**
 * Shared part of the build / adjust / create listeners: the loading dialog around the request,
 * and the error reason (0 system, 1 business, or the special code of the request's own list).
 */
abstract class OrderListener implements ITradeListener {
    protected final PurchaseCallback callback;
    private final LoadingDialog2 loading;
    private final int specialReason;
    private final List<String> specialCodes;

    OrderListener(PurchaseCallback callback, LoadingDialog2 loading, int specialReason, String... specialCodes) {
        this.callback = callback;
        this.loading = loading;
        this.specialReason = specialReason;
        // Arrays.asList wraps the varargs array; when no codes are passed the list is empty, so no
        // retCode is treated as special.
        this.specialCodes = Arrays.asList(specialCodes);
    }

    @Override
    public void onPrerequest(int requestType) {
        loading.show(false);
    }

    @Override
    public boolean onPreHandleResult(int requestType, MtopResponse response, Object context) {
        loading.dismiss();
        return false;
    }

    /** The "data" of the answer envelope. */
    static JSONObject data(MtopResponse response) {
        // A response with no body bytes has no data, so the caller gets null.
        if (response.getBytedata() == null) {
            return null;
        }
        // Decodes the body as UTF-8 JSON and returns only the inner object of its data key, or
        // null if that key is absent.
        JSONObject envelope = JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
        return envelope == null ? null : envelope.getJSONObject("data");
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
        // For example, in BuildOrderListener a retCode of NO_ADDRESS yields
        // BUILD_ERROR_NO_ADDRESS, while an unlisted code yields ERROR_BUSINESS.
        handleError(specialCodes.contains(response.getRetCode()) ? specialReason : BuyProcessor.ERROR_BUSINESS, response);
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object context) {
        handleError(specialCodes.contains(response.getRetCode()) ? specialReason : BuyProcessor.ERROR_SYSTEM, response);
    }

    abstract void handleError(int reason, MtopResponse response);

}
