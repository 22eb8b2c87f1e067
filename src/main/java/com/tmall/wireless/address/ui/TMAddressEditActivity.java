/*
 * Hosts the address edit screen: it reads an optional "address_info" parcelable and a
 * "highlight_town_address" flag from the launching intent, builds TMAddressEditFragment from them
 * and puts it in the content view. The fragment calls back through EditHost. setTitle changes the
 * action bar title. finishEdit sends the edited address back to the caller as RESULT_OK, with its
 * id, its full address text and the parcelable itself, then closes.
 */
package com.tmall.wireless.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.trade.ui.common.TradeActivity;

import unnamed.R;

public class TMAddressEditActivity extends TradeActivity implements TMAddressEditFragment.EditHost {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tm_address_container);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.tm_address_str_edit_address);
        }
        Intent intent = getIntent();
        AddressInfo info = null;
        // Without this extra, info stays null and the fragment opens in create mode.
        if (intent.hasExtra("address_info")) {
            info = intent.getParcelableExtra("address_info");
            if (getActionBar() != null) {
                getActionBar().setTitle(R.string.tm_address_str_edit_address);
            }
        }
        TMAddressEditFragment fragment = TMAddressEditFragment.newInstance(info);
        // newInstance always sets arguments, so this is the fragment's own argument bundle and the
        // flag written into it is read in the fragment's onCreate.
        Bundle extras = fragment.getArguments();
        if (extras == null) {
            extras = new Bundle();
        }

        if (intent.hasExtra("highlight_town_address")) {
            extras.putBoolean("highlight_town_address", intent.getBooleanExtra("highlight_town_address", false));
        }

        // Set before commit so the fragment can already call setTitle from onViewCreated.
        fragment.container = this;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    /**
     * super is not called, so nothing is added to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void setTitle(String title) {
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
    }

    @Override
    public void finishEdit(AddressInfo addressInfo) {
        Intent intent = new Intent();
        // The caller gets three views of the same address: its deliverId, the fullAddress() text
        // and the whole parcelable.
        intent.putExtra("selected_address_id", addressInfo.deliverId);
        intent.putExtra("selected_address_name", addressInfo.fullAddress());
        intent.putExtra("selected_address_info", addressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
