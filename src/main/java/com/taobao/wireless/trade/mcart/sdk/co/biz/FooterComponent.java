/*
 * Gives typed views over the footer's parts, each wrapping the object stored in fields, so writes
 * through a view change the footer node. checkAll and quantity always give a view, while pay,
 * weight and submit give null when their key is missing.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import unnamed.SubmitComponent;

/**
 * The cart's footer: {checkAll:{checked}, pay:{...}, quantity:{count}, weight:{...},
 * submit:{status, text}}.
 */
public class FooterComponent extends CartComponent {

    public FooterComponent(JSONObject data) {
        super(data);
    }

    /**
     * A missing part is created empty and stored, so checkAll and quantity never wrap null. The
     * containsKey checks keep this from adding pay, weight or submit.
     */
    private JSONObject part(String key) {
        JSONObject o = fields.getJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            fields.put(key, o);
        }
        return o;
    }

    public CheckAllComponent getCheckAll() {
        return new CheckAllComponent(part("checkAll"));
    }

    public PayInfo getPayInfo() {
        return fields.containsKey("pay") ? new PayInfo(part("pay")) : null;
    }

    public CheckedQuantity getQuantity() {
        return new CheckedQuantity(part("quantity"));
    }

    public CheckedQuantity getCheckedQuantity() {
        return getQuantity();
    }

    public ItemWeight getWeight() {
        return fields.containsKey("weight") ? new ItemWeight(part("weight")) : null;
    }

    public SubmitComponent getSubmit() {
        return fields.containsKey("submit") ? new SubmitComponent(part("submit")) : null;
    }
}
