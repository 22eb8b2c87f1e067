package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * The ways to contact the seller (codes such as talkww, talkphone).
 */
public class TalkSellerComponent extends Component {

    public TalkSellerComponent(JSONObject data) {
        super(data);
    }

    public List<String> getTalkSellerValues() {
        return getList("values", String.class);
    }
}
