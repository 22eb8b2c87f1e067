/*
 * Business payload of the getUserRelatedStation reply; it holds a single RmdAddressInfo in the
 * model field, which is null unless set.
 */
package com.tmall.wireless.address.network.getrelation;

import com.tmall.wireless.address.bean.RmdAddressInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop协议返回的业务数据
 */
@SuppressWarnings("serial")
public class MtopCainiaoStationRelationGetUserRelatedStationResponseData implements IMTOPDataObject {

    public RmdAddressInfo model;

}
