/*
 * Payload of the buyer bonus query: a list of Coupon entries held in result.
 */
package com.tmall.wireless.mcartsdk.network;

import com.tmall.wireless.mcartsdk.bean.Coupon;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopShopQuerybuyerbonusResponseData implements IMTOPDataObject {
    public List<Coupon> result;
}
