/*
 * Payload of the logistics detail lookup: a wlb string and a list of TMLogisticsOrder entries in
 * orderList.
 */
package com.tmall.wireless.orderlogistics.network;

import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponseData implements IMTOPDataObject {
    public String wlb;
    public List<TMLogisticsOrder> orderList;
}
