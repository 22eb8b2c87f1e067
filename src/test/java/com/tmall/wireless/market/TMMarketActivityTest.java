/*
 * Robolectric tests of the market web page and the trade-in web page, both driven through their
 * H5WebView. open() navigates to URL with Navigator2 and checks that the started intent resolves
 * to TMMarketActivity. It then builds that activity from the same intent and stores it and its web
 * view in the two fields, so any test that reads them calls open() first. The tests work each page
 * from outside: the action-bar cart item and close menu item, plugin calls through callPlugin as a
 * page script would make them, the WebViewClient's link handling, and startup without a
 * WebViewFactory service.
 */
package com.tmall.wireless.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.cart.ui.TMCartActivity;
import com.tmall.wireless.tunla.TMTunlaActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.Backend;
import unnamed.H5WebView;
import unnamed.Navigator2;
import unnamed.R;
import unnamed.ServiceManager;
import unnamed.WebViewFactory;

@RunWith(RobolectricTestRunner.class)
public class TMMarketActivityTest {

    /**
     * Used both as the navigation target and as the expected last loaded URL, so the first test
     * passes only if the page loads the URL unchanged.
     */
    private static final String URL = "http://market.shop.example/index.htm";

    /**
     * Set by open() and by the factory test; it stays null in tests that skip both.
     */
    private TMMarketActivity activity;
    private H5WebView webView;

    @Before
    public void setUp() {
        Backend.reset();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock; without it,
        // work the page posts to the main thread would not have run when the assertions read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        Navigator2.from(app).to(URL).start();
        // The shadow application records started intents; this pops the one Navigator2 produced,
        // so the class-name check proves the URL routes to the market page.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TMMarketActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start, postCreate, resume and visible, so the action-bar views
        // exist for cartView().
        activity = Robolectric.buildActivity(TMMarketActivity.class, intent).setup().get();
        idle();
        // The cast assumes the page puts its web view as the first child of the content frame.
        webView = (H5WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The cart item's view in the action bar. */
    private View cartView() {
        // Searched in the decor view because action-bar item views sit outside the content frame;
        // the isShown check fails early if the item is hidden.
        View cart = activity.getWindow().getDecorView().findViewById(R.id.tm_market_menu_cart);
        assertTrue(cart.isShown());
        return cart;
    }

    /** The market URL opens the page in the web view; the cart shortcut opens the supermarket cart. */
    @Test
    public void opensTheUrlAndTheCartOfTheBuyersSite() {
        open();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        cartView().performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        // The cart intent must carry these two query values; the title check then proves that
        // TMCartActivity, built from that same intent, picks the title string for this cart
        // source.
        assertEquals("725677001", cart.getData().getQueryParameter("tp_id"));
        assertEquals("tmall_supermarket", cart.getData().getQueryParameter("cartfrom"));
        assertEquals(TMCartActivity.class.getName(), cart.getComponent().getClassName());
        Activity cartPage = Robolectric.buildActivity(TMCartActivity.class, cart).setup().get();
        assertEquals(cartPage.getString(R.string.tm_mcart_sm_str_title), cartPage.getActionBar().getTitle().toString());

        // the menu's close item closes the market page
        shadowOf(activity).clickMenuItem(R.id.tm_trade_web_menu_item_close);
        assertTrue(activity.isFinishing());
    }

    /** The page's TmallMarket bridge: the price it reports shows on the cart badge. */
    @Test
    public void bridgeReportsThePageAndUpdatesTheBadge() throws Exception {
        open();
        // callPlugin returns a JSON string whose message field is compared here as raw text,
        // nested ret object included.
        String shown = webView.callPlugin("TmallMarket", "isShowCart", "[]");
        assertEquals("{\"ret\":{\"retCod\":0,\"retMsg\":\"\"}}", new org.json.JSONObject(shown).getString("message"));
        // Arguments go in as a JSON array string, the way a page script passes them.
        webView.callPlugin("TmallMarket", "updatePrice", "[\"12.5\"]");
        idle();
        TextView price = (TextView) cartView().findViewById(R.id.tm_market_menu_cart_price);
        assertEquals(View.VISIBLE, price.getVisibility());
        // The badge shows the reported price after a fullwidth yen sign with no reformatting, so
        // 12.5 stays ￥12.5 and does not become 12.50.
        assertEquals("￥12.5", price.getText().toString());
        // An action the bridge does not know yields null rather than an error message.
        assertNull(webView.callPlugin("TmallMarket", "unknown", "[]"));
    }

    /** The trade-in page's TmallTunla bridge: no entry there, the price and tips it hands on show. */
    @Test
    public void tradeInBridgeShowsThePriceAndTips() throws Exception {
        // Built straight from an intent carrying ORIGIN_URL, without going through Navigator2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMTunlaActivity.class)
                .putExtra(Navigator2.ORIGIN_URL, "http://tunla.shop.example/index.htm");
        Activity page = Robolectric.buildActivity(TMTunlaActivity.class, intent).setup().get();
        H5WebView view = (H5WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String shown = new JSONObject(view.callPlugin("TmallTunla", "isShowH5PinMoney", "[]")).getString("message");
        assertEquals(0, new JSONObject(shown).getInt("isShow"));
        // Two arguments give status OK and become the subtitle joined by one space, so 199 and Old
        // phone show as 199 Old phone; an empty array gives ERROR.
        assertEquals("OK", new JSONObject(view.callPlugin("TmallTunla", "updatePinMoney", "[\"199\",\"Old phone\"]")).getString("status"));
        assertEquals("199 Old phone", page.getActionBar().getSubtitle().toString());
        assertEquals("ERROR", new JSONObject(view.callPlugin("TmallTunla", "updatePinMoney", "[]")).getString("status"));
    }

    /** A link to a page of this module opens that page; any other link stays in the web view. */
    @Test
    public void linksToModulePagesOpenNatively() {
        open();
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client handled the link itself by starting an activity, which the next
        // line takes from the application's started intents; false leaves the load to the web
        // view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page.tm/refundList"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tmall.wireless.refund.ui.TMRefundListActivity", next.getComponent().getClassName());
        assertTrue(!client.shouldOverrideUrlLoading(webView, "http://www.shop.example/item.htm"));
    }

    /** Without a web view factory the page says it cannot open and finishes. */
    @Test
    public void noWebViewFactoryToastsAndFinishes() {
        // Reads the private services map of the global ServiceManager by reflection and removes
        // the factory so the activity finds none; the finally block puts the same object back, so
        // later tests still get it.
        Map<Class<?>, Object> services = ReflectionHelpers.getField(ServiceManager.global(), "services");
        Object factory = services.remove(WebViewFactory.class);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMMarketActivity.class)
                    .putExtra(Navigator2.ORIGIN_URL, URL);
            // create() alone is enough for the page to show its toast and finish, so the later
            // lifecycle steps are not driven.
            activity = Robolectric.buildActivity(TMMarketActivity.class, intent).create().get();
        } finally {
            services.put(WebViewFactory.class, factory);
        }
        assertEquals("The page cannot be opened", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
