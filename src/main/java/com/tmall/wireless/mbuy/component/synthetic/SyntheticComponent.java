/*
 * Trade component base for composite cells; it fixes the component type to SYNTHETIC and exposes a
 * subtype that stays UNKOWN_CELL unless a subclass assigns another value.
 */
package com.tmall.wireless.mbuy.component.synthetic;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import unnamed.TradeComponent;

/**
 * 复合cell组件
 * 
 */
public class SyntheticComponent extends TradeComponent {

    public enum SyntheticType {

        UNKOWN_CELL, ITEM_INFO_CELL, DIVIDER
    }

    protected SyntheticType syntheticType = SyntheticType.UNKOWN_CELL;

    public SyntheticComponent() {
        this.type = ComponentType.SYNTHETIC;
    }

    public SyntheticType getSyntheticType() {
        return syntheticType;
    }

}
