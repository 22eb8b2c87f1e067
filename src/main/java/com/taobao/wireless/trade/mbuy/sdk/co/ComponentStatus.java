package com.taobao.wireless.trade.mbuy.sdk.co;

/**
 * Display state of a component, from the node's "status" ("normal", "disable", "hidden").
 */
public enum ComponentStatus {
    NORMAL, DISABLE, HIDDEN;

    public static ComponentStatus of(String status) {
        if ("hidden".equalsIgnoreCase(status)) {
            return HIDDEN;
        }
        return "disable".equalsIgnoreCase(status) ? DISABLE : NORMAL;
    }
}
