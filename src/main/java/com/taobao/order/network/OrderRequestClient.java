/*
 * Holds the call parameters from initParam, then onStartRequest builds and sends one gateway
 * request and forwards its three listener callbacks, each with the same params, to the
 * RequestCallback. initParam must come before onStartRequest because the start path uses callback.
 * A cancel only reaches a request that has already started.
 */
package com.taobao.order.network;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.RequestCallback;
import unnamed.RequestClient;

/**
 * Sends one order API call through the gateway. Success → onParseResponse, business error →
 * onFailure, system error → onSuccess (the names OperationManager gives them).
 */
public class OrderRequestClient implements RequestClient, IRemoteBaseListener {

    private String apiName;
    private String apiVersion;
    private Map<String, String> params;
    private RequestCallback callback;
    /**
     * Set only once onStartRequest sends a request, so onCancelRequest does nothing before that or
     * after a rejected start.
     */
    private RemoteBusiness business;

    @Override
    public void initParam(String apiName, String apiVersion, String appKey, Map<String, String> businessParam,
            RequestCallback callback) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
        this.params = businessParam;
        this.callback = callback;
    }

    @Override
    public void onCancelRequest() {
        if (business != null) {
            business.cancelRequest();
        }
    }

    @Override
    public void onStartRequest() {
        // A null or empty API name or version is reported through onRequestError, and then neither
        // onStart runs nor is any request built.
        if (apiName == null || apiName.isEmpty() || apiVersion == null || apiVersion.isEmpty()) {
            callback.onRequestError(apiName, apiVersion, params);
            return;
        }
        callback.onStart(params);
        MtopRequest request = new MtopRequest();
        request.setApiName(apiName);
        request.setVersion(apiVersion);
        request.setNeedSession(true);
        // The business parameters go out as one JSON string in the request data.
        request.setData(JSON.toJSONString(params));
        // registeListener(this) routes the gateway's answers to the three methods below, and the
        // reference is kept for onCancelRequest.
        business = RemoteBusiness.build(request).registeListener(this);
        business.startRequest();
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        // The original params go back with each answer so the callback can tell which request it
        // belongs to.
        callback.onParseResponse(response, outDo, context, params);
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
        callback.onFailure(response, context, params);
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object context) {
        callback.onSuccess(response, context, params);
    }
}
