/*
 * Binds the extraPayInfos array into StepInfo entries, one per step, and each entry carries its
 * own labels and fee lists.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.model.FeeInfo;

import java.util.List;

/**
 * The steps of a pre-sale order (deposit, balance).
 */
public class StepComponent extends Component {

    public StepComponent(JSONObject data) {
        super(data);
    }

    public List<StepInfo> getExtraPayInfos() {
        return getList("extraPayInfos", StepInfo.class);
    }

    public static class StepInfo {
        public boolean current;
        public String name;
        public String totalFee;
        public boolean notShowValue;
        public String status;
        /**
         * These nested rows are bound by fastjson along with the step. When absent they stay null
         * here, unlike getList, which returns an empty list.
         */
        public LabelDesc statusMemo;
        public List<LabelDesc> labels;
        public List<FeeInfo> orderPriceDetails;
        public List<FeeInfo> payDetails;
    }
}
