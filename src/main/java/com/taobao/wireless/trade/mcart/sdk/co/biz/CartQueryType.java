/*
 * A single query type, QUERYTYPE_ALL, with no fields or logic.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public enum CartQueryType {
    QUERYTYPE_ALL
}
