/*
 * Request object for the mtop.shop.getshopcoupon API, version 1.0, needing ecode and session; it
 * adds an integer applyChannel to the seller, sid and activity fields.
 */
package com.alibaba.android.cart.kit.extra.promotion.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetShopCouponResquest implements IMTOPDataObject {
    private static final String API_NAME = "mtop.shop.getshopcoupon";
    private static final String VERSION = "1.0";
    private static final boolean NEED_ECODE = true;
    private static final boolean NEED_SESSION = true;

    public String sellerId;
    public String sid;
    public String activityId;
    public int applyChannel;
}
