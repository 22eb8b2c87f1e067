package com.taobao.order.result;

/**
 * Answer of mtop.order.doOp / doAny: what to show (eventType toast, url or alert) and the code done.
 */
public class DoAnyResult {
    public String eventType;
    public String msg;
    public String url;
    public String code;
}
