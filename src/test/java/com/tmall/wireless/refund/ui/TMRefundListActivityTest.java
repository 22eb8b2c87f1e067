/*
 * Opens the refund list by its page URL and uses it as a buyer would: scrolling, pulling to
 * refresh, tapping buttons in rows and dialogs, and reading the visible texts. The backend is
 * reset before each test, and call changes it directly, so a test can put the server ahead of what
 * the screen shows. Rows are found by position: the banner comes first, then four rows per refund
 * in id order from 9001, as rowOf computes. Each step that starts a load or a click handler is
 * followed by idle, because results are posted to the main looper.
 */
package com.tmall.wireless.refund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tmall.wireless.host.HostPageActivity;
import com.tmall.wireless.refund.view.BannerView;
import com.tmall.wireless.ui.widget.TMImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import unnamed.Navigator2;

@RunWith(RobolectricTestRunner.class)
public class TMRefundListActivityTest {

    /**
     * Set by open(); every helper that reads the list or the next started intent uses it.
     */
    private TMRefundListActivity activity;

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void browsesRefundsPageByPageAndPullsToRefresh() {
        open();
        // texts joins each visible text with "|", so the first refund's header, item, fee and
        // button rows can be matched as one run.
        String screen = texts(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Home Kitchen Shop  >|Waiting for the seller|Rice cooker 3L|"
                + "Capacity: 3L|Paid ¥299.00, refund ¥149.50|Remind seller|Cancel request|"));
        // The first page shows 10 refunds.
        assertEquals(10, refundsShown());

        // Each scroll to the end loads one more page: 10, then 20, then 27. A fourth scroll finds
        // no further page and keeps 27.
        scrollToEnd();
        assertEquals(20, refundsShown());
        scrollToEnd();
        assertEquals(27, refundsShown());
        scrollToEnd();
        assertEquals("no page after the last", 27, refundsShown());

        // Cancels 9001 on the backend only; the screen still shows the old state until a refresh.
        call("mtop.taobao.rs.cancel", "9001");
        // A pull refreshes only from the top, so the list is scrolled back to position 0 first.
        list().setSelection(0);
        idle();
        pull();
        assertEquals(10, refundsShown());
        // After the refresh the list holds one page of 10 again, and 9001 now shows as closed.
        assertTrue(texts(list()).contains("Home Kitchen Shop  >|Refund closed|"));
    }

    @Test
    public void withoutRefundsTheEmptyViewLeadsToShopping() {
        // Each refund is cancelled and then deleted, which leaves the backend with no refunds at
        // all.
        for (String id : backendRefundIds()) {
            call("mtop.taobao.rs.cancel", id);
            call("mtop.taobao.rs.delete", id);
        }
        assertTrue(backendRefundIds().isEmpty());
        open();

        View empty = list().getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Refunds|You have no refunds|Go shopping|", texts(empty));
        find(empty, "Go shopping").performClick();
        // Go shopping opens the home tab in the host page.
        assertEquals("tmall://page.tm/maintab_home", nextHostPage().getDataString());
    }

    @Test
    public void bannerShowsAboveTheListOpensItsLinkAndCloses() {
        open();
        // The banner sits in row 0, above the first refund.
        BannerView banner = (BannerView) rowAt(0);
        TMImageView image = (TMImageView) banner.findViewById(unnamed.R.id.gallery_iv);
        assertEquals("https://img.example.com/refund/banner.jpg", image.getImageUrl());
        image.performClick();
        assertEquals("https://h5.example.com/refund/guide", nextHostPage().getDataString());

        find(banner, "Close").performClick();
        idle();
        // Closing removes the banner row but keeps all 10 refunds.
        assertFalse(rowAt(0) instanceof BannerView);
        assertEquals(10, refundsShown());

        pull();
        assertFalse("a refresh keeps the banner closed", rowAt(0) instanceof BannerView);
    }

    @Test
    public void deleteAsksFirstThenTheRefundIsGone() {
        open();
        // 9006 is closed: its only button is Delete
        find(buttonsOf(9006), "Delete").performClick();
        // Delete first asks in a dialog; only OK sends the request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Delete this refund?|OK|"));
        find(dialog.getWindow().getDecorView(), "OK").performClick();
        idle();

        assertEquals("The refund is deleted", ShadowToast.getTextOfLatestToast());
        // One refund fewer: 10 become 9, and the backend no longer lists 9006.
        assertEquals(9, refundsShown());
        assertFalse(backendRefundIds().contains("9006"));
        assertFalse(texts(list()).contains("Non-stick frying pan 28cm|Size: 28cm|"));
    }

    @Test
    public void buttonsToastUpdateOpenUrlsAndTheOrderDetail() {
        open();
        // type 1: a local toast
        find(buttonsOf(9003), "Why wait?").performClick();
        assertEquals("The seller has 7 days to check the goods", ShadowToast.getTextOfLatestToast());

        // type 4: the button's URL
        find(buttonsOf(9002), "Return goods").performClick();
        assertEquals("https://h5.example.com/refund/return?refundId=9002", nextHostPage().getDataString());

        // type 3: the order detail of the refund's order
        find(buttonsOf(9003), "View order").performClick();
        // Type 3 starts TMOrderDetailActivity directly, not the host page, and passes the refund's
        // order id.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tmall.wireless.ordermanager.detail.TMOrderDetailActivity",
                order.getComponent().getClassName());
        assertEquals("5006", order.getStringExtra("key_intent_order_id"));

        // type 0 answered with a URL (where is my money)
        find(buttonsOf(9005), "Where is my money").performClick();
        idle();
        assertEquals("https://h5.example.com/refund/money?refundId=9005", nextHostPage().getDataString());

        // type 0 answered with "update": the reminded refund loses its button, in place
        find(buttonsOf(9001), "Remind seller").performClick();
        idle();
        assertEquals("The seller has been reminded", ShadowToast.getTextOfLatestToast());
        // The "update" answer redraws the reminded refund's buttons in place, leaving only Cancel
        // request, with no reload of the list.
        assertEquals("Cancel request|", texts(buttonsOf(9001)));
        assertEquals(10, refundsShown());
    }

    @Test
    public void failedOperationToastsTheBackendMessage() {
        open();
        // the refund was cancelled elsewhere after the list loaded
        call("mtop.taobao.rs.cancel", "9001");
        find(buttonsOf(9001), "Cancel request").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        idle();

        assertEquals("This refund cannot do that any more", ShadowToast.getTextOfLatestToast());
        // A failed operation leaves the refund's buttons as they were.
        assertEquals("Remind seller|Cancel request|", texts(buttonsOf(9001)));
    }

    @Test
    public void headerOpensTheShopOrTheOrderPage() {
        open();
        // no url: the seller's shop
        rowOf(9002, 0).performClick();
        Intent shop = nextHostPage();
        assertEquals("/shop", shop.getData().getPath());
        assertEquals("2005", shop.getData().getQueryParameter("sellerId"));

        // with a url: that page in the web view
        rowOf(9001, 0).performClick();
        Intent web = nextHostPage();
        assertEquals("/webview", web.getData().getPath());
        assertEquals("https://h5.example.com/order/detail?bizOrderId=5004", web.getData().getQueryParameter("url"));
    }

    /** Opens the list by its page URL, as the host's navigator does. */
    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigator2 records the started intent on the shadow application. The list is built from
        // that intent with setup, which takes it through create, start and resume.
        Navigator2.from(app).to("tmall://page.tm/refundList").start();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(TMRefundListActivity.class, intent).setup().get();
        idle();
    }

    private ListView list() {
        // mRefundListView is the pull-to-refresh wrapper; the inner ListView holds the rows.
        return activity.mRefundListView.getRefreshableView();
    }

    /**
     * Counts rows whose module is ItemDescView, one per refund, and skips null items such as
     * header and footer rows.
     */
    private int refundsShown() {
        int n = 0;
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            Object row = list().getAdapter().getItem(i);
            if (row != null && "ItemDescView".equals(((com.tmall.wireless.refund.model.ViewModules) row).mModuleName)) {
                n++;
            }
        }
        return n;
    }

    /** Row k (0 header, 1 item, 2 fee, 3 buttons) of a page-1 refund, below the banner. */
    private View rowOf(int refundId, int k) {
        // Holds only while the banner is row 0. For example, the buttons of 9003 are at 1 + 4 *
        // (9003 - 9001) + 3 = 12.
        return rowAt(1 + 4 * (refundId - 9001) + k);
    }

    private View buttonsOf(int refundId) {
        return rowOf(refundId, 3);
    }

    /**
     * Selects the position and idles so layout brings it on screen, then maps the adapter position
     * to a child index. Returns null if that row was not laid out.
     */
    private View rowAt(int position) {
        list().setSelection(position);
        idle();
        return list().getChildAt(position - list().getFirstVisiblePosition());
    }

    /** Scrolls to the last refund row: the end of the list comes into view. */
    private void scrollToEnd() {
        // Selects the last position before the footers, which brings the end of the list into view
        // and should load the next page.
        list().setSelection(list().getAdapter().getCount() - list().getFooterViewsCount() - 1);
        idle();
    }

    /** Drags the list down from its top far enough to refresh. */
    private void pull() {
        // Sends a drag on the wrapper, not the inner list: down at y 100, moves in 10 px steps to
        // 600, then up. All events share the timestamp t.
        View ptr = activity.mRefundListView;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (float y = 110; y <= 600; y += 10) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        idle();
    }

    private Intent nextHostPage() {
        // Takes the next started intent off the queue, so each call checks a new page start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HostPageActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, each followed by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden or gone subtrees add nothing, and empty texts are skipped, so the result matches
        // what the buyer sees.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('|');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /**
     * Calls the backend directly, version 1.0, without going through the screen.
     */
    private static JsonObject call(String api, String refundId) {
        JsonObject params = new JsonObject();
        params.addProperty("refundId", refundId);
        return Backend.call(api, "1.0", params);
    }

    /** The refunds the backend lists now, all pages. */
    private static List<String> backendRefundIds() {
        List<String> ids = new ArrayList<String>();
        // Queries pages from 1 until a page returns no viewModules. The refund id of each group is
        // read from the itemClick param of its second module.
        for (int page = 1; ; page++) {
            JsonObject params = new JsonObject();
            params.addProperty("page", page);
            JsonObject data = Backend.call("mtop.taobao.rs.query", "1.0", params).getAsJsonObject("data");
            if (data.getAsJsonArray("viewModules").size() == 0) {
                return ids;
            }
            for (JsonElement group : data.getAsJsonArray("viewModules")) {
                ids.add(group.getAsJsonArray().get(1).getAsJsonObject().getAsJsonObject("itemClick")
                        .getAsJsonObject("param").get("refundId").getAsString());
            }
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted load results and click
        // handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
