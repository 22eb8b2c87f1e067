/*
 * Edit-screen contract: supplies the address to edit, shows town selection, receives the saved
 * address.
 */
package com.tmall.wireless.address.core;

import com.tmall.wireless.address.bean.AddressInfo;

public interface AddressEditView extends BaseAddressView {

    AddressInfo editingAddress();

    void selectTown();

    void finishEdit(AddressInfo addressInfo);
}
