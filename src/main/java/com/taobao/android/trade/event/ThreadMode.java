package com.taobao.android.trade.event;

/**
 * The thread an event subscriber is called on.
 */
public enum ThreadMode {
    MainThread
}
