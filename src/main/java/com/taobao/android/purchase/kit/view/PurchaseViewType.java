/*
 * Integer view-type codes for purchase list rows, numbered 0 through 35 with no gaps or repeats,
 * so each code is a distinct view type. The fields are implicitly public, static and final, and as
 * constants they are inlined into callers, so renumbering requires rebuilding every user.
 */
package com.taobao.android.purchase.kit.view;

public interface PurchaseViewType {
    static final int BRIDGE = 0;
    static final int CASCADE = 1;
    static final int DATE_PICKER = 2;
    static final int INPUT = 3;
    static final int LABEL = 4;
    static final int MULTI_SELECT = 5;
    static final int SELECT = 6;
    static final int TABLE = 7;
    static final int TOGGLE = 8;
    static final int ADDRESS = 9;
    public static final int DELIVERY_METHOD = 10;
    public static final int ITEM_INFO = 11;
    public static final int INVALID_GROUP = 12;
    public static final int ORDER_INFO = 13;
    public static final int ORDER_GROUP = 14;
    public static final int ORDER_PAY = 15;
    public static final int QUANTITY = 16;
    public static final int TERMS = 17;
    public static final int TAX_INFO = 18;
    public static final int ACTIVITY = 19;
    public static final int SHIP_DATE_PICKER = 20;
    public static final int COUPON = 21;
    public static final int SHOP_PROMOTION_DETAIL = 22;
    public static final int INSTALLMENT_PICKER = 23;
    public static final int INSTALLMENT_TOGGLE = 24;
    public static final int INSTALLATION_ADDRESS = 25;
    public static final int BOLD_GRAY_LINE = 26;
    public static final int NORMAL_GRAY_LINE = 27;
    public static final int WHITE_LINE = 28;
    public static final int BOTTOM_GRAY_LINE = 29;
    public static final int EXPAND = 30;
    public static final int VERIFICATION_CODE = 31;
    public static final int TOWN_REMIND = 32;
    public static final int UNKNOWN = 33;
    /**
     * SIZE is 34 and PANEL_ACTION_BAR takes 35, above it, so a table with SIZE entries indexed by
     * these codes has no slot for PANEL_ACTION_BAR.
     */
    public static final int SIZE = 34;
    public static final int PANEL_ACTION_BAR = 35;
}
