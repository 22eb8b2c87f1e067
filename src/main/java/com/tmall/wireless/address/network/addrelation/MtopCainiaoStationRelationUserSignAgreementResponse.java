/*
 * Reply of the userSignAgreement call; getData hands back the typed data field as a plain Object.
 */
package com.tmall.wireless.address.network.addrelation;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCainiaoStationRelationUserSignAgreementResponse extends BaseOutDo {

    public MtopCainiaoStationRelationUserSignAgreementResponseData data;

    @Override
    public Object getData() {
        return data;
    }

}
