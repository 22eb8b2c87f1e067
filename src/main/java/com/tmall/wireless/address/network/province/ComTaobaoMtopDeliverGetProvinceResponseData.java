/*
 * Holds the province list that a delivery province response carries, one Division per province.
 */
package com.tmall.wireless.address.network.province;

import com.tmall.wireless.address.db.Division;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetProvinceResponseData implements IMTOPDataObject {
    public List<Division> province;
}
