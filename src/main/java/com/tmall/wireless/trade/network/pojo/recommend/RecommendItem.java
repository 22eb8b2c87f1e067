/*
 * Flat record for one recommended item; every field, price included, is a public String with no
 * default.
 */
package com.tmall.wireless.trade.network.pojo.recommend;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RecommendItem implements IMTOPDataObject {
    public String keyword;
    public String recReason;
    public String pageParam;
    public String title;
    public String recImgUrl;
    public String imgUrl;
    public String price;
    public String id;
}
