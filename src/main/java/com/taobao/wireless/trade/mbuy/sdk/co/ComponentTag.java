package com.taobao.wireless.trade.mbuy.sdk.co;

import java.util.HashMap;
import java.util.Map;

/**
 * Tags of the biz components, keyed by the "tag" string of a node.
 */
public enum ComponentTag {
    ADDRESS("address"),
    DELIVERY_METHOD("deliveryMethod"),
    INVALID_GROUP("invalidGroup"),
    ORDER_INFO("orderInfo"),
    ORDER_GROUP("orderGroup"),
    ORDER_PAY("orderPay"),
    QUANTITY("quantity"),
    TERMS("terms"),
    TAX_INFO("taxInfo"),
    ACTIVITY("activity"),
    SHIP_DATE_PICKER("shipDatePicker"),
    COUPON("coupon"),
    SHOP_PROMOTION_DETAIL("shopPromotionDetail"),
    INSTALLMENT_TOGGLE("installmentToggle"),
    INSTALLMENT_PICKER("installmentPicker"),
    INSTALLMENT("installment"),
    SERVICE_ADDRESS("serviceAddress"),
    TOWN_REMIND("townRemind"),
    ITEM("item"),
    ITEM_INFO("itemInfo"),
    ITEM_PAY("itemPay"),
    REAL_PAY("realPay"),
    SUBMIT_ORDER("submitOrder"),
    ROOT("root"),
    UNKNOWN("unknown");

    public final String desc;

    private static final Map<String, ComponentTag> BY_DESC = new HashMap<String, ComponentTag>();

    static {
        for (ComponentTag tag : values()) {
            BY_DESC.put(tag.desc, tag);
        }
    }

    ComponentTag(String desc) {
        this.desc = desc;
    }

    /** UNKNOWN (never null) for a missing or unknown desc, so callers can switch on it. */
    public static ComponentTag getComponentTagByDesc(String desc) {
        ComponentTag tag = desc == null ? null : BY_DESC.get(desc);
        return tag == null ? UNKNOWN : tag;
    }
}
