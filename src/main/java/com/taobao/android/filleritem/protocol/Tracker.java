/*
 * Declares a callback that reports an event type with string parameters; DEFAULT_TRACKER
 * implements it by ignoring every call, and three event-type constants are provided.
 */
package com.taobao.android.filleritem.protocol;

import java.util.Map;

public interface Tracker {
    String SHOW_DETAIL_INFO = "show_detail_info";
    String ADD_CART = "add_cart";
    String ITEM_CLICK = "item_click";

    void track(String type, Map<String, String> param);

    Tracker DEFAULT_TRACKER = new Tracker() {
        @Override
        public void track(String type, Map<String, String> param) {
        }
    };
}
