/*
 * Runs once as the process starts. In order, it passes this Application to AppContextHolder, calls
 * CartInit's onAppEnter, hooks ActivityStackManager into activity lifecycle callbacks, and
 * registers a new WebViewFactory as a global service.
 */
package com.tmall.wireless.trade;

import android.app.Application;

import com.tmall.wireless.cart.CartInit;

import unnamed.ActivityStackManager;
import unnamed.AppContextHolder;
import unnamed.ServiceManager;
import unnamed.WebViewFactory;

/**
 * The module's application: sets up what its screens expect at start.
 */
public class TradeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.set(this);
        CartInit.create().onAppEnter();
        ActivityStackManager.register(this);
        ServiceManager.global().registerService(WebViewFactory.class, new WebViewFactory());
    }
}
