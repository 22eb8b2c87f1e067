/*
 * Reply of the deleteAddress call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.delete;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverDeleteAddressResponse extends BaseOutDo {
	
	public ComTaobaoMtopDeliverDeleteAddressResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
