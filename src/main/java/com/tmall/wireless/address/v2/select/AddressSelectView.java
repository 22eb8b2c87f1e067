/*
 * Declares what an address-selection view provides and receives: it accepts item lists, supplies a
 * decorator and item providers, reports a chosen address and exposes the selected address id.
 */
package com.tmall.wireless.address.v2.select;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.core.BaseAddressView;
import com.tmall.wireless.address.v2.decorator.Decorator;
import com.tmall.wireless.address.v2.select.provider.Provider;

import java.util.List;

import unnamed.AddressItem;

public interface AddressSelectView extends BaseAddressView {

    void onUpdate(List<AddressItem> addresses);

    Decorator<AddressItem> decorator();

    void onAddressSelect(AddressInfo address);

    String getSelectedAddressId();

    List<Provider> providers();
}
