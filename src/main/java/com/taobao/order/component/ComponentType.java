package com.taobao.order.component;

/**
 * Component types; desc is the "type" value of a component in the answer.
 */
public enum ComponentType {
    BIZ("biz"), LABEL("label"), CHECKBOX("checkbox"), UNKNOWN("unknown");

    public final String desc;

    ComponentType(String desc) {
        this.desc = desc;
    }

    /** An unknown or missing desc gives UNKNOWN. */
    public static ComponentType getComponentTypeByDesc(String desc) {
        for (ComponentType type : values()) {
            if (type.desc.equals(desc)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
