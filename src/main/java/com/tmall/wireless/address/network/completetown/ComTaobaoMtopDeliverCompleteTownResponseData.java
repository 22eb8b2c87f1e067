/*
 * Gateway data object whose only content is a public string field, result.
 */
package com.tmall.wireless.address.network.completetown;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverCompleteTownResponseData implements IMTOPDataObject {
    public String result;
}
