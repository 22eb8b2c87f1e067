/*
 * Hosts the address list and passes the launching intent's extras straight to
 * TMAddressManageFragment as its arguments. When the fragment asks for an edit, this opens
 * TMAddressEditActivity for result. A RESULT_OK reply's "selected_address_info" is passed to
 * fragment.update to be saved. Every finish returns RESULT_OK with "need_update" set from
 * fragment.changed().
 */
package com.tmall.wireless.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.trade.ui.common.TradeActivity;

import unnamed.R;

/**
 * 地址管理画面
 */
public class TMAddressManageActivity extends TradeActivity implements TMAddressManageFragment.EditRequester {

    public static final int REQUEST_CODE_EDIT_ADDRESS = 0x10;
    public static final String EXTRA_NEED_UPDATE = "need_update";
    /**
     * Kept because finish and onActivityResult both reach the fragment's presenter through it.
     */
    private TMAddressManageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_address_container);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.tm_address_str_manage_address);
        }
        Intent intent = getIntent();
        fragment = TMAddressManageFragment.newInstance(intent.getExtras());
        fragment.container = this;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    @Override
    public void toEdit(AddressInfo addressInfo) {
        Intent intent = new Intent(this, TMAddressEditActivity.class);
        intent.putExtra("address_info", addressInfo);
        startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void finish() {
        // Every way out, including back and home, reports RESULT_OK, with "need_update" telling
        // the caller whether the list was modified.
        Intent data = new Intent();
        data.putExtra(EXTRA_NEED_UPDATE, fragment.changed());
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_EDIT_ADDRESS: {
                // Cancelled edits, or a reply without the address parcelable, leave the list
                // untouched.
                if (resultCode == RESULT_OK) {
                    AddressInfo addressInfo = data.getParcelableExtra("selected_address_info");
                    if (addressInfo != null) {
                        fragment.update(addressInfo);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Called after local handling so the base class and fragments still see the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
