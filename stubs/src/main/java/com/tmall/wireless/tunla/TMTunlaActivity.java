// Stands in for the host app's trade-in page (another module of the host): a web page, like the
// market page, whose web view runs the TmallTunla bridge; it shows in its action bar the trade-in
// price and tips that the bridge's updatePinMoney hands it.
package com.tmall.wireless.tunla;

import com.tmall.wireless.web.TMTradeWebActivity;
import com.tmall.wireless.web.interceptor.TMH5InterceptorListener;
import com.tmall.wireless.web.plugin.TMTunlaPlugin;

import unnamed.H5WebView;

public class TMTunlaActivity extends TMTradeWebActivity {

    @Override
    protected void bindWebView(H5WebView webView) {
        webView.registerPlugin(TMTunlaPlugin.PLUGIN_NAME, TMTunlaPlugin.class.getName());
    }

    @Override
    protected TMH5InterceptorListener getH5InterceptorListener() {
        return new TMH5InterceptorListener(this, "tunla");
    }

    /** The tips are null when the page gave only the price. */
    public void updatePinMoney(String money, String tips) {
        getActionBar().setSubtitle(tips == null ? money : money + " " + tips);
    }
}
