/*
 * Reply of the editAddressStatus call; getData returns the typed data field as a plain Object.
 */
package com.tmall.wireless.address.network.editstatus;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverEditAddressStatusResponse extends BaseOutDo {
	
	public ComTaobaoMtopDeliverEditAddressStatusResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
