/*
 * Maps a buy node's "type" string to a constant through a lookup table built once when the enum
 * loads. Lookups are exact and case-sensitive, and anything unmatched maps to UNKNOWN.
 */
package com.taobao.wireless.trade.mbuy.sdk.co;

import java.util.HashMap;
import java.util.Map;

/**
 * Buy component kinds, keyed by the "type" string of a node.
 */
public enum ComponentType {
    BIZ("biz"),
    SYNTHETIC("synthetic"),
    LABEL("label"),
    INPUT("input"),
    SELECT("select"),
    MULTISELECT("multiSelect"),
    TOGGLE("toggle"),
    TABLE("table"),
    BRIDGE("bridge"),
    CASCADE("cascade"),
    DATEPICKER("datePicker"),
    RICHSELECT("richSelect"),
    EXPAND("expand"),
    VERIFICATION_CODE("verificationCode"),
    FLOATTIPS("floatTips"),
    UNKNOWN("unknown");

    public final String desc;

    private static final Map<String, ComponentType> BY_DESC = new HashMap<String, ComponentType>();

    static {
        for (ComponentType type : values()) {
            BY_DESC.put(type.desc, type);
        }
    }

    ComponentType(String desc) {
        this.desc = desc;
    }

    /** UNKNOWN for a missing or unknown desc. */
    public static ComponentType getComponentTypeByDesc(String desc) {
        // Exact match only: "datePicker" gives DATEPICKER, while "datepicker" or null gives
        // UNKNOWN.
        ComponentType type = desc == null ? null : BY_DESC.get(desc);
        return type == null ? UNKNOWN : type;
    }
}
