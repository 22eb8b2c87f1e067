/*
 * Initializes the address SDK as a side effect of class loading. The static block runs
 * AddressSdk.init with the app context and a DefaultEnvironmentContext the first time the class is
 * used. Calling init(), which itself only logs, is therefore enough to trigger it, and later calls
 * do not repeat it.
 */
package com.tmall.wireless.address;

import unnamed.AddressSdk;
import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder;
import unnamed.ModuleChecker;

/**
 * 地址模块常规初始化。
 */
public class AddressInitializer {

    private static final String TAG = "AddressInitializer";

    static {
        AddressSdk.init(AppContextHolder.getContext(), new DefaultEnvironmentContext());
    }

    private AddressInitializer() {
    }

    public static void init() {
        AnalyticsTracker.info("purchase", TAG, "init called");
    }

    static class DefaultEnvironmentContext extends AddressContext {

        @Override
        public Environment getEnvironment() {
            Environment env;
            // Maps ModuleChecker's environment onto AddressContext.Environment; any value other
            // than TEST or STAGE gives PRODUCT.
            switch (ModuleChecker.getEnvironment()) {
                case TEST:
                    env = Environment.TEST;
                    break;
                case STAGE:
                    env = Environment.STAGE;
                    break;
                case PRODUCT:
                    env = Environment.PRODUCT;
                    break;
                default:
                    env = Environment.PRODUCT;
                    break;
            }
            return env;
        }
    }
}
