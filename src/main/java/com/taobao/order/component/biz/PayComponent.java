/*
 * Binds the total, postage and paid fields into PayDesc objects, each shown as its prefix, value
 * and suffix joined.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * An order's totals in the list: total, postage and the amount paid.
 */
public class PayComponent extends Component {

    public PayComponent(JSONObject data) {
        super(data);
    }

    public PayDesc getTotal() {
        // Null when the field is absent, as are the other two getters.
        return getFields().getObject("total", PayDesc.class);
    }

    public PayDesc getPostFee() {
        return getFields().getObject("postFee", PayDesc.class);
    }

    public PayDesc getActualFee() {
        return getFields().getObject("actualFee", PayDesc.class);
    }

    public static class PayDesc {
        public String prefix;
        public String value;
        public String suffix;

        public String getIntactDesc() {
            // Null parts become empty. For example, prefix "¥", value "12.00" and suffix null give
            // "¥12.00".
            return (prefix == null ? "" : prefix) + (value == null ? "" : value) + (suffix == null ? "" : suffix);
        }
    }
}
