/*
 * Reads the delivery address fields as strings on every call; an absent field gives null.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * The delivery address of an order.
 */
public class AddressComponent extends Component {

    public AddressComponent(JSONObject data) {
        super(data);
    }

    public String getValue() {
        return getString("value");
    }

    public String getTransitValue() {
        return getString("transitValue");
    }

    public String getName() {
        return getString("name");
    }

    /**
     * The JSON key is all lower case, "mobilephone".
     */
    public String getMobilePhone() {
        return getString("mobilephone");
    }

    public String getPhone() {
        return getString("phone");
    }
}
