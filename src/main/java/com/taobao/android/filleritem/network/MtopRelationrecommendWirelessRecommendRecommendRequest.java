/*
 * Request description for the mtop recommend call named in API_NAME, version 1.0, asking for ecode
 * and session, with params and appId as payload.
 */
package com.taobao.android.filleritem.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopRelationrecommendWirelessRecommendRecommendRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.relationrecommend.WirelessRecommend.recommend";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public Object params;
    public long appId = 0;
}
