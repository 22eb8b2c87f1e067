/*
 * Adds one service event id, 2000, to the inherited purchase event ids.
 */
package com.tmall.wireless.mbuy.constants;

public interface EventIds extends com.taobao.android.purchase.protocol.event.EventIds {
    int EVENT_ID_SERVICE = 2000;
}
