/*
 * Lists the destinations a navigation can go to. It also holds the shared key names for the
 * key-value data carried with a navigation, such as a URL, cart ids, an item id, a custom domain
 * or post data.
 */
package com.tmall.wireless.mcartsdk.core;

/**
 * Page类，默认使用淘宝内部链接唯一标识，即使用淘宝Page的name命名<p>
 *	携带数据通过key-value形式，常用key在此列出，其他key可在类中直接定义
 *
 */
public enum Page {
    DETAIL,
    SHOP,
    ORDER,
    LOGIN,
    ORDER_H5,
    COUDAN_H5,
    H5;
    
     public static final String KEY_URL = "url";
     public static final String KEY_CARTS_ID = "carts_id";
     public static final String KEY_ITEM_ID ="item_id" ;
     public static final String KEY_CUSTOM_DOMAIN = "custom_domain";
     public static final String KEY_POST_DATA = "post_data";
}
