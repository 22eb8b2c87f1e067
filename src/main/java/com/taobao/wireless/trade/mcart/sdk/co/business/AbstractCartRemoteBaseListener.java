package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.CartMessage;

/**
 * Told the outcome of one cart update. The engine parses the answer first, then calls
 * refreshFooterComponentInfo and onSuccessExt; a failure goes to onErrorExt or onSystemErrorExt.
 */
public abstract class AbstractCartRemoteBaseListener {

    protected CartFrom cartFrom;

    public AbstractCartRemoteBaseListener() {
        this(CartFrom.DEFAULT_CLIENT);
    }

    public AbstractCartRemoteBaseListener(CartFrom cartFrom) {
        this.cartFrom = cartFrom;
    }

    /** The answer already holds the footer the server computed; nothing more by default. */
    public void refreshFooterComponentInfo() {
    }

    public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
    }

    public void onErrorExt(int requestType, MtopResponse response, Object context, CartMessage message) {
    }

    public void onSystemErrorExt(int requestType, MtopResponse response, Object context, CartMessage message) {
    }
}
