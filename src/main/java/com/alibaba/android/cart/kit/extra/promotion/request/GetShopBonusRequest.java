/*
 * Request object for the mtop.shop.getshopbonus API, version 1.0, marked as needing ecode and
 * session; unlike the other request classes here, its API name constant is public.
 */
package com.alibaba.android.cart.kit.extra.promotion.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetShopBonusRequest implements IMTOPDataObject {
    public static final String API_NAME = "mtop.shop.getshopbonus";
    private static final String VERSION = "1.0";
    private static final boolean NEED_ECODE = true;
    private static final boolean NEED_SESSION = true;

    public String sellerId;
    public String sid;
    public String activityId;
}
