/*
 * Wraps a component's JSON data and reports whether the component's tag equals the
 * logistics-holder tag description.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;

public class HolderComponent extends Component {

    private static final String TAG_LOGISTICS_HOLDER = ComponentTag.LOGISTICS_HOLDER
            .getDesc();

    public HolderComponent(JSONObject data) {
        super(data);
    }

    /**
     * Calling equals on the constant means a null tag yields false instead of throwing.
     */
    public boolean isLogistics() {
        return TAG_LOGISTICS_HOLDER.equals(getTag());
    }
}
