/*
 * Three network kinds, declared as plain constants with no extra data.
 */
package com.taobao.wireless.trade.mcart.sdk.utils;

public enum NetType {
    NET_TYPE_UNKNOW, NET_TYPE_23G, NET_TYPE_WIFI
}
