/*
 * Adapts the gateway's IRemoteBaseListener callbacks to an ITradeListener. Each of the three
 * results is first passed to onPreHandleResult, and the matching callback runs, with the same
 * arguments, only when that returns false. onPrerequest is never called from here.
 */
package com.tmall.wireless.trade.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Hands the gateway's results to an ITradeListener, each after its onPreHandleResult.
 */
public class ListenerWrapper implements IRemoteBaseListener {

    /**
     * Must not be null, because every callback dereferences it without a check.
     */
    private final ITradeListener listener;

    public ListenerWrapper(ITradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        if (!listener.onPreHandleResult(requestType, response, context)) {
            listener.onSuccess(requestType, response, outDo, context);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
        if (!listener.onPreHandleResult(requestType, response, context)) {
            listener.onError(requestType, response, context);
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object context) {
        if (!listener.onPreHandleResult(requestType, response, context)) {
            listener.onSystemError(requestType, response, context);
        }
    }
}
