package com.taobao.order.component;

/**
 * Tags of the biz components; desc is the "tag" value in the answer. The operation tags equal the
 * template keys that TemplateManager reads.
 */
public enum ComponentTag {
    STORAGE("storage"), SELLER("seller"), PAGE("page"), STATUS("status"), ITEM("item"), PAY("pay"),
    ORDEROP("orderop"), ADDRESS("address"), TALK_SELLER("talkSeller"), ORDER_INFO("orderInfo"),
    PAY_DETAIL("payDetail"), PAY_DETAIL_V2("payDetailV2"), MEMO("memo"), SUB_ORDER_OP("suborderop"),
    LOGISTICS_HOLDER("logisticsHolder"), RECOMMEND_HOLDER("recommendHolder"), SERVICE_INFO("serviceInfo"),
    STEP("step"), GALLERY("gallery"), TEMPLATE("template"), ORDER_TIMEOUT("orderTimeout"), UNKNOWN("unknown");

    public final String desc;

    ComponentTag(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** An unknown or missing desc gives UNKNOWN. */
    public static ComponentTag getComponentTagByDesc(String desc) {
        for (ComponentTag tag : values()) {
            if (tag.desc.equals(desc)) {
                return tag;
            }
        }
        return UNKNOWN;
    }
}
