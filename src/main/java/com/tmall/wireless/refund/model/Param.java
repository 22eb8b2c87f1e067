/*
 * Identifiers sent with a refund action's API call: refund id, parent and child order ids, and a
 * code.
 */
package com.tmall.wireless.refund.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Param {

    @JSONField(name="refundId")
    public String mRefundId;
    @JSONField(name="parentOrderId")
    public String mParentOrderId;
    @JSONField(name="orderId")
    public String mOrderId;
    @JSONField(name="code")
    public String mCode;

}
