/*
 * Typed response for the order-detail call. It overrides BaseOutDo's getData with a narrower
 * return type, so callers receive the ResponseData payload directly without casting. The data
 * field stays null until setData is called.
 */
package com.tmall.wireless.trade.network.pojo.recommend;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponse extends BaseOutDo {

    private MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData data;

    /** ${@link BaseOutDo#getData()} */
    @Override
    public MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData getData() {
        return data;
    }

    /** ${@link #data} */
    public void setData(MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData data) {
        this.data = data;
    }

}
