package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * Place of the logistics line in a detail; the page fills time and message from the logistics API.
 */
public class LogisticsHolderComponent extends HolderComponent {

    public String time;
    public String message;

    public LogisticsHolderComponent(JSONObject data) {
        super(data);
    }
}
