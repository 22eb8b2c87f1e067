/*
 * Request data object for a recommendation MTOP call, with its API name and version written as
 * literals rather than taken from ApiConstants.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import java.util.HashMap;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTradeItemRecommendRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.relationrecommend.WirelessRecommend.recommend";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * Raw type, so keys and values are not type-checked.
     */
    public HashMap params;
    public Long appId;

}
