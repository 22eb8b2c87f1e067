/*
 * A process-wide singleton holding an item count and per-source refresh flags, all guarded by the
 * enum instance's lock. Each count change broadcasts a COUNT_CHANGE intent carrying the new count
 * through the application context. needRefresh is true while the count is nonzero, the force flag
 * is set, or the given source was flagged. clear resets the count and the force flag but leaves
 * the per-source flags as they are.
 */
package com.tmall.wireless.cart.ui;

import android.content.Intent;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.EnumMap;
import java.util.Map;

import unnamed.AppContextHolder;

/**
 * 管理购物车的状态.
 * 提供购物车中商品的数目信息。
 * 多购物车变更的时候确认和通知是否要刷新其它的购物车。
 *
 */
public enum CartStatus {
	INSTANCE;

	private int itemCount;
	private boolean forceRefresh;
	private Map<CartFrom, Boolean> map = new EnumMap<>(CartFrom.class);

	private CartStatus(){
		CartFrom[] froms = CartFrom.values();
		for(CartFrom f : froms) {
			map.put(f, false);
		}
	}

	public synchronized void addCount(int count) {
		itemCount += count;
		notifyCountChanged();
	}

	public synchronized void increment() {
		itemCount ++;
		notifyCountChanged();
	}

	public synchronized void clear() {
		if (itemCount != 0) {
			itemCount = 0;
			notifyCountChanged();
		}
		forceRefresh = false;
	}

	public synchronized int count() {
		return itemCount;
	}

	public synchronized void markForceRefresh() {
		forceRefresh = true;
	}

	public synchronized boolean needRefresh(CartFrom cartFrom) {
		boolean changed = map.get(cartFrom);
		// Unboxing is safe for any CartFrom value, because the constructor seeds every one of them
		// with false.
		return itemCount != 0 || forceRefresh || changed ;
	}

	public synchronized void markOtherRefresh(CartFrom cartFrom, boolean need) {
		for(Map.Entry<CartFrom,Boolean> entry : map.entrySet()) {
			if(!cartFrom.equals(entry.getKey())) {
				map.put(entry.getKey(),need);
			}
		}
	}

	public synchronized void markRefresh(CartFrom cartFrom,boolean need) {
		map.put(cartFrom ,need);
	}

	private static void notifyCountChanged() {
        final Intent intent = new Intent("com.tmall.wireless.cart.COUNT_CHANGE");
        intent.putExtra("count", INSTANCE.count());

        AppContextHolder.getContext().sendBroadcast(intent);
    }
}
