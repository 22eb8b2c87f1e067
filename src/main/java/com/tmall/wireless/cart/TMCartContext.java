/*
 * Keeps one process-wide instance that forwards cart actions to a single registered listener.
 * Setting a listener replaces the previous one. dispatchAction silently drops actions while no
 * listener is set.
 */
package com.tmall.wireless.cart;

import java.util.Map;

import unnamed.CartComponent;

public class TMCartContext {
    private static TMCartContext instance = new TMCartContext();
    private OnActionListener listener;

    public static TMCartContext getInstance() {
        return instance;
    }

    private TMCartContext() {
    }

    public void setActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void dispatchAction(Action action, CartComponent data, Map<String, ?> extra) {
        if (listener != null) {
            listener.onAction(action, data, extra);
        }
    }

    public interface OnActionListener {
        void onAction(Action type, CartComponent data, Map<String, ?> extra);
    }
}
