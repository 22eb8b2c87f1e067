/*
 * Implementers react to a BuyLinkageEvent passed to respondToLinkage.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import unnamed.BuyLinkageEvent;

/**
 * 联动委托，用来实现组件间的通讯
 */
public interface LinkageDelegate {

    void respondToLinkage(BuyLinkageEvent linkage);

}
