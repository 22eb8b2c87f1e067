// Stand-in for the item-detail SDK's answer: the item's title, picture and SKUs (id, title, price
// in cents, stock); redirectUrl is set for items the native panel can not show.
package com.taobao.detail.clientDomain;

import java.util.List;

public class TBDetailResultVO {
    public String redirectUrl;
    public String itemId;
    public String title;
    public String pic;
    public List<Sku> skus;

    public static class Sku {
        public String skuId;
        public String title;
        public long price;
        public long stock;
    }
}
