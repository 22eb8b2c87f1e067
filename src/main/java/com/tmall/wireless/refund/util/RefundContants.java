/*
 * Holds the MTOP API name for the refund list query.
 */
package com.tmall.wireless.refund.util;

public abstract interface RefundContants
{
	public final static String REFUND_LIST_API = "mtop.taobao.rs.query";
}
