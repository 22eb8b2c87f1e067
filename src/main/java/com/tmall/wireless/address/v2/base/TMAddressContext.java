/*
 * A single process-wide relay for list actions, held in the INSTACE enum constant. Item views
 * report an action with its component and parameters, and the one registered ActionListener
 * receives it. When no listener is registered, the action is dropped.
 */
package com.tmall.wireless.address.v2.base;

import java.util.Map;

import unnamed.BaseComponent;

/**
 *
 * 上下文
 *
 */
public enum TMAddressContext {
    INSTACE;

    private ActionListener listener;

    /**
     * Holds one listener at a time, so a new call replaces the old one and passing null
     * unregisters.
     */
    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }


    public void onAction(TMAddressAction action, BaseComponent withComponent, Map<String, Object> param) {
        if (listener != null) {
            listener.onAction(action, withComponent, param);
        }
    }


    public interface ActionListener {
        void onAction(TMAddressAction action, BaseComponent component, Map<String, Object> param);
    }
}
