/*
 * Turns one OrderCell, or a list of them, into an OrderCell list.
 */
package com.taobao.android.order.kit.adapter;

import java.util.List;

import unnamed.OrderCell;

public interface SplitJoinRule {
    List<OrderCell> execute(OrderCell item);

    List<OrderCell> execute(List<OrderCell> list);
}
