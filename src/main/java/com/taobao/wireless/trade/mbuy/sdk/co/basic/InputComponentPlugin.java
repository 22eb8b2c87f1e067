package com.taobao.wireless.trade.mbuy.sdk.co.basic;

/** What an input row is for; CONTACTS rows are pre-filled with the saved phone number. */
public enum InputComponentPlugin {
    CONTACTS, NONE
}
