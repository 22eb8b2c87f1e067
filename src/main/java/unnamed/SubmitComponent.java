/*
 * View over the submit button's JSON; status is mapped through ComponentStatus.of on every call,
 * and text is read as stored.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentStatus;

/**
 * The footer's submit button: {status, text}.
 */
public class SubmitComponent {

    public final JSONObject json;

    public SubmitComponent(JSONObject json) {
        this.json = json;
    }

    public ComponentStatus getStatus() {
        return ComponentStatus.of(json.getString("status"));
    }

    public String getText() {
        return json.getString("text");
    }
}
