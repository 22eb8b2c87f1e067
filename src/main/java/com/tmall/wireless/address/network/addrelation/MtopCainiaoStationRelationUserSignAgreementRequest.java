/*
 * Request body for the userSignAgreement station API, version 1.0, with ECODE and session flags
 * set true; id is its only business parameter.
 */
package com.tmall.wireless.address.network.addrelation;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCainiaoStationRelationUserSignAgreementRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "mtop.cainiao.station.stationrelation.userSignAgreement";

    // 对应API VERSION
    public String VERSION = "1.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;

    public String id;

}
