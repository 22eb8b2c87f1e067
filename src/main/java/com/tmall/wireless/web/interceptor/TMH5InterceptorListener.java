/*
 * Turns each URL the H5 web view reports for interception into an intent through
 * H5InterceptHelper, then asks the helper to handle that intent under the page name given at
 * construction. The helper's boolean result is returned to the web view.
 */
package com.tmall.wireless.web.interceptor;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import unnamed.H5InterceptHelper;
import unnamed.H5WebView;

public class TMH5InterceptorListener implements H5WebView.OnH5InterceptListener {

	private Context mContext;
	private String mPageName;

	public TMH5InterceptorListener(Context mContext, String pageName) {
		this.mContext = mContext;
		this.mPageName = pageName;
	}

	@Override
	public boolean onH5Intercepted(WebView view, String str) {
		boolean intercepted = false;
		Intent intent = H5InterceptHelper.buildIntent(mContext, str);

		intercepted = H5InterceptHelper.intercept(intent, mPageName);

		return intercepted;
	}

}
