package com.taobao.order.cell;

/**
 * Cell types of the order pages; desc is the "cellType" value of a cell in the answer.
 */
public enum CellType {
    MAIN("main"), STORAGE("storage"), HEAD("head"), SUB("sub"), PAY("pay"), STATUS("status"),
    ORDER_OP("orderop"), ITEM_DIVIDER_BG("itemDividerBg"), ADDRESS("address"), LABEL("label"),
    MEMO("memo"), ORDER_INFO("orderInfo"), PAY_DETAIL("payDetail"), PAY_DETAIL_V2("payDetailV2"),
    SELLER("seller"), TALK_SELLER("talkSeller"), STEP("step"), LOGISTICS("logistics"),
    BUNDLE_DIVIDER("bundleDivider"), LINE_DIVIDER("lineDivider"), GALLERY("gallery"),
    ITEM_DIVIDER("itemDivider"), ORDER_TIMEOUT("orderTimeout"), CONTAINER("container"),
    HOLDER("holder"), RECOMMEND("recommend"), BANNER("banner"), UNKNOWN("unknown");

    public final String desc;

    CellType(String desc) {
        this.desc = desc;
    }

    /** An unknown or missing desc gives UNKNOWN. */
    public static CellType getComponentTypeByDesc(String desc) {
        for (CellType type : values()) {
            if (type.desc.equals(desc)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
