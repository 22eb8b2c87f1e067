/*
 * Hosts the cart fragment and keeps it in step with the login state. On creation, a logged-in user
 * gets the fragment at once. When no one is logged in, a standalone activity opens the login page
 * and waits for its result, while one running as a child activity shows nothing yet. Login and
 * logout events only set a flag, and onResume then removes or rebuilds the fragment, so changes
 * made elsewhere take effect the next time this page resumes.
 */
package com.tmall.wireless.cart.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tmall.wireless.trade.ui.common.TradeActivity;

import unnamed.LoginInfo;
import unnamed.LoginManager2;
import unnamed.OrderAppHelper;
import unnamed.Navigator2;
import unnamed.R;
import unnamed.EventCenter2;
import unnamed.UriQueryUtils;

public class TMCartActivity extends TradeActivity {

    public static final String FRAGMENT_TAG_CART = "fragment_cart";

    private static final int REQ_TO_LOGIN = 0x10;

    public boolean loginStateChanged;
    private boolean nestedInTab;
	private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_cart_activity_main);
        EventCenter2.getMonitor("type_coverage",
                OrderAppHelper.getPageAlias(this),
                null).record(null, "TMShopCart_initUI", null);
        // getParent is non-null when this activity is embedded as a child activity.
        nestedInTab = getParent() != null;
	    if (getIntent().getData() != null) {
	        // The cartfrom query value chooses the title and is passed on to the fragment. It
	        // stays empty when the intent has no data.
	        from = UriQueryUtils.getQueryParam(getIntent().getData(), "cartfrom", "");
        }
        if(getActionBar()!=null){
			getActionBar().setTitle("tmall_supermarket".equals(from) ? getResources().getString(R.string.tm_mcart_sm_str_title) : getResources().getString(R.string.tm_mcart_str_title));
        }
        // Registered before the login check so that a later login or logout is still seen; the
        // listener is removed in onDestroy.
        LoginManager2.addListener(loginCallback);
        if (!LoginManager2.isLoggedIn()) {
            if (!nestedInTab) {
                Navigator2.from(this).toPage("login").withRequestCode(REQ_TO_LOGIN).go();
            }
        } else {
            addCartFragmentIfNeeded();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before acting so the work runs once per change. Replacing, rather than
        // adding, builds a fresh fragment for the new login state.
        if (loginStateChanged) {
            loginStateChanged = false;
            if (!LoginManager2.isLoggedIn()) {
                removeCartFragment();
            } else {
                replaceCartFragment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        LoginManager2.removeListener(loginCallback);
        super.onDestroy();
    }

    private LoginManager2.LoginListener loginCallback = new LoginManager2.LoginListener() {
        @Override
        public void onLogin(LoginInfo loginInfo) {
            loginStateChanged = true;
        }

        @Override
        public void onLogout() {
            loginStateChanged = true;
        }
    };

    private void removeCartFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CART);
        if (f != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(f).commit();
        }
    }

    private void addCartFragmentIfNeeded() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CART);
        if (f == null) {
            replaceCartFragment();
        }
    }

    private void replaceCartFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("cartfrom", from);
        bundle.putBoolean("nested_in_tab", nestedInTab);
        // android.R.id.content places the fragment over the whole content area, and the fixed tag
        // lets later calls find it.
        ft.replace(android.R.id.content, TMCartFragment.newInstance(bundle),
                FRAGMENT_TAG_CART).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case REQ_TO_LOGIN:
            // 登录页由本Activity开启，直接重置标志
            loginStateChanged = false;
            if (resultCode == RESULT_OK) {
                addCartFragmentIfNeeded();
            } else if (!nestedInTab) {
                // A cancelled login closes a standalone cart, which would otherwise stay blank; a
                // nested one stays open.
                finish();
            }
            break;
        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While an EditText has focus, any touch hides the keyboard on ACTION_DOWN, clears the
        // focus and is consumed, so that touch never reaches the views. The next touch passes
        // through unless another EditText has taken focus.
        View v = getCurrentFocus();
        if (v != null && (v instanceof EditText)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive() && ev.getAction() == MotionEvent.ACTION_DOWN) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            v.clearFocus();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
