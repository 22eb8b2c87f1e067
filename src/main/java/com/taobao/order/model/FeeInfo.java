package com.taobao.order.model;

/**
 * One fee line of a price or pay detail.
 */
public class FeeInfo {
    public String name;
    public String value;
    public String icon;
    public boolean highLight;
    public CSS css;
}
