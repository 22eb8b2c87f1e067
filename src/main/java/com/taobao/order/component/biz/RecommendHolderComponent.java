package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * Place of the recommendations in a page.
 */
public class RecommendHolderComponent extends HolderComponent {

    public RecommendHolderComponent(JSONObject data) {
        super(data);
    }
}
