/*
 * Response wrapper whose getData hands back the typed data field, so callers of the BaseOutDo
 * interface get the recommend result.
 */
package com.taobao.android.filleritem.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopRelationrecommendWirelessRecommendRecommendResponse extends BaseOutDo {
    public MtopRelationrecommendWirelessRecommendRecommendResponseData data;

    @Override
    public Object getData() {
        return this.data;
    }
}
