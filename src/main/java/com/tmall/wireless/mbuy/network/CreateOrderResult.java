package com.tmall.wireless.mbuy.network;

/** createOrder's answer: the order ids (';'-joined) and how to pay them. */
public class CreateOrderResult {
    public String bizOrderId;
    public String signStr;
    public boolean simplePay;
    public String nextUrl;
    public boolean partSuccess;

    @Override
    public String toString() {
        return "bizOrderId=" + bizOrderId + ";simplePay=" + simplePay + ";nextUrl=" + nextUrl + ";partSuccess=" + partSuccess;
    }
}
