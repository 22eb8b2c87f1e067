/*
 * View over the sku JSON shared with the item. getSkuText, getText and getTitle all read "title",
 * and ItemComponent.setSkuId writes skuId here, which getSkuId then reads back.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * The chosen SKU of an item: {skuId, title, status, areaId}.
 */
public class ItemSku {

    public final JSONObject json;

    public ItemSku(JSONObject json) {
        this.json = json;
    }

    public String getSkuId() {
        return json.getString("skuId");
    }

    public String getAreaId() {
        return json.getString("areaId");
    }

    public String getSkuText() {
        return json.getString("title");
    }

    public String getText() {
        return getSkuText();
    }

    public String getTitle() {
        return getSkuText();
    }
}
