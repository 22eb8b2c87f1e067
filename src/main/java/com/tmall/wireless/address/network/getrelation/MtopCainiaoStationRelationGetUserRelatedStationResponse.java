/*
 * Reply of the getUserRelatedStation call; getData hands back the typed data field as a plain
 * Object.
 */
package com.tmall.wireless.address.network.getrelation;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCainiaoStationRelationGetUserRelatedStationResponse extends BaseOutDo {
	
	public MtopCainiaoStationRelationGetUserRelatedStationResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
