/*
 * Request body for the order service query: API name, version 3.0, ecode and session flags,
 * serviceIds (null by default) and model.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopOrderQueryOrderServiceRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.order.queryOrderService";
    public String VERSION = "3.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String serviceIds = null;
    public String model;
}
