/*
 * Response wrapper for the trace lookup by mail number; getData returns the typed data field,
 * which is null until it is filled.
 */
package com.tmall.wireless.orderlogistics.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoResponse extends BaseOutDo {

    public MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoResponseData data;

    @Override
    public Object getData() {
        return data;
    }
}
