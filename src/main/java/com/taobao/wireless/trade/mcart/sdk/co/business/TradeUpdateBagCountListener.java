/*
 * Handed to CartEngine.updateQuantity, which rolls items back before either error callback; adds
 * only constructors.
 */
package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class TradeUpdateBagCountListener extends AbstractCartRemoteBaseListener {

    public TradeUpdateBagCountListener() {
    }

    public TradeUpdateBagCountListener(CartFrom cartFrom) {
        super(cartFrom);
    }
}
