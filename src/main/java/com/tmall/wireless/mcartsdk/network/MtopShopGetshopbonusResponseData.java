/*
 * Empty data holder for the shop bonus response; it declares no fields.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopShopGetshopbonusResponseData implements IMTOPDataObject {
}
