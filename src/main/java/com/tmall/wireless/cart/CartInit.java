/*
 * App lifecycle hook that registers the cart module with the module registry on app entry and does
 * nothing on exit.
 */
package com.tmall.wireless.cart;

import unnamed.CartModule;
import unnamed.AppLifecycle;
import unnamed.ModuleRegistry;

/**
 * 购物车业务初始化
 *
 */
public class CartInit implements AppLifecycle {
    public void onAppEnter() {
        ModuleRegistry.register(CartModule.INSTANCE);
    }

    public void onAppExit() {

    }

    public static CartInit create() {
        return new CartInit();
    }
}
