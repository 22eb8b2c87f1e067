/*
 * Request for the buyer bonus query, keyed only by sellerId (default 0), with NEED_ECODE false and
 * version 2.0.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopShopQuerybuyerbonusRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.shop.querybuyerbonus";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public long sellerId = 0L;
}
