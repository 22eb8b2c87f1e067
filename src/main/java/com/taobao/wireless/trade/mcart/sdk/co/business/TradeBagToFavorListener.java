/*
 * Handed to CartEngine.addToFavorites; adds only constructors that pass an optional cart source
 * up.
 */
package com.taobao.wireless.trade.mcart.sdk.co.business;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class TradeBagToFavorListener extends AbstractCartRemoteBaseListener {

    public TradeBagToFavorListener() {
    }

    public TradeBagToFavorListener(CartFrom cartFrom) {
        super(cartFrom);
    }
}
