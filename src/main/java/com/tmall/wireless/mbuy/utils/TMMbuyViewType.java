/*
 * Lists the kinds of checkout views, each with a numeric index; getTypeByIndex looks up by array
 * position, and size() counts every entry except the last one, UNKNOWN.
 */
package com.tmall.wireless.mbuy.utils;

public enum TMMbuyViewType {
    BRIDGE(0),
    CASCADE(1),
    DATEPICKER(2),
    INPUT(3),
    LABEL(4),
    MULTISELECT(5),
    SELECT(6),
    TABLE(7),
    TOGGLE(8),
    ADDRESS(9),
    DELIVERY_METHOD(10),
    ITEM_INFO(11),
    INVALID_GROUP(12),
    ORDER_INFO(13),
    ORDER_GROUP(14),
    ORDER_PAY(15),
    QUANTITY(16),
    TERMS(17),
    TIPS(18),
    LINE(19),
    ACTIVITY(20),
    INSTALLMENT(21),
    SERVICE_ADDRESS(22),
    TAX_INFO(23),
    DIVIDER(24),
    UNKNOWN(-1)
    ;

    private int index;
    private TMMbuyViewType(int index) {
        this.index = index;
    }

    public static TMMbuyViewType getTypeByIndex(int index) {
        return values()[index];
    }
    public static int size() { return values().length - 1;}

    public int getIndex() {
        return index;
    }
}
