/*
 * Reads the buyer's note from the "content" field on every call; null when that field is absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * The buyer's note to the seller.
 */
public class MemoComponent extends Component {

    public MemoComponent(JSONObject data) {
        super(data);
    }

    public String getContent() {
        return getString("content");
    }
}
