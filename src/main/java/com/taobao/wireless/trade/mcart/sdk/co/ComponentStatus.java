/*
 * Matches a status name case-insensitively against the constant names, so "hidden" gives HIDDEN; a
 * null or unknown name gives NORMAL.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

public enum ComponentStatus {
    NORMAL, DISABLE, HIDDEN;

    public static ComponentStatus of(String name) {
        for (ComponentStatus s : values()) {
            if (s.name().equalsIgnoreCase(name)) {
                return s;
            }
        }
        return NORMAL;
    }
}
