/*
 * Holds the decoded bag price answer, whose only content here is the seller's coudan data.
 */
package com.taobao.android.filleritem.network;

import com.taobao.android.filleritem.CoudanBean;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTradeQueryBagPriceResponseData implements IMTOPDataObject {
    public CoudanBean poolOrderData;
}
