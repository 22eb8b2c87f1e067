// Stand-in for the host app's bridge interface through which other modules reach the cart.
package com.tmall.wireless.bridge.tminterface;

public interface ITMCartAgent {
    void addCount(int n);

    void increment();

    void clear();

    int count();

    void addToCart(String itemId, String skuId, long quantity, String exParams, Object listener);
}
