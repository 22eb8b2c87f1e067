/*
 * Implementers react to a CartLinkageEvent passed to respondToLinkage.
 */
package com.taobao.wireless.trade.mcart.sdk.engine;

import unnamed.CartLinkageEvent;

/**
 * 联动委托，用来实现组件间的通讯
 */
public interface LinkageDelegate {

    void respondToLinkage(CartLinkageEvent linkage);

}
