/*
 * Display values for one refund entry parsed from JSON: order ids, item picture, title and SKU,
 * fees, shop, status, timeout and a link. All values are strings, so the fees must be parsed
 * before any arithmetic.
 */
package com.tmall.wireless.refund.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Fields {

    @JSONField(name="parentOrderId")
    public String mParentOrderId;
    @JSONField(name="bizOrderId")
    public String mBizOrderId;
    @JSONField(name="itemPic")
    public String mItemPic;
    @JSONField(name="itemTitle")
    public String mItemTitle;
    @JSONField(name="itemSku")
    public String mItemSku;
    @JSONField(name="refundFee")
    public String mRefundFee;
    @JSONField(name="tradeFee")
    public String mTradeFee;
    @JSONField(name="sellerId")
    public String mSellerId;
    @JSONField(name="shopName")
    public String mShopName;
    @JSONField(name="shopIcon")
    public String mShopIcon;
    @JSONField(name="statusCode")
    public String mStatusCode;
    @JSONField(name="statusDesc")
    public String mStatusDesc;
    @JSONField(name="timeout")
    public String mTimeout;
    public String mCanClose;
    public String mLink;
    public String mContent;
    public String mRatio;
    @JSONField(name="url")
    public String mUrl;
}
