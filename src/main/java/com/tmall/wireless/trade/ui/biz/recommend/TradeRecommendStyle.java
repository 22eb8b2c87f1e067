/*
 * Display modes of TradeRecommendFragment; NONE also marks a removed fragment.
 */
package com.tmall.wireless.trade.ui.biz.recommend;

public enum TradeRecommendStyle {
    NONE, VERTICAL, HORIZONTAL, FULLSCREEN
}
