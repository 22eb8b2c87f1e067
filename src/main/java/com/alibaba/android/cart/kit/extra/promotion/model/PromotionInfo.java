/*
 * One promotion entry; the adapter formats discountFee as a price and uses ownNum with canApply to
 * decide whether the take button is enabled.
 */
package com.alibaba.android.cart.kit.extra.promotion.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PromotionInfo implements IMTOPDataObject {
    public String sellerId;
    public String discountFee;
    public String bonusName;
    public String desc;
    public String validTime;
    public String activityId;
    public String ownNum;
    public String type;
    public boolean canApply;
}
