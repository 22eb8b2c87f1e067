package com.taobao.wireless.trade.mbuy.sdk.engine;

/** REFRESH redraws from the engine state; REQUEST sends the change to the server (adjust). */
public enum LinkageAction {
    REFRESH, REQUEST
}
