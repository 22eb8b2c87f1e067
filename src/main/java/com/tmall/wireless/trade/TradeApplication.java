package com.tmall.wireless.trade;

import android.app.Application;

import unnamed.AppContextHolder;

/**
 * The module's application: sets up what its screens expect at start.
 */
public class TradeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.set(this);
    }
}
