/*
 * Gateway data object with no fields, so it carries no answer content.
 */
package com.tmall.wireless.address.network.edit;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressResponseData implements IMTOPDataObject {
}
