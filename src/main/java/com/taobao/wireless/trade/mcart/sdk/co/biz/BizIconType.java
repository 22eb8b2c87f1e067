package com.taobao.wireless.trade.mcart.sdk.co.biz;

/**
 * Regions of an item row that carry icons; code is the key in ItemComponent.getIcons().
 */
public enum BizIconType {
    ITEM_REGION("itemRegion"), PRICE_REGION("priceRegion");

    public final String code;

    BizIconType(String code) {
        this.code = code;
    }
}
