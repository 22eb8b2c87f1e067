/*
 * Wraps a CartListener as the IRemoteBaseListener for network requests. Each of the three
 * callbacks first calls onFinish and forwards to the matching CartListener method only when
 * onFinish returns true. This lets the listener stop its own success or error handling.
 */
package com.tmall.wireless.mcartv2.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 网络请求回调中的proxy
 */
public class RemoteBusinessListenerProxy implements IRemoteBaseListener{

    /**
     * All three callbacks dereference this listener.
     */
    public CartListener listener;

    public RemoteBusinessListenerProxy(CartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        if (listener.onFinish(i, mtopResponse, o))
            listener.onSystemError(i, mtopResponse, o);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (listener.onFinish(i, mtopResponse, o))
            listener.onSuccess(i, mtopResponse, baseOutDo, o);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        if (listener.onFinish(i, mtopResponse, o))
            listener.onError(i, mtopResponse, o);
    }

}
