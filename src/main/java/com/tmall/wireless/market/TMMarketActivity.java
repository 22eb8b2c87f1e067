/*
 * Web page activity for the supermarket channel that adds a cart button with a price badge to the
 * action bar. On creation it fetches site info asynchronously; the callback builds the cart URL
 * carrying the site's tp id and invalidates the menu. onPrepareOptionsMenu shows the cart item
 * only once that URL exists, inflating the cart view lazily, and setPrice refreshes the badge
 * through the same menu rebuild. Clicking the cart view or selecting the cart menu item opens the
 * cart URL.
 */
package com.tmall.wireless.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.market.vo.SiteInfoResult;
import com.tmall.wireless.web.TMTradeWebActivity;
import com.tmall.wireless.web.interceptor.TMH5InterceptorListener;
import com.tmall.wireless.web.plugin.TMMarketPlugin;

import unnamed.H5WebView;
import unnamed.IntentUtils;
import unnamed.UrlUtil;
import unnamed.SiteInfoFetcher;
import unnamed.R;

/**
 * 超市web页面
 * 
 */
public class TMMarketActivity extends TMTradeWebActivity {
    /**
     * Null until the site info callback runs; while null the cart menu item stays hidden.
     */
    private String cartUrl;
    private String price;
    private View cartView;
    private TextView cartPriceView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the activity is set up before the fetch starts.
        loadSiteInfo();
    }

    @Override
    protected Drawable getActionBarLogo() {
        return (getResources().getDrawable(R.drawable.tm_market_logo));
    }

    @Override
    protected void bindWebView(H5WebView webView) {
        webView.registerPlugin("TmallMarket", TMMarketPlugin.class
                .getName());
    }

    @Override
    protected TMH5InterceptorListener getH5InterceptorListener() {
        return new TMH5InterceptorListener(this, "market");
    }

    /**
     * 获取默认的站点信息
     */
    private void loadSiteInfo() {
        SiteInfoFetcher askTool = new SiteInfoFetcher();
        askTool.fetch(this, new SiteInfoFetcher.Callback() {
            @Override
            public void onResult(final boolean success,
                    final SiteInfoResult siteInfoResult) {
                // The callback can arrive after the activity is destroyed; returning early avoids
                // updating a dead menu.
                if (isDestroy()) {
                    return;
                }

                // Fallback id used when the fetch fails, so the cart URL is built either way.
                String siteId = "725677994";
                if (success) {
                    siteId = siteInfoResult.siteInfo.tpId;
                }

                cartUrl = "http://cart.shop.example/cart/myCart.htm";
                // Both parameters are appended to the base cart URL through UrlUtil.
                cartUrl = UrlUtil.addParam(cartUrl, "tp_id", siteId);
                cartUrl = UrlUtil.addParam(cartUrl, "cartfrom", "tmall_supermarket");

                // Forces onPrepareOptionsMenu to run again so the cart item becomes visible.
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Caller-supplied text; empty or "0" hides the badge on the next menu rebuild.
     */
    public void setPrice(final String price) {
        this.price = price;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        MenuItem cart = menu.findItem(R.id.tm_trade_web_menu_item_custom);
        if (cart != null) {
            if (cartUrl != null) {
                // Inflated once and reused on every later menu rebuild.
                if (cartView == null) {
                    initCartMenu();
                }
                cart.setActionView(cartView);
                cart.setVisible(true);
                // For example, "12.50" is shown, while null, "" or "0" clears the text and removes
                // the badge from layout.
                if (!TextUtils.isEmpty(price) && !price.equals("0")) {
                    cartPriceView.setText(price);
                    cartPriceView.setVisibility(View.VISIBLE);
                } else {
                    cartPriceView.setText("");
                    cartPriceView.setVisibility(View.GONE);
                }
            } else {
                cart.setActionView(null);
                cart.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void initCartMenu() {
        cartView = getLayoutInflater().inflate(R.layout.tm_market_layout_menu_cart,
                null);
        cartPriceView = (TextView) cartView
                .findViewById(R.id.tm_market_menu_cart_price);
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = IntentUtils.createIntent(TMMarketActivity.this,
                        cartUrl, null);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handles the separate menu id tm_market_menu_cart with the same intent as the cart view
        // click.
        if (item.getItemId() == R.id.tm_market_menu_cart) {
            Intent intent = IntentUtils.createIntent(TMMarketActivity.this, cartUrl, null);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
