package com.taobao.wireless.trade.mcart.sdk.constant;

/**
 * Where a cart request comes from; the value is sent as the request's cartFrom.
 */
public enum CartFrom {
    DEFAULT_CLIENT("default_client"),
    TMALL_CLIENT("tmall_client"),
    TSM_NATIVE_TMALL("tmall_supermarket");

    public final String value;

    CartFrom(String value) {
        this.value = value;
    }
}
