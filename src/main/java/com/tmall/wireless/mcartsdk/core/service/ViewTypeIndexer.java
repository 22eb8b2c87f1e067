package com.tmall.wireless.mcartsdk.core.service;

import android.content.Context;
import android.view.View;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * Manage view register and creation, so we can distribute same type of view.
 *
 */
public interface ViewTypeIndexer {

    /**
     * Sentinel type value for a component class that has no registered view.
     */
    int INVALID = -1;

    int type(Class<? extends CartComponent> componentClass);

    View createView(Class<? extends CartComponent> componentClass, Context context);

    int size();
}
