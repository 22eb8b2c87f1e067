/*
 * Exposes a label component's fields through typed getters that read the fields object on every
 * call. List getters bind the richText parts and the values rows to their classes and give empty
 * lists when absent. Boolean flags read false when missing.
 */
package com.taobao.order.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.model.CSS;

import java.util.List;

/**
 * A label line: icon, title with styled parts, description, values and an optional link.
 */
public class LabelComponent extends Component {

    public LabelComponent(JSONObject data) {
        super(data);
    }

    public String getIcon() {
        return getString("icon");
    }

    public String getTitle() {
        return getString("title");
    }

    /**
     * Each call parses the array again, so every caller gets a fresh list.
     */
    public List<RichText> getRickText() {
        return getList("richText", RichText.class);
    }

    public String getDesc() {
        return getString("desc");
    }

    public boolean isHighLight() {
        return getBoolean("highLight");
    }

    public boolean isShowArrow() {
        return getBoolean("showArrow");
    }

    public List<LabelDesc> getValues() {
        return getList("values", LabelDesc.class);
    }

    public String getAlign() {
        return getString("align");
    }

    public boolean isTriggerEvent() {
        return getBoolean("triggerEvent");
    }

    public String getUrl() {
        return getString("url");
    }

    /** A part of the title drawn with its own style. */
    public static class RichText {
        public String richStr;
        /**
         * Bound by fastjson together with richStr; stays null when the part has no css.
         */
        public CSS css;
    }
}
