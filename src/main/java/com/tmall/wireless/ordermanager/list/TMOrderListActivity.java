/*
 * Shows a list of orders behind a login check: onCreate either builds the screen right away or
 * starts a login screen for a result, and onActivityResult then builds the screen or closes the
 * activity. init turns the launching intent into a list fragment. That fragment uses two callbacks
 * to fill and open, or close, a side drawer of service details, and a payment result is passed
 * back to it.
 */
package com.tmall.wireless.ordermanager.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.ordermanager.common.TMOrderFragment;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.trade.ui.service.ServiceDetailFragment;
import android.support.v4.widget.DrawerLayout;

import unnamed.IntentBinder;
import unnamed.IntentParams;
import unnamed.LoginManager2;
import unnamed.Navigator2;
import unnamed.OrderQueryService;
import unnamed.OriginKeyMapper;
import unnamed.R;

public class TMOrderListActivity extends TradeActivity implements TMOrderFragment.ServiceDetailCallback , ServiceDetailFragment.Callback {
    public DrawerLayout mServiceDrawer;
    public View mServiceDrawerContent;
    /**
     * Set only in init, so it stays null until login has succeeded.
     */
    private TMOrderListFragment fragment;
    private static final String TAG = "TMOrderListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_purchase_fragment_layout);

        if(unnamed.LoginManager2.isLoggedIn()) {
            init();
        } else {
            unnamed.Navigator2.from(this).to("login").forResult(REQUEST_CODE_LOGIN).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, including a cancelled login, ends the activity.
        if(requestCode == REQUEST_CODE_LOGIN) {
            // the order list requires login
            if(resultCode == RESULT_OK) {
                init();
            } else {
                finish();
            }
        } else if(requestCode == 4099){
            if (resultCode == RESULT_OK && data != null) {
                String payForm = data.getStringExtra("h5_pay_data");
                // Skipped when no result data arrived or init has not yet created the list
                // fragment.
                if (fragment != null) {
                    fragment.pay(payForm);
                }
            }
        }
    }

    private void init(){
        Intent intent = getIntent();
        unnamed.IntentBinder.bind(intent, new unnamed.OriginKeyMapper());
        final String SEARCH_KEY_WORDS_DEFAULT_VALUE = "";
        int orderType = 4;
        String keywords = SEARCH_KEY_WORDS_DEFAULT_VALUE;
        Uri data = intent.getData();
        // Any extras take precedence over the URI. With extras but no "order_type", the type stays
        // 4. With no extras and a URI of scheme flyme_3dtouch and path /to_be_received, the type
        // becomes 1 and keywords stay "".
        if (intent.getExtras() != null) {
            orderType = unnamed.IntentParams.getInt(intent, "order_type", 4);
            keywords = unnamed.IntentParams.getString(intent, "search_key_words", SEARCH_KEY_WORDS_DEFAULT_VALUE);
        } else if (data != null && TextUtils.equals("flyme_3dtouch", data.getScheme()) && TextUtils.equals("/to_be_received", data.getPath())){
            // 使用3dtouch， 接入支持
            orderType = 1;
        }
        fragment = TMOrderListFragment.newInstance(orderType, keywords);
        // replace swaps out any fragment already in the container, so running init again leaves
        // only one list.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();

        // The drawer fields exist only after init, and both drawer callbacks depend on them.
        mServiceDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mServiceDrawerContent = findViewById(R.id.drawer_layout_content);
    }

    private static final int REQUEST_CODE_LOGIN = 1000;


    @Override
    public void showServiceDetail(String serviceIds) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.drawer_layout_content, ServiceDetailFragment.newInstance(serviceIds, unnamed.OrderQueryService.BizPages.orderListPage));
        transaction.commit();
        // Runs the commit at once, so the detail fragment is attached before the drawer opens.
        getSupportFragmentManager().executePendingTransactions();
        // Opening is queued on the drawer's message queue, so it runs after the current work on
        // the UI thread has finished.
        mServiceDrawer.post(new Runnable() {
            @Override
            public void run() {
                mServiceDrawer.openDrawer(mServiceDrawerContent);
            }
        });
    }

    @Override
    public void dismissServiceDetail() {
        mServiceDrawer.closeDrawers();
    }
}
