/*
 * Wraps an item's quantity JSON. status is parsed once at construction, while the other getters
 * read the JSON on each call, so a value written by ItemComponent.setQuantity shows at once.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentStatus;

/**
 * An item's quantity with its limits: {value, min, max, step, editable, status}.
 */
public class ItemQuantity {

    public final JSONObject json;
    public ComponentStatus status;

    public ItemQuantity(JSONObject json) {
        this.json = json;
        this.status = ComponentStatus.of(json.getString("status"));
    }

    public long getValue() {
        return json.getLongValue("value");
    }

    public long getQuantity() {
        return getValue();
    }

    public long getMax() {
        return json.getLongValue("max");
    }

    public long getMin() {
        // A missing min or step gives 1, while a missing max gives 0.
        return json.containsKey("min") ? json.getLongValue("min") : 1;
    }

    public long getStep() {
        return json.containsKey("step") ? json.getLongValue("step") : 1;
    }

    public boolean isEditable() {
        // Editable when the key is missing; false only when it is present with false or null.
        return !json.containsKey("editable") || json.getBooleanValue("editable");
    }
}
