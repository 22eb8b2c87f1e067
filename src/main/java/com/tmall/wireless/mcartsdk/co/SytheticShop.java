/*
 * Exposes the shop component held by an object that wraps one.
 */
package com.tmall.wireless.mcartsdk.co;

import unnamed.ShopComponent;

public interface SytheticShop {

	ShopComponent getShopComponent();

}
