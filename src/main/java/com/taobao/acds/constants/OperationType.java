/*
 * Enumerates five operation kinds, whose ordinals follow declaration order.
 */
package com.taobao.acds.constants;

public enum OperationType {
	ADD, UPDATE, DELETE, EXPIRE, OTHER
}
