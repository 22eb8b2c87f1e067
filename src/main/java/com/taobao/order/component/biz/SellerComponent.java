/*
 * Reads the shop icon, name and nick as strings on every call. The nick getter reads the "nick"
 * key, and absent keys give null.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * The shop an order was bought from.
 */
public class SellerComponent extends Component {

    public SellerComponent(JSONObject data) {
        super(data);
    }

    public String getShopIcon() {
        return getString("shopIcon");
    }

    public String getShopName() {
        return getString("shopName");
    }

    public String getShopNick() {
        return getString("nick");
    }
}
