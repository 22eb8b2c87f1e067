/*
 * Response wrapper whose getData returns the logistics detail data field, which holds the wlb
 * string and the order list.
 */
package com.tmall.wireless.orderlogistics.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse extends BaseOutDo {

    public MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponseData data;

    @Override
    public Object getData() {
        return data;
    }
}
