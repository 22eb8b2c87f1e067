/*
 * Flags the cart status for a full refresh when a broadcast's "type" extra equals "refresh". A
 * missing or different type is ignored, since TextUtils.equals treats null as unequal.
 */
package com.tmall.wireless.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tmall.wireless.cart.ui.CartStatus;

public class CartChangedReceiver extends BroadcastReceiver {

    /**
     * 需要更新全量
     */
    public static final String TYPE_FORCE_REFRESH = "refresh";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (TextUtils.equals(type, TYPE_FORCE_REFRESH)) {
            CartStatus.INSTANCE.markForceRefresh();
        }
    }
}
