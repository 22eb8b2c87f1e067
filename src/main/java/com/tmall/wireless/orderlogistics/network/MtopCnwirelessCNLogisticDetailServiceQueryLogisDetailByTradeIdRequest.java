/*
 * Request for the logistics detail lookup by trade, passing orderId (null until set), with version
 * 1.0 and both ecode and session required.
 */
package com.tmall.wireless.orderlogistics.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String orderId = null;
}
