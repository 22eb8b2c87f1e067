/*
 * Gateway data object carrying one long, addressId, which is zero when unset.
 */
package com.tmall.wireless.address.network.create;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverCreateAddressResponseData implements IMTOPDataObject {
    public long addressId;
}
