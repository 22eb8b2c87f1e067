package com.taobao.order.template;

/**
 * One operation or tab of the templates: its code, the event it runs and its text. Equality is
 * identity (it keys the pending operations).
 */
public class BasicInfo {
    public String code;
    public String eventId;
    public String nextEventId;
    public String text;
    public boolean highlight;
    public boolean isDoAny;
}
