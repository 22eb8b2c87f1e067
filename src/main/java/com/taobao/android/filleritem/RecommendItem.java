package com.taobao.android.filleritem;

/**
 * One suggested item of the filler page; scm and pvid are copied from the answer when bound.
 */
public class RecommendItem {
    public String itemId;
    public String url;
    public String itemName;
    public String pic;
    public double promotionPrice;
    public String monthSellCount;
    public boolean isSku;
    public String scm;
    public String pvid;
}
