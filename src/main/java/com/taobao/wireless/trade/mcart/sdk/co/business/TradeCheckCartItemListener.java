/*
 * Handed to CartEngine.checkItems; adds only constructors that pass an optional cart source up.
 */
package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class TradeCheckCartItemListener extends AbstractCartRemoteBaseListener {

    public TradeCheckCartItemListener() {
    }

    public TradeCheckCartItemListener(CartFrom cartFrom) {
        super(cartFrom);
    }
}
