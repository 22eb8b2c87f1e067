package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * The operation codes of an order (tag orderop) or of a sub order (tag suborderop), with per-code
 * overrides of text, url, style and target.
 */
public class OrderOpComponent extends Component {

    public OrderOpComponent(JSONObject data) {
        super(data);
    }

    public List<String> getOrderOperate() {
        return getList("values", String.class);
    }

    public JSONObject getExtraInfo() {
        return getFields().getJSONObject("extraInfo");
    }

    public JSONObject getExtraUrl() {
        return getFields().getJSONObject("extraUrl");
    }

    public JSONObject getExtraStyle() {
        return getFields().getJSONObject("extraStyle");
    }

    public JSONObject getExtraTarget() {
        return getFields().getJSONObject("extraTarget");
    }

    public int getIndex() {
        return getFields().getIntValue("index");
    }
}
