/*
 * Request object for the mtop.shop.querybuyerbonus API, version 1.0, needing ecode and session,
 * with only seller and sid fields.
 */
package com.alibaba.android.cart.kit.extra.promotion.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryPromotionRequest implements IMTOPDataObject {
    private static final String API_NAME = "mtop.shop.querybuyerbonus";
    private static final String VERSION = "1.0";
    private static final boolean NEED_ECODE = true;
    private static final boolean NEED_SESSION = true;

    public String sellerId;
    public String sid;
}
