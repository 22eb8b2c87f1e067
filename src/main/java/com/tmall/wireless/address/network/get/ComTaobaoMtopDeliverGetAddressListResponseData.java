/*
 * Holds the address list that a delivery address-list response carries as its data object.
 */
package com.tmall.wireless.address.network.get;

import com.tmall.wireless.address.bean.AddressInfo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetAddressListResponseData implements IMTOPDataObject {
    public List<AddressInfo> addressList;
}
