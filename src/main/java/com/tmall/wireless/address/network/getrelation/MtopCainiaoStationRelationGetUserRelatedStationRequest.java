/*
 * Request body for the getUserRelatedStation API, version 1.0, with ECODE and session flags true.
 * It sends addressId (long), source (String) and type (int), which start at 0, null and 0.
 */
package com.tmall.wireless.address.network.getrelation;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop协议请求实体
 */
@SuppressWarnings("serial")
public class MtopCainiaoStationRelationGetUserRelatedStationRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "mtop.cainiao.station.stationrelation.getUserRelatedStation";

    // 对应API VERSION
    public String VERSION = "1.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;

    public long addressId;

    public String source;

    public int type;
}
