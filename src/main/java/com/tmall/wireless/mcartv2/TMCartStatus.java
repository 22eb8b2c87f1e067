/*
 * Process-wide singleton that decides whether the cart must be refreshed for a given entry point.
 * It keeps a running item count, a force-refresh flag and one boolean per CartFrom value, all
 * guarded by the enum's monitor. Every change to the count sends a COUNT_CHANGE broadcast carrying
 * the new total. needRefresh returns true if the count is nonzero, the force flag is set or that
 * entry's own flag is set.
 */
package com.tmall.wireless.mcartv2;

import android.content.Intent;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.BroadcastHelper;

/**
 * 购物车状态，判断是否需要刷新购物车
 * */
public enum TMCartStatus {
    /**
     * 单例
     */
    INSTANCE;

    /**
     * Items added since the last clear; any nonzero value forces a refresh for every source.
     */
    private int itemCount;
    private boolean forceRefresh;

    /**
     * Field initializers run before this body, so the map already exists here. Every CartFrom
     * starts with false, so needRefresh never unboxes a missing value for an enum constant.
     */
    private TMCartStatus() {
        for (CartFrom fromType : CartFrom.values()) {
            boolean status = false;
            map.put(fromType, status);
        }
    }

    private Map<CartFrom, Boolean> map = new EnumMap<>(CartFrom.class);

    public synchronized void addCount(int i) {
        itemCount += i;
        notifyCountChanged();
    }

    public synchronized void increment() {
        itemCount++;
        notifyCountChanged();
    }

    /**
     * 清空商品计数和强制刷新标记
     */
    public synchronized void clear() {
        // Broadcasts only when the count actually changes, so clearing an empty counter sends
        // nothing.
        if (itemCount != 0) {
            itemCount = 0;
            notifyCountChanged();
        }
        forceRefresh = false;
    }

    public synchronized int count() {
        return itemCount;
    }

    /**
     * 设置强制刷新
     */
    public synchronized void markForceRefresh() {
        forceRefresh = true;
    }

    /**
     * Example: count 0, force flag false and fromType's flag true gives true; all three unset
     * gives false.
     */
    public synchronized boolean needRefresh(CartFrom fromType) {
        boolean status = map.get(fromType);
        return itemCount != 0 || forceRefresh || status;
    }

    /**
     * 标记除了fromType以外其他的状态
     */
    public synchronized void markOtherRefresh(CartFrom fromType, boolean status) {
        // Replacing the value of an existing EnumMap key leaves the iteration intact. Example:
        // with sources A, B and C and fromType A, B and C get status while A keeps its own flag.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (fromType.equals(entry.getKey())) {
                continue;
            }
            map.put((CartFrom) entry.getKey(), status);
        }
    }

    public synchronized void markRefresh(CartFrom fromType, boolean status) {
        map.put(fromType, status);
    }

    /**
     * Static, so it reads the count through INSTANCE; callers already hold the monitor, and
     * re-entrant locking lets count() run.
     */
    private static void notifyCountChanged() {
        Intent intent = new Intent("com.tmall.wireless.cart.COUNT_CHANGE");
        intent.putExtra("count", INSTANCE.count());
        BroadcastHelper.getInstance().sendBroadcast(intent);
    }
}
