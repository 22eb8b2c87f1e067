/*
 * Two modes for a date picker, DATE and DATE_AND_TIME, with no values or logic.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

public enum DatePickerMode {
    DATE, DATE_AND_TIME
}
