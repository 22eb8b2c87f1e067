package com.taobao.android.filleritem;

/**
 * The seller's cart against its tiered promotion, as the bag price query answers it. Conditions
 * and gap read "value:unit" (0 cents, 1 pieces), actions "value:type" (0 discount in cents, 1 text).
 */
public class CoudanBean {
    public int poolOrderDisplayType;
    public String currentCondition;
    public String advancedCondition;
    public String gap;
    public String totalPrice;
    public String[] currentAction;
    public String[] advancedAction;
    public String[] itemIds;
    public String sellerId;
}
