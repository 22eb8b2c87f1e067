/*
 * Reply of the getDivisionChild call; getData returns the typed data field as an Object.
 */
package com.tmall.wireless.address.network.division;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopDeliverGetDivisionChildResponse extends BaseOutDo {
	
	public ComTaobaoMtopDeliverGetDivisionChildResponseData data;

	@Override
	public Object getData() {
		return data;
	}

}
