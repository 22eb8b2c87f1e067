/*
 * Holds the doPay answer as plain public fields with no logic; booleans stay false and strings and
 * lists stay null unless something sets them.
 */
package com.taobao.order.result;

import java.util.List;

/**
 * Answer of mtop.order.doPay: what the payment step needs.
 */
public class DoPayResult {
    public boolean canPay;
    public boolean simplePay;
    public boolean securityPay;
    public String alipayUrl;
    public List<String> orderOutIds;
    public List<String> orderIds;
    public List<String> payPhaseIds;
    public String payType;
    public String signStr;
    public String reason;
    public String backUrl;
    public String unSuccessUrl;
}
