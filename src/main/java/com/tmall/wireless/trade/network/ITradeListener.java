package com.tmall.wireless.trade.network;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The trade screens' request listener. The sender calls onPrerequest before the request starts;
 * ListenerWrapper calls onPreHandleResult before each result and skips the result when it
 * returns true.
 */
public interface ITradeListener {

    void onPrerequest(int requestType);

    boolean onPreHandleResult(int requestType, MtopResponse response, Object context);

    void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context);

    void onError(int requestType, MtopResponse response, Object context);

    void onSystemError(int requestType, MtopResponse response, Object context);
}
