/*
 * Enumerates four tip kinds; no data or behavior is attached to them.
 */
package com.tmall.wireless.cart.tips;

public enum  TipType {
	TT_NULL,
	TT_COUNTDOWN,
	TT_GOTO_SHARE_PERIOD1,
	TT_GOTO_SHARE_PERIOD2
}
