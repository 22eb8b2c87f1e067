/*
 * Handed to CartEngine.updateCartSku, which resets items before either error callback; adds only
 * constructors.
 */
package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class TradeUpdateCartSkuListener extends AbstractCartRemoteBaseListener {

    public TradeUpdateCartSkuListener() {
    }

    public TradeUpdateCartSkuListener(CartFrom cartFrom) {
        super(cartFrom);
    }
}
