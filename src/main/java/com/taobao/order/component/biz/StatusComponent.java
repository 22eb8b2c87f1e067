/*
 * Reads the status line's text, timeout, colour, flag picture and extra values as strings on every
 * call; extraValues is returned unparsed.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * An order's status line.
 */
public class StatusComponent extends Component {

    public StatusComponent(JSONObject data) {
        super(data);
    }

    public String getText() {
        return getString("text");
    }

    public String getOrderTimeout() {
        return getString("orderTimeout");
    }

    public String getBgColor() {
        return getString("bgColor");
    }

    public String getFlagPic() {
        return getString("flagPic");
    }

    public String getStringExtraValues() {
        return getString("extraValues");
    }

    public boolean isShowRainbowBar() {
        // False when the key is absent.
        return getBoolean("showRainbowBar");
    }
}
