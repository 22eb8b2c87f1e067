package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * The operation templates (meta.template); its fields are what TemplateManager.updateTemplates reads.
 */
public class TemplateComponent extends Component {

    public TemplateComponent(JSONObject data) {
        super(data);
    }
}
