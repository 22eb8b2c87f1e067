/*
 * Reply of the getProvince call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.province;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverGetProvinceResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverGetProvinceResponseData data;

	@Override
	public Object getData() {
		return data;
	}
	
}
