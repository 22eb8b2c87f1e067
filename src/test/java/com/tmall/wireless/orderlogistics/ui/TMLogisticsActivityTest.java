/*
 * Checks the logistics page opened by URL, against orders and waybills seeded in the backend. The
 * page shows one pager tab per package and one list per page, built by the package's fragment.
 * Each test calls open to build and settle the page. It then reads rows through list and texts,
 * taps row views through click, and reads what the page opened through url or its overlay windows
 * through window. The help test sets a ConfigCenter value, and tearDown clears it.
 */
package com.tmall.wireless.orderlogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tmall.wireless.ordermanager.OrderPageTest.collect;
import static com.tmall.wireless.ordermanager.OrderPageTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import unnamed.ConfigCenter;
import unnamed.IntentUtils;
import unnamed.R;
import unnamed.ResourceIds5;

/**
 * L1-L6: the logistics page opened by URL shows the packages of a seeded order (5007: two
 * packages, 5009: one with two items) or the trace of a waybill number.
 */
@RunWith(RobolectricTestRunner.class)
public class TMLogisticsActivityTest {

    /**
     * Reseeds the backend so each test sees the packages and traces as first stored.
     */
    @Before
    public void setUp() {
        Backend.reset();
    }

    @After
    public void tearDown() {
        // Removes the config entry put by the help-bar test, so the service URL template doesn't
        // reach other tests.
        ConfigCenter.VALUES.clear();
    }

    @Test
    public void orderShowsATabPerPackageAndSelectsTheWaybillsTab() {
        // YT2002 is the waybill of the second package, so the page selects pager item 1 rather
        // than 0.
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=5007&mailNo=YT2002");

        assertEquals(View.VISIBLE, activity.indicator.getVisibility());
        // Order 5007 has two packages, so the indicator has two tab views.
        assertEquals(2, activity.indicator.getChildCount());
        assertEquals("Package 2", ((TextView) activity.indicator.getChildAt(1)).getText().toString());
        assertEquals(1, activity.logisticsPager.getCurrentItem());
        List<String> first = texts(list(activity, 0).getAdapter());
        assertTrue(first.contains("Courier:Wang Li"));
        assertTrue(first.contains("Carrier: SF Express"));
        assertTrue(first.contains("Next-day delivery guaranteed"));
        // The trace lists the newest event first, so the later event has the lower index.
        assertTrue(first.indexOf("Out for delivery, courier Wang Li") < first.indexOf("Parcel picked up by the courier"));
        List<String> second = texts(list(activity, 1).getAdapter());
        assertTrue(second.contains("Carrier: YTO Express"));
        assertTrue(second.contains("Hangzhou expected 2026-12-13 before 18:00"));
        assertTrue(second.contains("Left Shanghai sorting centre"));
        // The courier row belongs to the first package's list only.
        assertFalse(second.contains("Courier:Wang Li"));

        // An order with a single package hides the indicator and starts at page 0.
        TMLogisticsActivity single = open("tmall://page.tm/orderLogistics?id=5009");
        assertEquals(View.GONE, single.indicator.getVisibility());
        assertEquals(1, single.adapter.getCount());
        assertEquals(0, single.logisticsPager.getCurrentItem());
    }

    @Test
    public void waybillNumberAloneShowsItsTrace() {
        // A waybill number with no order id gives a single page that holds that waybill's trace.
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?mailNo=ZT3003");

        assertEquals(View.GONE, activity.indicator.getVisibility());
        assertEquals(1, activity.adapter.getCount());
        List<String> texts = texts(list(activity, 0).getAdapter());
        assertTrue(texts.contains("Status: Signed for"));
        assertTrue(texts.contains("Carrier: ZTO Express"));
        assertTrue(texts.indexOf("Signed for by the buyer") < texts.indexOf("Parcel picked up by the courier"));
    }

    @Test
    public void packageImageOpensItsItemOrTheThumbnailsOfSeveral() {
        // The first package of 5007 holds one item, so tapping its image opens that item's detail
        // directly.
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=5007");
        click(list(activity, 0), R.id.area_good_img);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(IntentUtils.matches(detail, "detail"));
        assertEquals("7008", IntentUtils.getString(detail, "itemId"));

        // Order 5009's package holds two items, so the tap starts no page and shows a window of
        // thumbnails instead.
        TMLogisticsActivity several = open("tmall://page.tm/orderLogistics?id=5009");
        click(list(several, 0), R.id.area_good_img);
        assertNull(shadowOf(several).getNextStartedActivity());
        ViewGroup thumbnails = (ViewGroup) window(several, ResourceIds5.ViewIds.container);
        assertEquals(2, thumbnails.getChildCount());
        assertEquals("https://img.example.com/item/7002.jpg", ((TMImageView) thumbnails.getChildAt(1)).getImageUrl());
        // A second tap leaves the thumbnail count at 2, so the thumbnails are not added twice.
        click(list(several, 0), R.id.area_good_img);
        assertEquals(2, thumbnails.getChildCount());
        // Tapping a thumbnail closes the window and opens that item: the second thumbnail gives
        // item 7002.
        thumbnails.getChildAt(1).performClick();
        assertNull(window(several, ResourceIds5.ViewIds.container));
        assertEquals("7002", IntentUtils.getString(shadowOf(several).getNextStartedActivity(), "itemId"));
    }

    @Test
    public void courierRowLinksToRatingsAndItsGuideShowsOnce() {
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=5007");
        // The courier guide appears as a separate window the first time the page opens.
        View guide = window(activity, R.id.courier_guider_image);
        assertNotNull(guide);
        long now = SystemClock.uptimeMillis();
        // A touch-down at (1,1) on the guide's root view dismisses it.
        guide.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(window(activity, R.id.courier_guider_image));

        ListView list = list(activity, 0);
        click(list, R.id.courier_vote_up);
        // The rating URL carries pagein 1 for vote up, 2 for vote down and 0 for the portrait.
        assertEquals("https://h5.example.com/courier/rate?mailNo=SF1001&pagein=1", url(activity));
        click(list, R.id.courier_vote_down);
        assertEquals("https://h5.example.com/courier/rate?mailNo=SF1001&pagein=2", url(activity));
        click(list, R.id.courier_portrait);
        assertEquals("https://h5.example.com/courier/rate?mailNo=SF1001&pagein=0", url(activity));

        // The guide has already been shown once, so a page opened later does not show it again.
        TMLogisticsActivity again = open("tmall://page.tm/orderLogistics?id=5007");
        assertNull(window(again, R.id.courier_guider_image));
    }

    @Test
    public void helpBarAndBirdServiceOpenTheirPages() throws Exception {
        // The page fills ${serviceIds} in this template with the package's service ids, giving
        // ids=201 below.
        ConfigCenter.VALUES.put("app_config_data.order",
                new JSONObject("{\"cainiao_service_url\":\"https://h5.example.com/service?ids=${serviceIds}\"}"));
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=5007");

        ViewGroup bar = (ViewGroup) fragment(activity, 0).getView().findViewById(R.id.logistics_action_container);
        List<String> buttons = new ArrayList<String>();
        collect(bar, buttons);
        // collect reads the texts in view-tree order, which fixes the order of the buttons.
        assertEquals("[Online help, Complain, Rate delivery]", buttons.toString());
        ((ViewGroup) bar.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://h5.example.com/logistics/help?mailNo=SF1001", url(activity));
        ((ViewGroup) bar.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("https://h5.example.com/logistics/complain?mailNo=SF1001", url(activity));
        click(list(activity, 0), R.id.img_goto_service_detail);
        assertEquals("https://h5.example.com/service?ids=201", url(activity));

        buttons.clear();
        collect(fragment(activity, 1).getView().findViewById(R.id.logistics_action_container), buttons);
        // The second package's bar shows only the rating button.
        assertEquals("[Rate delivery]", buttons.toString());
    }

    @Test
    public void recommendationsFollowTheTrace() {
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=5007");

        List<String> texts = texts(list(activity, 0).getAdapter());
        // Recommended items come after the last trace line in the list.
        assertTrue(texts.indexOf("Desk lamp") > texts.indexOf("Parcel picked up by the courier"));
    }

    @Test
    public void neitherOrderIdNorWaybillQueriesNothing() {
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics");

        // With neither an id nor a mailNo the page sends no query, so no loading dialog is shown
        // and the empty view stays hidden.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.logistics_empty).getVisibility());
    }

    @Test
    public void unknownOrderShowsTheEmptyView() {
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=9999");

        View empty = activity.findViewById(R.id.logistics_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        List<String> texts = new ArrayList<String>();
        collect(empty, texts);
        assertTrue(texts.contains("The parcel has not been picked up yet"));
        // The loading view is gone once the failed query has been handled.
        assertNull(activity.loadingView);
    }

    @Test
    public void orderWithoutPackagesShowsTheEmptyView() {
        TMLogisticsActivity activity = open("tmall://page.tm/orderLogistics?id=5001");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.logistics_empty).getVisibility());
    }

    /**
     * setup() takes the activity through create, start and resume. The idle then runs the messages
     * these posted, such as the backend answers. The controller is not kept, so the page is not
     * destroyed after the test.
     */
    static TMLogisticsActivity open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        TMLogisticsActivity activity = Robolectric.buildActivity(TMLogisticsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static TMLogisticsFragment fragment(TMLogisticsActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<position>". A
        // page the pager has not created gives null.
        return (TMLogisticsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.logistics_pager + ":" + page);
    }

    static ListView list(TMLogisticsActivity activity, int page) {
        return fragment(activity, page).listView;
    }

    /** Taps the view of that id in the first row of the list that has one. */
    static void click(ListView list, int id) {
        // Each row is built fresh with a null convertView. The tap therefore reaches listeners
        // that the adapter binds in getView, even on rows that are not on screen.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row.findViewById(id) != null) {
                row.findViewById(id).performClick();
                // Runs what the tap posted before returning. The test can then read the started
                // activity at once.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no row holds a view with that id.
        throw new AssertionError("no row has that view");
    }

    /** The URL the last started page was opened with. */
    static String url(TMLogisticsActivity activity) {
        // getNextStartedActivity removes the intent it returns. Two calls in a row read two
        // different starts, and with no start the call gives null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // H5 pages carry their address in the "url" extra. Other pages carry it as the intent
        // data.
        return intent.getStringExtra("url") != null ? intent.getStringExtra("url") : intent.getDataString();
    }

    /** The view of that id in a window the page added on top of itself, or null. */
    static View window(TMLogisticsActivity activity, int id) {
        // Robolectric's window manager lists every root view added to it, including popups and
        // overlays.
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View root : wm.getViews()) {
            // Skips the activity's own decor view, so only windows added on top of the page count.
            if (root != activity.getWindow().getDecorView() && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
    }
}
