/*
 * Rule contract mapping a list of CartComponents to a result list.
 */
package com.taobao.wireless.trade.mcart.sdk.engine;

import java.util.List;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

public interface SplitJoinRule {
    List<CartComponent> execute(List<CartComponent> components);
}
