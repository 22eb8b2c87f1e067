package com.tmall.wireless.trade.network;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * ITradeListener with empty defaults; a system error is handled as an error unless overridden.
 */
public abstract class TradeListener implements ITradeListener {

    @Override
    public void onPrerequest(int requestType) {
    }

    @Override
    public boolean onPreHandleResult(int requestType, MtopResponse response, Object context) {
        return false;
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object context) {
        onError(requestType, response, context);
    }
}
