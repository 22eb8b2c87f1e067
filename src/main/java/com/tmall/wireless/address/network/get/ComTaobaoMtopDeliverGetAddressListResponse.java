/*
 * Reply of the getAddressList call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.get;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverGetAddressListResponse extends BaseOutDo {
	
	public ComTaobaoMtopDeliverGetAddressListResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
