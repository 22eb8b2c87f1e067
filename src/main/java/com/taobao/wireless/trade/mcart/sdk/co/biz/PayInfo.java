package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

/**
 * Prices of an item (unit price) or of the footer (sum of the checked items). Amounts are in
 * cents; price and priceTitle are display texts that start with the currency symbol.
 */
public class PayInfo {

    public final JSONObject json;
    public boolean discounted;
    public boolean hasDiscountInstruction;

    public PayInfo(JSONObject json) {
        this.json = json;
        this.discounted = json.getBooleanValue("discounted");
        this.hasDiscountInstruction = json.getBooleanValue("hasDiscountInstruction");
    }

    public String getPrice() {
        return json.getString("price");
    }

    public long getAmount() {
        return json.getLongValue("amount");
    }

    public String getSymbol() {
        String s = json.getString("symbol");
        return s == null ? "" : s;
    }

    public String getCurrencySymbol() {
        return getSymbol();
    }

    public String getPriceSymbol() {
        return getSymbol();
    }

    public String getPriceTitle() {
        return json.getString("priceTitle");
    }

    public String getPostText() {
        return json.getString("postText");
    }

    public String getWeightText() {
        return json.getString("weightText");
    }

    public String getDiscountTitle() {
        return json.getString("discountTitle");
    }

    public String getDiscountHighlight() {
        return json.getString("highlight");
    }

    public boolean isServerPrice() {
        return json.getBooleanValue("serverPrice");
    }

    public long getPromotionPrice() {
        return json.getLongValue("promotionPrice");
    }
}
