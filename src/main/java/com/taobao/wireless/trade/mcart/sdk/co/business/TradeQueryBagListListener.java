package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.CartMessage;
import unnamed.DataProcessResult;

/**
 * Told the outcome of one cart page query: onSuccessBefore, then (after the engine parsed the
 * page) refreshFooterComponentInfo and onSuccessExt; a failure goes to onErrorExt or
 * onSystemErrorExt. The cache calls are for a cached answer, which this engine never has.
 */
public abstract class TradeQueryBagListListener {

    protected CartFrom cartFrom;

    public TradeQueryBagListListener() {
        this(CartFrom.DEFAULT_CLIENT);
    }

    public TradeQueryBagListListener(CartFrom cartFrom) {
        this.cartFrom = cartFrom;
    }

    public void refreshFooterComponentInfo() {
    }

    public void onSuccessBefore(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
    }

    public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context,
            DataProcessResult result) {
    }

    public void onCachedBefore(MtopCacheEvent event, BaseOutDo pojo, Object context) {
    }

    public void onCachedExt(MtopCacheEvent event, BaseOutDo pojo, Object context, DataProcessResult result) {
    }

    public void onErrorExt(int requestType, MtopResponse response, Object context, CartMessage message) {
    }

    public void onSystemErrorExt(int requestType, MtopResponse response, Object context, CartMessage message) {
    }
}
