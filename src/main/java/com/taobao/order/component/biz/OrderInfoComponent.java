package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * Order facts (order number, times) shown as name/value rows.
 */
public class OrderInfoComponent extends Component {

    public OrderInfoComponent(JSONObject data) {
        super(data);
    }

    public List<LabelDesc> getExtraPayInfos() {
        return getList("extraPayInfos", LabelDesc.class);
    }
}
