/*
 * Gateway data object holding a list of Division records; the list stays null until something
 * assigns it.
 */
package com.tmall.wireless.address.network.division;

import com.tmall.wireless.address.db.Division;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetDivisionChildResponseData implements IMTOPDataObject {
    public List<Division> childDivision;
}
