package com.taobao.wireless.trade.mcart.sdk.co;

/**
 * The tag of a cart component as the query answer names it.
 */
public enum ComponentTag {
    BANNER("banner"), LABEL("label"), BUNDLE("bundle"), SHOP("shop"), GROUP("group"), ITEM("item"),
    PROMOTION("promotion"), FOOTER("footer"), UNKNOWN("unknown");

    public final String desc;

    ComponentTag(String desc) {
        this.desc = desc;
    }

    public static ComponentTag getComponentTagByDesc(String desc) {
        for (ComponentTag tag : values()) {
            if (tag.desc.equals(desc)) {
                return tag;
            }
        }
        return UNKNOWN;
    }
}
