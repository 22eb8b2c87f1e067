package com.taobao.order.result;

/**
 * One row of the balance-payment popup.
 */
public class DetailInfoDO {
    public String name;
    public String nameTips;
    public String value;
    public String valueTips;
    public boolean highLight;
}
