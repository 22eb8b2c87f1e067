/*
 * Minimal view contract: loading keyed by style, messages and a liveness check.
 */
package com.tmall.wireless.mcartsdk.core;

public interface BaseView {

    void showLoading(LoadStyle loadStyle);

    void dismissLoading(LoadStyle loadStyle, boolean success);

    void showMsg(String msg);

    boolean alive();
}
