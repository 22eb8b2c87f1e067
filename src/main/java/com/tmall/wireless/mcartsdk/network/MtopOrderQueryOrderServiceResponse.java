/*
 * Response wrapper whose getData returns the typed data field, which holds the order service query
 * result.
 */
package com.tmall.wireless.mcartsdk.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopOrderQueryOrderServiceResponse extends BaseOutDo {

    public MtopOrderQueryOrderServiceResponseData data;

    @Override
    public Object getData() {
        return data;
    }
}
