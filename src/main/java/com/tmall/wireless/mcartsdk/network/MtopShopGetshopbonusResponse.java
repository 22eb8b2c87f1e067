/*
 * Response wrapper whose getData returns the shop bonus data field unchanged.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopShopGetshopbonusResponse extends BaseOutDo {

    public MtopShopGetshopbonusResponseData data;

    @Override
    public Object getData() {
        return data;
    }
}
