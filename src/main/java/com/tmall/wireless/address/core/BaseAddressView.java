/*
 * Shared view contract: liveness check, context, loading indicator, toast messages and back
 * handling.
 */
package com.tmall.wireless.address.core;

import android.content.Context;

public interface BaseAddressView {

    boolean alive();

    Context context();

    void loading(String text);

    void dismissLoading();

    void toast(String msg);

    void onBackPressed();
}
