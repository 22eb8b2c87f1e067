/*
 * Registers a lifecycle hook that, when the app is entered, initializes the order SDK with the
 * application context, the configured app key, a flavor-dependent order app name and version
 * "1.0", then sets SDK debug mode from the config; exit does nothing.
 */
package com.tmall.wireless.ordermanager.common;

import unnamed.AppContext;
import unnamed.AppLifecycle;
import unnamed.BuildFlavor;
import unnamed.OrderConfig;
import unnamed.OrderSdk;

public class OrderManagerInitializer implements AppLifecycle {

    @Override public void onAppEnter() {
        String orderApp = "tmallorder";
        // Jaldano builds register under their own order app name; every other flavor uses
        // "tmallorder".
        if(BuildFlavor.isJaldano()){
            orderApp = "alicarorder";
        }
        OrderSdk.init(AppContext.getInstance().getApplication().getApplicationContext(),OrderConfig.APP_KEY, orderApp, "1.0");
        OrderSdk.setDebug(OrderConfig.DEBUG);
    }

    @Override public void onAppExit() {

    }

    public static OrderManagerInitializer create() {
        return new OrderManagerInitializer();
    }

}
