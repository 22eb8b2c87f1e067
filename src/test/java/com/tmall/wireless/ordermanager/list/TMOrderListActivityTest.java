package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.tmall.wireless.ordermanager.OrderPageTest;
import com.tmall.wireless.ordermanager.detail.TMOrderDetailActivity;
import com.tmall.wireless.ui.widget.TMListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.OrderApis;
import unnamed.LoginManager2;
import unnamed.R;

/**
 * The order list opened by URL shows the seeded orders with their shops, items, totals and
 * buttons, by tab, a page at a time; a tap on an order opens its detail; pulling reloads the
 * first page; a logged-out buyer logs in first.
 */
@RunWith(RobolectricTestRunner.class)
public class TMOrderListActivityTest extends OrderPageTest {

    /**
     * Each order shows its shop once, so counting how often any of these names appears gives the
     * number of orders on screen.
     */
    private static final String[] SHOPS = {"Kids Toy World", "Green Tea House", "City Shoes Store", "Home Kitchen Shop"};

    @Test
    public void allTabShowsEveryOrderPageByPage() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        TMListView list = list(activity);

        List<String> texts = texts(list.getAdapter());
        assertTrue(texts.contains("Green Tea House"));
        assertTrue(texts.contains("Longjing green tea 250g"));
        assertTrue(texts.contains("Awaiting payment"));
        assertTrue(texts.contains("Pay"));
        assertTrue(texts.contains("¥336.00"));
        assertTrue(texts.contains("Track parcel"));
        // The first page holds 10 orders.
        assertEquals(10, count(texts, SHOPS));

        // Loading the next page brings the count from 10 to 12, and one of the new orders is
        // cancelled.
        fragment(activity).onLoadMore();
        idle();
        texts = texts(list.getAdapter());
        assertEquals(12, count(texts, SHOPS));
        assertTrue(texts.contains("Cancelled"));
    }

    @Test
    public void tappingAnOrderOpensItsOwnDetail() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        List<String> texts = texts(list(activity).getAdapter());
        assertTrue(texts.contains("¥336.00"));
        assertTrue(texts.contains("¥299.00"));

        click(list(activity).getAdapter(), "Longjing green tea 250g", 0);
        // Each tap starts its own detail intent, and the detail must show the tapped order's id
        // and total.
        List<String> detail = detailTexts(shadowOf(activity).getNextStartedActivity());
        assertTrue(detail.toString(), detail.contains("5001") && detail.contains("¥336.00"));

        click(list(activity).getAdapter(), "Rice cooker 3L", 0);
        detail = detailTexts(shadowOf(activity).getNextStartedActivity());
        assertTrue(detail.toString(), detail.contains("5004") && detail.contains("¥299.00"));
        // The second detail must not carry over the first order's id.
        assertFalse(detail.contains("5001"));
    }

    /**
     * Fails unless the intent goes to the orderDetail page, then opens TMOrderDetailActivity from
     * it and returns its list's texts.
     */
    private List<String> detailTexts(Intent intent) {
        assertTrue(intent.toUri(0), intent.toUri(0).contains("orderDetail"));
        TMOrderDetailActivity detail = open(TMOrderDetailActivity.class, intent);
        return texts(((ListView) detail.findViewById(R.id.order_detail)).getAdapter());
    }

    @Test
    public void waitPayTabShowsOnlyUnpaidOrdersAndPullingReloadsThem() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=0");

        List<String> texts = texts(list(activity).getAdapter());
        // Exactly three orders are unpaid, and the tab is titled "To pay".
        assertEquals(3, count(texts, "Awaiting payment"));
        assertFalse(texts.contains("Awaiting shipment"));
        assertFalse(texts.contains("Completed"));
        assertEquals("To pay", activity.getActionBar().getTitle().toString());

        // Changes the order in the backend only; the screen shows nothing new until
        // onRefresh(null) reloads the first page.
        OrderApis.order("5001").addProperty("status", "waitSend");
        fragment(activity).onRefresh(null);
        idle();
        assertEquals(2, count(texts(list(activity).getAdapter()), "Awaiting payment"));
    }

    @Test
    public void anEmptyTabShowsItsTipAndRecommendations() {
        // Moving 5008 and 5009 to finished empties tab 7, which then shows its tip.
        OrderApis.order("5008").addProperty("status", "finished");
        OrderApis.order("5009").addProperty("status", "finished");
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=7");

        List<String> texts = texts(list(activity).getAdapter());
        assertTrue(texts.contains("No orders waiting for review"));
        assertTrue(texts.contains("Desk lamp"));
        // No shop names means no order rows, so the list holds only the tip and the recommended
        // items.
        assertEquals(0, count(texts, SHOPS));
    }

    @Test
    public void aLoggedOutBuyerLogsInFirstAndLeavesOnCancel() {
        LoginManager2.logout();
        try {
            TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertTrue(login.toUri(0), login.toUri(0).contains("login"));

            // Answering the login screen with RESULT_CANCELED must finish the list activity.
            shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
            assertTrue(activity.isFinishing());
        } finally {
            LoginManager2.login();
        }
    }
}
