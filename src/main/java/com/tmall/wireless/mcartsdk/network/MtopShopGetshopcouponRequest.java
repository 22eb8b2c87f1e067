/*
 * Request for the shop coupon call; it has the same fields as the bonus request plus applyChannel,
 * which defaults to 103.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopShopGetshopcouponRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.shop.getshopcoupon";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long activityId = 0L;
    public long sellerId = 0L;
    public long applyChannel = 103L;
}
