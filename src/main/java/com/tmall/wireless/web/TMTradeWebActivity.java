/*
 * Hosts a web page inside an activity: onCreate gets an H5WebView from the factory in the global
 * service registry, puts it on screen, lets the subclass bind it, installs the subclass's
 * interception listener, then loads the URL carried in the launching intent. Lifecycle callbacks,
 * activity results, the back key and the action bar's home item are all forwarded to that web
 * view. Back and home step through the page history and leave the screen only when there is none.
 * Subclasses supply the web view binding, the interception listener and, optionally, an action bar
 * logo.
 */
package com.tmall.wireless.web;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.mui.TMActionBarNaviMenu;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.web.interceptor.TMH5InterceptorListener;

import unnamed.ActivityStackManager;
import unnamed.AppEnv;
import unnamed.H5WebView;
import unnamed.R;
import unnamed.ServiceManager;
import unnamed.TradeWebNaviMenu;
import unnamed.WebViewFactory;

public abstract class TMTradeWebActivity extends TMActivity {
	private static final String logTag = TMTradeWebActivity.class
			.getSimpleName();

	protected H5WebView webView;

	protected TMActionBarNaviMenu navigationMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When no factory is registered, webView stays null and the failure branch below shows a
		// toast and finishes.
		WebViewFactory agent = ServiceManager.global().getService(WebViewFactory.class);
		if (agent != null) {
			webView = agent.createWebView(this);
		}

		Intent intent = getIntent();
		if (webView != null && intent != null) {
			setContentView((View) webView);
			webView.setSupportTitle(false);
			ActionBar actionbar = getActionBar();
			Drawable logoDrawable = getActionBarLogo();
			// The logo replaces the title only when a subclass returns one; the base
			// getActionBarLogo returns null, so by default the action bar keeps its title.
			if (actionbar != null && logoDrawable != null) {
				actionbar.setLogo(logoDrawable);
				actionbar.setDisplayShowTitleEnabled(false);
			}

			String url = intent
					.getStringExtra("com.tmall.wireless.navigator.orgin.url");
			if (AppEnv.debug)
				Log.i(logTag, "load url: " + url);

			// The subclass binds first, and the interceptor is set before the first load, so both
			// are in place when the page starts loading.
			bindWebView(webView);
			webView.setH5InterceptorListener(getH5InterceptorListener());
			webView.superLoadUrl(url);
		} else {
			TMToast.makeText(this, getString(R.string.tm_trade_web_fail_to_open), 0)
					.show();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the web view is missing when onCreate finished early
		if (webView != null)
			webView.onDestroy();
	}

	protected Drawable getActionBarLogo() {
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.tm_trade_web_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean hasAction = true;
		// The home button acts like onBackPressed: it goes back in the web history and finishes
		// only when there is nothing to go back to.
		if (item.getItemId() == android.R.id.home) {
			if (webView.canGoBack())
				webView.goBack();
			else
				finish();
		} else if (item.getItemId() == R.id.tm_trade_web_menu_item_close) {
			closeTradePage();
		} else if (item.getItemId() == R.id.tm_trade_web_menu_item_overflow) {
			// The overflow menu is built on first use and then reused for later taps.
			if (navigationMenu == null)
				navigationMenu = new TradeWebNaviMenu(
						webView, this);
			navigationMenu.show();
		} else {
			hasAction = super.onOptionsItemSelected(item);
		}

		return hasAction;
	}

	private void closeTradePage() {
		// Passes the concrete subclass type, not this base class.
		ActivityStackManager.close(getClass());
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	@Override
	protected boolean handleMessageDelegate(int messageId, Object obj) {
		// No message is handled here; every id returns false.
		return false;
	}

	/**
	 * Called once from onCreate, after the view is set as content and before the interceptor is
	 * installed and the URL is loaded.
	 */
	protected abstract void bindWebView(H5WebView webView);

	protected abstract TMH5InterceptorListener getH5InterceptorListener();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webView.onActivityResult(requestCode, resultCode, data);
	}
}
