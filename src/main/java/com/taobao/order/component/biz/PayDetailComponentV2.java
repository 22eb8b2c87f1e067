/*
 * Binds the price detail and pay detail arrays to the shared model FeeInfo class. Each call parses
 * the array again, and an absent array gives an empty list.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.model.FeeInfo;

import java.util.List;

/**
 * Price and pay detail lines with styles.
 */
public class PayDetailComponentV2 extends Component {

    public PayDetailComponentV2(JSONObject data) {
        super(data);
    }

    public List<FeeInfo> getOrderPriceDetails() {
        return getList("orderPriceDetails", FeeInfo.class);
    }

    public List<FeeInfo> getPayDetails() {
        return getList("payDetails", FeeInfo.class);
    }
}
