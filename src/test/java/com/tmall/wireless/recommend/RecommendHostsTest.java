/*
 * Opens each page that hosts the recommended items by its URL through Navigator2, as the app
 * would, and finds the first ListView in the resulting window. firstItemRow treats the first
 * adapter row whose item is a List as the start of the recommended rows. The asserts only bound
 * that position, so the page's own rows must come first. Backend.reset runs before each test and
 * restores the cart that one test empties.
 */
package com.tmall.wireless.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import backend.CartApis;
import unnamed.Navigator2;

/** The "guess you like" rows under the pages that host them. */
@RunWith(RobolectricTestRunner.class)
public class RecommendHostsTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Navigator2 records the started intent on the shadow application. The activity class is
     * loaded by the component's name and built by Robolectric, and idling lets the page's loads
     * finish before the list is searched.
     */
    private static ListView open(String page) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator2.from(app).to(page).start();
        Intent intent = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return findList(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order, returning the first ListView found, or null when the
     * window has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Position of the first row of recommended items, or -1. */
    private static int firstItemRow(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Among the host rows, only a row of recommended items has a List as its item.
            if (adapter.getItem(i) instanceof List) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void cartShowsThemUnderItsRowsAndWhenEmpty() throws Exception {
        // With its seeded lines, the cart lists more than five rows before the recommendations.
        assertTrue(firstItemRow(open("cart")) > 5);
        // lines() is edited in place, so removing from index 0 until it is empty clears the
        // backend cart for the second open.
        while (CartApis.lines().size() > 0) {
            CartApis.lines().remove(0);
        }
        assertTrue(firstItemRow(open("cart")) >= 0);
    }

    @Test
    public void orderDetailShowsThemUnderItsContent() throws Exception {
        assertTrue(firstItemRow(open("tmall://page.tm/orderDetail?tradeId=5006&archive=false")) > 5);
    }

    @Test
    public void logisticsPageShowsThemUnderItsContent() throws Exception {
        assertTrue(firstItemRow(open("tmall://page.tm/orderLogistics?id=5009")) > 3);
    }

    /** The order list loads them when it has no order, and keeps them on showing. */
    @Test
    public void orderListWithoutOrdersShowsThem() throws Exception {
        // A search key that matches no order leaves the list without orders.
        ListView list = open("tmall://page.tm/orderList?orderType=4&search_key_words=nothing-like-this");
        int first = firstItemRow(list);
        assertTrue(first >= 0);
        // The rows after the first recommended one, minus footers, must number 8. For example,
        // with first = 2, 11 rows and 1 footer: 11 - 2 - 1 = 8.
        assertEquals(8, list.getAdapter().getCount() - first - list.getFooterViewsCount());
    }
}
