/*
 * Reply of the editAddress call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.edit;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverEditAddressResponse extends BaseOutDo {
	
	public ComTaobaoMtopDeliverEditAddressResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
