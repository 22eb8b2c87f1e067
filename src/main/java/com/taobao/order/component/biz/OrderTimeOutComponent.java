/*
 * Reads the notice's title and icon from its fields on every call; either is null when the answer
 * leaves it out.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * A deadline notice (e.g. time left to pay).
 */
public class OrderTimeOutComponent extends Component {

    public OrderTimeOutComponent(JSONObject data) {
        super(data);
    }

    public String getTitle() {
        return getString("title");
    }

    public String getIcon() {
        return getString("icon");
    }
}
