/*
 * Handed to CartEngine.deleteItems; adds only constructors that pass an optional cart source up.
 */
package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class TradeBatchDelBagListener extends AbstractCartRemoteBaseListener {

    public TradeBatchDelBagListener() {
    }

    public TradeBatchDelBagListener(CartFrom cartFrom) {
        super(cartFrom);
    }
}
