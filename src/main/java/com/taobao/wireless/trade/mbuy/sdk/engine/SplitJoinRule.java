/*
 * Rule contract mapping a list of Components to a result list.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import java.util.List;

import unnamed.Component;

public interface SplitJoinRule {
    List<Component> execute(List<Component> components);
}
