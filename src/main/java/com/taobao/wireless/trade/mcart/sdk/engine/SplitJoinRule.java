package com.taobao.wireless.trade.mcart.sdk.engine;

import java.util.List;

import unnamed.CartComponent;

public interface SplitJoinRule {
    /**
     * Runs the rule over the cart components and returns the resulting list.
     */
    List<CartComponent> execute(List<CartComponent> components);
}
