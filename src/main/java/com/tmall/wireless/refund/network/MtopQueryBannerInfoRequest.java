/*
 * Describes the banner query call with API name, version 1.0, both ecode and session flags set,
 * and a buyerId the activity leaves at 0.
 */
package com.tmall.wireless.refund.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopQueryBannerInfoRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.pyramid.wirelessmtoprefundservice.querybannerinfo";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long buyerId = 0;
}
