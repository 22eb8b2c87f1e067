/*
 * Holds process-wide cart settings (application, ttid, bundle name) in a single enum instance; the
 * first init call stores them and later calls are ignored, so the getters return null until init
 * has run.
 */
package com.alibaba.android.cart.kit;

import android.app.Application;

public enum CartGlobal {
    INSTANCE;

    private Application mApplication;
    private String mTtid;
    private String mBundleName;

    private volatile boolean mInited = false;

    public void init(Application application, String ttid, String bundleName) {
        if (!mInited) {
            mInited = true;

            mApplication = application;
            mTtid = ttid;
            mBundleName = bundleName;
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getTtid() {
        return mTtid;
    }

    public String getBundleName() {
        return mBundleName;
    }
}
