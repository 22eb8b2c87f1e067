/*
 * Wraps a refund list reply; getData returns its data object with page metadata and rows.
 */
package com.tmall.wireless.refund.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoRsQueryResponse extends BaseOutDo {
    public MtopTaobaoRsQueryResponseData data;

    @Override
    public Object getData() {
        return data;
    }
}
