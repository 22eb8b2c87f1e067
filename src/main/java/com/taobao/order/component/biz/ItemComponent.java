/*
 * Reads one item's fields on demand. Text values come back as strings, the price object is bound
 * to Price, and the extra rows are bound to LabelDesc.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * One bought item (sub order); index is its position in the order's sub-order lists.
 */
public class ItemComponent extends Component {

    public ItemComponent(JSONObject data) {
        super(data);
    }

    public String getPic() {
        return getString("pic");
    }

    public String getTitle() {
        return getString("title");
    }

    public String getSkuText() {
        return getString("skuText");
    }

    public String getQuantity() {
        return getString("quantity");
    }

    public String getRefundStatus() {
        return getString("refundStatus");
    }

    /**
     * Null when priceInfo is absent. Promotion and original stay the answer's strings and are not
     * parsed as numbers.
     */
    public Price getPrice() {
        return getFields().getObject("priceInfo", Price.class);
    }

    public List<LabelDesc> getExtraDesc() {
        return getList("extraDesc", LabelDesc.class);
    }

    /**
     * getIntValue gives 0 for a missing index, which is the same value as the first position.
     */
    public int getIndex() {
        return getFields().getIntValue("index");
    }

    public static class Price {
        public String promotion;
        public String original;
    }
}
