/*
 * Reply of the createAddress call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.create;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverCreateAddressResponse extends BaseOutDo {

	public ComTaobaoMtopDeliverCreateAddressResponseData data;

	@Override
	public Object getData() {
		return data;
	}
	
}
