/*
 * Binds the detail's three fee lists and the paid amount into FeeInfo rows of name, value and
 * icon. Absent lists come back empty; an absent actualFee comes back null.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * Fee lines of an order detail and the amount paid.
 */
public class PayDetailComponent extends Component {

    public PayDetailComponent(JSONObject data) {
        super(data);
    }

    public List<FeeInfo> getPostFees() {
        return getList("postFees", FeeInfo.class);
    }

    public List<FeeInfo> getPromotions() {
        return getList("promotions", FeeInfo.class);
    }

    public List<FeeInfo> getExtraPayInfos() {
        return getList("extraPayInfos", FeeInfo.class);
    }

    public FeeInfo getActualFee() {
        return getFields().getObject("actualFee", FeeInfo.class);
    }

    /**
     * This nested FeeInfo is separate from the model FeeInfo that PayDetailComponentV2 and
     * StepComponent import.
     */
    public static class FeeInfo {
        public String name;
        public String value;
        public String icon;
    }
}
