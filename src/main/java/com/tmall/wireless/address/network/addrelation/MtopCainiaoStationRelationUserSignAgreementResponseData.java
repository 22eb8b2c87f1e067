package com.tmall.wireless.address.network.addrelation;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop协议返回的业务数据
 */
@SuppressWarnings("serial")
public class MtopCainiaoStationRelationUserSignAgreementResponseData implements IMTOPDataObject {

}
