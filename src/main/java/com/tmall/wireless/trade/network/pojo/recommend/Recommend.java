/*
 * A batch of recommended items plus the list-level fields. The item list starts empty rather than
 * null.
 */
package com.tmall.wireless.trade.network.pojo.recommend;

import mtopsdk.mtop.domain.IMTOPDataObject;

import java.util.ArrayList;

public class Recommend implements IMTOPDataObject {
    public ArrayList<RecommendItem> data = new ArrayList<RecommendItem>();
    public String ctrlClickParam;
    public String id;
    public boolean hasMore;
}
