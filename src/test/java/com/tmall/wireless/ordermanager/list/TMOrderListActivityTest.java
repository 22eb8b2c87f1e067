package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import unnamed.R;

/**
 * J1: the order list opened by URL shows the seeded orders with their shops, items, totals and
 * buttons, by tab, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class TMOrderListActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void allTabShowsEveryOrderPageByPage() {
        TMOrderListActivity activity = open("tmall://page.tm/orderList?orderType=4");
        TMListView list = list(activity);

        List<String> texts = texts(list.getAdapter());
        assertTrue(texts.contains("Green Tea House"));
        assertTrue(texts.contains("Longjing green tea 250g"));
        assertTrue(texts.contains("Awaiting payment"));
        assertTrue(texts.contains("Pay"));
        assertTrue(texts.contains("¥336.00"));
        assertTrue(texts.contains("Track parcel"));
        assertEquals(10, count(texts, "Kids Toy World", "Green Tea House", "City Shoes Store", "Home Kitchen Shop"));

        ((TMListView.OnLoadMoreListener) fragment(activity)).onLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        texts = texts(list.getAdapter());
        assertEquals(12, count(texts, "Kids Toy World", "Green Tea House", "City Shoes Store", "Home Kitchen Shop"));
        assertTrue(texts.contains("Cancelled"));
    }

    @Test
    public void waitPayTabShowsOnlyUnpaidOrders() {
        TMOrderListActivity activity = open("tmall://page.tm/orderList?orderType=0");

        List<String> texts = texts(list(activity).getAdapter());
        assertEquals(3, count(texts, "Awaiting payment"));
        assertFalse(texts.contains("Awaiting shipment"));
        assertFalse(texts.contains("Completed"));
        assertEquals("To pay", activity.getActionBar().getTitle().toString());
    }

    static TMOrderListActivity open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        TMOrderListActivity activity = Robolectric.buildActivity(TMOrderListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static TMOrderListFragment fragment(TMOrderListActivity activity) {
        return (TMOrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    }

    static TMListView list(TMOrderListActivity activity) {
        return (TMListView) fragment(activity).mPullToRefreshListView.getRefreshableView();
    }

    /** The texts of every row the list adapter makes, in order. */
    static List<String> texts(ListAdapter adapter) {
        List<String> texts = new ArrayList<String>();
        ViewGroup parent = new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, parent), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static int count(List<String> texts, String... values) {
        int n = 0;
        for (String text : texts) {
            for (String value : values) {
                if (value.equals(text)) {
                    n++;
                }
            }
        }
        return n;
    }
}
