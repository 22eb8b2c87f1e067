/*
 * View over the footer's checkAll object that reads and writes its "checked" flag in place. The
 * setter with notify also pushes the state to the cart engine's items and then has CartFlags
 * recompute the check-all state.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import unnamed.CartFlags;

/**
 * The footer's "check all" box: {checked}.
 */
public class CheckAllComponent {

    public final JSONObject json;

    public CheckAllComponent(JSONObject json) {
        this.json = json;
    }

    public boolean isChecked() {
        return json.getBooleanValue("checked");
    }

    public boolean isAllChecked() {
        return isChecked();
    }

    public void setChecked(boolean checked) {
        json.put("checked", checked);
    }

    /** With notify, every checkable item of the cart takes the same state. */
    public void setChecked(boolean checked, boolean notify) {
        setChecked(checked);
        if (notify) {
            // Items that fail canCheck keep their current state, so an invalid line is not checked
            // by "check all".
            for (ItemComponent item : CartEngine.getInstance().getAllItems()) {
                if (item.canCheck()) {
                    item.setChecked(checked);
                }
            }
            // Runs after the items change, so it sees their new states.
            CartFlags.updateCheckAll();
        }
    }
}
