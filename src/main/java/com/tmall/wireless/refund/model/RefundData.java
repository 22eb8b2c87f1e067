/*
 * Top-level wrapper whose data field holds the refund list payload.
 */
package com.tmall.wireless.refund.model;

public class RefundData {
    public RefundOrderData data;
}
