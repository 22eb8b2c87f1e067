/*
 * Enumerates nine message kinds, with no behaviour beyond the constants themselves.
 */
package com.taobao.acds.constants;

public enum MessageType {
	updateLog, write, pull, ack, connect, ask,initData,diff,firstLogin
}
