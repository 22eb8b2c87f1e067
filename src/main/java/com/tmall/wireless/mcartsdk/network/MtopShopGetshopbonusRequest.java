/*
 * Request for the shop bonus call; activityId and sellerId both default to 0 until a caller sets
 * them.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopShopGetshopbonusRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.shop.getshopbonus";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long activityId = 0L;
    public long sellerId = 0L;
}
