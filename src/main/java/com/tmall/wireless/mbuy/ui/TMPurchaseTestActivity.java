/*
 * Shows the API names and versions used by the buy and order flows in editable fields, and saves
 * each edit to SharedPreferences. onCreate inflates the layout and then fills six fields from
 * "mbuy_preference" and four from "order_sdk_preference", using built-in defaults for keys that
 * are absent. Each field then gets a PreferenceWatcher bound to its file and key, so every change
 * is trimmed and written back. Fields are filled before their watchers are attached.
 */
package com.tmall.wireless.mbuy.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tmall.wireless.trade.ui.common.TradeActivity;

import unnamed.R;

public class TMPurchaseTestActivity extends TradeActivity {

    /**
     * Saves the trimmed field text under one key after every change. An emptied field stores "",
     * and getString then returns "" instead of the default because the key exists.
     */
    public class PreferenceWatcher implements TextWatcher {

        private SharedPreferences preferences;
        private String prefKey;

        public PreferenceWatcher(SharedPreferences preferences, String prefKey) {
            this.preferences = preferences;
            this.prefKey = prefKey;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString().trim();
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so each keystroke does not block the UI thread.
            preferences.edit().putString(prefKey, value).apply();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Reads from "mbuy_preference", the same file the buy-field watchers write to. def is returned
     * only when the key has never been stored.
     */
    private String getValue(String key, String def) {
        SharedPreferences pref = getSharedPreferences("mbuy_preference", MODE_PRIVATE);
        return pref.getString(key, def);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_purchase_test_activity);
        // Both config methods must run after setContentView, because findViewById returns null
        // until the layout is set.
        configBuyApiInfo();
        configOrderApiInfo();
    }

    private void configBuyApiInfo() {
        EditText buildApi_input = (EditText) findViewById(R.id.order_build_api_input);
        EditText buildVersion_input = (EditText) findViewById(R.id.order_build_version_input);
        EditText adjustApi_input = (EditText) findViewById(R.id.order_adjust_api_input);
        EditText adjustVersion_input = (EditText) findViewById(R.id.order_adjust_verison_input);
        EditText createApi_input = (EditText) findViewById(R.id.order_create_api_input);
        EditText createVersion_input = (EditText) findViewById(R.id.order_create_verison_input);

        String buildApiValue = getValue("build_order_api", "mtop.trade.buildOrder");
        buildApi_input.setText(buildApiValue);
        // Puts the cursor after the loaded text. For example, "3.0" leaves the cursor at index 3,
        // so typing appends.
        buildApi_input.setSelection(buildApiValue.length());
        String buildVersionValue = getValue("build_order_version", "3.0");
        buildVersion_input.setText(buildVersionValue);
        buildVersion_input.setSelection(buildVersionValue.length());

        String adjustApiValue = getValue("adjust_order_api", "mtop.trade.adjustBuildOrder");
        adjustApi_input.setText(adjustApiValue);
        adjustApi_input.setSelection(adjustApiValue.length());
        String adjustVersionValue = getValue("adjust_order_version", "1.0");
        adjustVersion_input.setText(adjustVersionValue);
        adjustVersion_input.setSelection(adjustVersionValue.length());

        String createApiValue = getValue("create_order_api", "mtop.trade.createOrder");
        createApi_input.setText(createApiValue);
        createApi_input.setSelection(createApiValue.length());
        String createVersionValue = getValue("create_order_version", "3.0");
        createVersion_input.setText(createVersionValue);
        createVersion_input.setSelection(createVersionValue.length());

        // Watchers are attached only after every setText above. Otherwise, opening the screen
        // would persist the defaults shown for absent keys.
        SharedPreferences pref = getSharedPreferences("mbuy_preference", MODE_PRIVATE);

        buildApi_input.addTextChangedListener(new PreferenceWatcher(pref, "build_order_api"));
        buildVersion_input.addTextChangedListener(new PreferenceWatcher(pref,
                "build_order_version"));
        adjustApi_input.addTextChangedListener(new PreferenceWatcher(pref, "adjust_order_api"));
        adjustVersion_input.addTextChangedListener(new PreferenceWatcher(pref,
                "adjust_order_version"));
        createApi_input.addTextChangedListener(new PreferenceWatcher(pref, "create_order_api"));
        createVersion_input.addTextChangedListener(new PreferenceWatcher(pref,
                "create_order_version"));
    }

    private void configOrderApiInfo() {
        EditText orderListApi_input = (EditText) findViewById(R.id.order_list_api_input);
        EditText orderListVersion_input = (EditText) findViewById(R.id.order_list_verison_input);
        EditText orderDetailApi_input = (EditText) findViewById(R.id.order_detail_api_input);
        EditText orderDetailVersion_input = (EditText) findViewById(R.id.order_detail_verison_input);

        // Order settings are kept in a separate file, with version keys ending in "_v". Watchers
        // below write back to this same file.
        SharedPreferences pref = getSharedPreferences("order_sdk_preference", MODE_PRIVATE);

        String orderListApi_value = pref.getString("query_order_list_api", "mtop.order.queryBoughtList");
        orderListApi_input.setText(orderListApi_value);
        orderListApi_input.setSelection(orderListApi_value.length());

        String orderListVersion_value = pref.getString("query_order_list_api_v", "4.0");
        orderListVersion_input.setText(orderListVersion_value);
        orderListVersion_input.setSelection(orderListVersion_value.length());

        String orderDetailApi_value = pref.getString("query_order_detail_api", "mtop.order.queryDetail");
        orderDetailApi_input.setText(orderDetailApi_value);
        orderDetailApi_input.setSelection(orderDetailApi_value.length());

        String orderDetailVersion_value = pref.getString("query_order_detail_api_v", "4.0");
        orderDetailVersion_input.setText(orderDetailVersion_value);
        orderDetailVersion_input.setSelection(orderDetailVersion_value.length());

        // As in configBuyApiInfo, watchers are attached after the fields are filled, so the
        // initial load writes nothing.
        orderListApi_input.addTextChangedListener(new PreferenceWatcher(pref, "query_order_list_api"));
        orderListVersion_input.addTextChangedListener(new PreferenceWatcher(pref, "query_order_list_api_v"));
        orderDetailApi_input.addTextChangedListener(new PreferenceWatcher(pref, "query_order_detail_api"));
        orderDetailVersion_input.addTextChangedListener(new PreferenceWatcher(pref, "query_order_detail_api_v"));
    }

}
