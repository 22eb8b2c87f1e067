/*
 * Response type whose getData returns the PromotionData payload, so callers reach the promotion
 * list through data.result.
 */
package com.alibaba.android.cart.kit.extra.promotion.response;

import com.alibaba.android.cart.kit.extra.promotion.model.PromotionData;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryPromotionResponse extends BaseOutDo {
    public PromotionData data;

    @Override
    public Object getData() {
        return data;
    }
}
