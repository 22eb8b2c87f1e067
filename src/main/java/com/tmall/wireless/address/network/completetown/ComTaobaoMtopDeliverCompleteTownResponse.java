/*
 * Reply of the completeTown call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.completetown;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverCompleteTownResponse extends BaseOutDo {
	
	public ComTaobaoMtopDeliverCompleteTownResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
