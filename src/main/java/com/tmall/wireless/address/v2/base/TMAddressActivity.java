/*
 * Hosts the address selection screen: it puts a TMAddressSelectFragment, built from the launching
 * Intent, into the address_container view. Both the back key and the toolbar Up item are passed to
 * that fragment before the default handling runs, so the fragment can set the activity result
 * before the activity closes.
 */
package com.tmall.wireless.address.v2.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tmall.wireless.address.ui.TMBaseAddressFragment;
import com.tmall.wireless.address.v2.select.TMAddressSelectFragment;
import com.tmall.wireless.trade.ui.common.TradeActivity;

import unnamed.R;

/**
 * 地址模块基础Activity
 *
 */
public class TMAddressActivity extends TradeActivity {

    private static final String DEBUG_TAG = TMAddressActivity.class.getSimpleName();

    /**
     * Assigned once in onCreate. The null checks below only matter if a menu or back event arrives
     * before onCreate has set it.
     */
    private TMBaseAddressFragment addressFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_address_activity_main);
        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.tm_address_str_select_address);
        }
        addressFragment = TMAddressSelectFragment.newInstance(getIntent());
        getSupportFragmentManager().beginTransaction().replace(R.id.address_container, addressFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything here, so the menu holds only the items the
        // fragments add, such as the manage entry from TMAddressSelectFragment.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up (android.R.id.home) is treated like back, so the fragment can record a changed
        // selection before super handles the item.
        if (item.getItemId() == android.R.id.home && addressFragment != null) {
            addressFragment.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The fragment must run first, because it may call setResult. Once super.onBackPressed
        // finishes the activity, the result can no longer reach the caller.
        if (addressFragment != null) {
            addressFragment.onBackPressed();
        }
        super.onBackPressed();
    }
}
