/*
 * Exercises FillerItemActivity, opened through Navigator2 from a cartCoudan URI that carries a
 * seller_id, against the backend's seeded sellers. Setup resets the backend and registers the real
 * AddCartService binder, so adds from the page reach the cart. Helpers read visible texts by view
 * id, find item cells by title after laying out the RecyclerView, look up stored lines, and mark
 * stored lines checked before a page loads. The tests follow the level texts as adds shrink the
 * gap, including an add that goes through the SKU page, and cover the no-promotion and no-network
 * states.
 */
package com.tmall.wireless.cart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tmall.wireless.cart.AddCartService;
import com.tmall.wireless.host.HostPageActivity;
import com.tmall.wireless.ui.widget.TMEmptyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.CartApis;
import unnamed.Navigator2;
import unnamed.R;

/** The coudan page: the seller's level and gap, suggested items, adding them to the cart. */
@RunWith(RobolectricTestRunner.class)
public class FillerItemActivityTest {

    private Application app;
    private FillerItemActivity activity;

    @Before
    public void setUp() {
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
        // The host binds services; here the test registers the real service's binder.
        AddCartService service = Robolectric.setupService(AddCartService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AddCartService.class),
                service.onBind(null));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(String sellerId) {
        // Navigator2 resolves the URI into the started intent, and the activity is built from that
        // intent, so the routing is part of each test.
        Navigator2.from(app).toUri("tmall://page.tm/cartCoudan?seller_id=" + sellerId).start();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(FillerItemActivity.class, intent).setup().get();
        idle();
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // A view that isn't visible yields "", so an assertion on a hidden line fails.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private View cell(String title) {
        RecyclerView list = activity.findViewById(R.id.tm_cart_coudan_listview);
        // The RecyclerView only creates children during layout, so it is measured and laid out at
        // a fixed 1080x4000 before its children are scanned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.filleritem_title)).getText().toString())) {
                return child;
            }
        }
        // No cell has that title.
        return null;
    }

    private static JsonObject line(String itemId) {
        for (JsonElement e : CartApis.lines()) {
            if (e.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Sets checked on each stored line whose cartId is listed; ids not found are skipped. It must
     * run before open() so the page loads with those lines checked.
     */
    private static void check(String... cartIds) {
        for (JsonElement e : CartApis.lines()) {
            for (String id : cartIds) {
                if (e.getAsJsonObject().get("cartId").getAsString().equals(id)) {
                    e.getAsJsonObject().addProperty("checked", true);
                }
            }
        }
    }

    @Test
    public void plusAddsAnItemWithoutSkuThroughTheServiceAndTheGapComesDown() {
        open("2001");
        assertEquals("¥200.00 more for ¥20.00 off", text(R.id.tm_cart_coudan_next_level));
        assertNotNull(cell("Glass vase"));

        // Bamboo tray is added directly without a SKU choice, as item 3010 with quantity 1; the
        // gap falls from ¥200.00 to ¥185.00, a ¥15.00 drop.
        cell("Bamboo tray").findViewById(R.id.filleritem_addcart).performClick();
        idle();

        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line("3010").get("quantity").getAsLong());
        assertEquals("¥185.00 more for ¥20.00 off", text(R.id.tm_cart_coudan_next_level));
    }

    @Test
    public void plusOnAnItemWithSkusAddsTheSkuChosenOnTheSkuPageAndTheGapComesDown() {
        open("2002");
        assertEquals("3 pcs more for Free sports towel", text(R.id.tm_cart_coudan_next_level));

        // For Sweatband the plus starts the SKU page instead of adding, and that page is built
        // from the started intent as a HostPageActivity.
        cell("Sweatband").findViewById(R.id.filleritem_addcart).performClick();
        Intent sku = shadowOf(activity).getNextStartedActivity();
        assertTrue(sku.getDataString().startsWith("tmall://page.tm/tmSku"));
        HostPageActivity host = Robolectric.buildActivity(HostPageActivity.class, sku).setup().get();
        idle();
        // The White option is reached by position: the second child of the first child in the
        // page's content view.
        TextView white = (TextView) ((ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("White", white.getText().toString());
        white.performClick();
        idle();

        assertTrue(host.isFinishing());
        assertEquals("30142", line("3014").get("skuId").getAsString());
        shadowOf(activity).receiveResult(sku, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        idle();
        assertEquals("2 pcs more for Free sports towel", text(R.id.tm_cart_coudan_next_level));
    }

    @Test
    public void levelsReachedShowBothLinesAndASellerWithoutPromotionShowsTheEmptyView() {
        // With 801, 803 and 804 checked, seller 2001 reaches its ¥200.00 level; ¥128.00 to go
        // toward ¥400.00 means ¥272.00 is counted.
        check("801", "803", "804");
        open("2001");
        assertEquals("Spend ¥200.00: ¥20.00 off", text(R.id.tm_cart_coudan_current_level));
        assertEquals("Spend ¥400.00: ¥50.00 off, Free gift wrap, ¥128.00 to go",
                text(R.id.tm_cart_coudan_next_level));
        // Tapping the header shows the current action and the divider.
        activity.findViewById(R.id.tm_cart_coudan_header).performClick();
        idle();
        assertEquals("Spend ¥200.00: ¥20.00 off", text(R.id.filleritem_current_action_textview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filleritem_action_divider).getVisibility());

        // Checks from above are not reset, so they stay in place; adding 805 and 806 gives seller
        // 2002 its 3 pcs level, with 2 pcs still missing for 5.
        check("805", "806");
        open("2002");
        assertEquals("Spend 3 pcs: Free sports towel", text(R.id.tm_cart_coudan_current_level));
        assertEquals("Spend 5 pcs: ¥30.00 off, 2 pcs to go", text(R.id.tm_cart_coudan_next_level));

        // Seller 2003 has no promotion: the page shows the toast and hides drawer_layout.
        open("2003");
        assertEquals("暂无优惠信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.drawer_layout).getVisibility());
    }

    @Test
    public void noNetworkShowsAToastAndTheEmptyView() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all; the page must notice this when it opens.
        shadowOf(cm).setActiveNetworkInfo(null);

        open("2001");

        assertEquals("无网络，请检查网络连接后重试", ShadowToast.getTextOfLatestToast());
        View container = activity.findViewById(R.id.filleritem_container);
        assertEquals(View.GONE, activity.findViewById(R.id.drawer_layout).getVisibility());
        TMEmptyView empty = null;
        // Scans filleritem_container's children and keeps the last TMEmptyView found, if any.
        for (int i = 0; i < ((android.view.ViewGroup) container).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) container).getChildAt(i);
            if (child instanceof TMEmptyView) {
                empty = (TMEmptyView) child;
            }
        }
        assertNotNull(empty);
    }
}
