/*
 * Wraps a CartListener for the remote-business layer. Each of the three callbacks first calls
 * onFinish, which clears loading state. It then forwards to the matching listener method only when
 * onFinish returns true. For example, a BaseListener whose view is no longer alive never receives
 * onSuccess.
 */
package com.tmall.wireless.mcartsdk.core;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 转发回调前先调用 onFinish, 返回 false 时不再转发
 */
public class RemoteBusinessListenerProxy implements IRemoteBaseListener {

    /**
     * Used in every callback without a null check, so it must be set before a response arrives.
     */
    public CartListener listener;

    public RemoteBusinessListenerProxy(CartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
        if (listener.onFinish(requestType, mtopResponse, o)) {
            listener.onSystemError(requestType, mtopResponse, o);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (listener.onFinish(requestType, mtopResponse, o)) {
            listener.onSuccess(requestType, mtopResponse, baseOutDo, o);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
        if (listener.onFinish(requestType, mtopResponse, o)) {
            listener.onError(requestType, mtopResponse, o);
        }
    }
}
