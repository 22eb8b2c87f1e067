/*
 * Supplies a list of address items on request, such as those an address-selection view collects.
 */
package com.tmall.wireless.address.v2.select.provider;

import java.util.List;

import unnamed.AddressItem;

public interface Provider {
    List<AddressItem> provide();
}
