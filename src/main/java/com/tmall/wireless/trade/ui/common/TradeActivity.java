package com.tmall.wireless.trade.ui.common;

import android.os.Bundle;

import com.tmall.wireless.module.TMActivity;

public abstract class TradeActivity extends TMActivity {

    /**
     * Because super is not called, views and fragments are not restored when the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save instance state
    }
}
