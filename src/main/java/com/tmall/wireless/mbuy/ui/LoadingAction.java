/*
 * Shows or dismisses a loading animation; show takes a cancelable flag.
 */
package com.tmall.wireless.mbuy.ui;

/**
 * 显示、隐藏loading动画
 */
public interface LoadingAction {
    void show(boolean cancable);

    void dismiss();
}
