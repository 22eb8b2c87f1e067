package com.taobao.order.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * A checkbox (the waitPay head's "pay together" box); its checked state is kept on the client.
 */
public class CheckBoxComponent extends Component {

    private CheckBoxField field;

    public CheckBoxComponent(JSONObject data) {
        super(data);
        field = new CheckBoxField();
        field.checked = getBoolean("checked");
        field.disabled = getBoolean("disabled");
    }

    public CheckBoxField getCheckBoxField() {
        return field;
    }

    public boolean isChecked() {
        return field.checked;
    }

    public static class CheckBoxField {
        public boolean checked;
        public boolean disabled;
    }
}
