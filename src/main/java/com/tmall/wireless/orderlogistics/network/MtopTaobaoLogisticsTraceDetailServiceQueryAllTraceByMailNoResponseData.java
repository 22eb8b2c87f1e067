/*
 * Empty data holder for the trace lookup by mail number response; it declares no fields.
 */
package com.tmall.wireless.orderlogistics.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoResponseData implements
        IMTOPDataObject {
}
