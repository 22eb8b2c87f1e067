/*
 * Starts TradeRecommendActivity from an Intent whose extras name the item ids, title and source,
 * lays out its full-screen ListView, and checks paging and adding to the cart. scrollToEnd selects
 * the last row and re-lays out the list, which is what lets the activity request and append the
 * next page before the count is read. The cart test opens the SKU panel from a row's cart button,
 * picks a SKU by its label and compares cart quantities before and after.
 */
package com.tmall.wireless.trade.ui.biz.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.CartApis;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TradeRecommendActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the same backend state, so cart quantities and page contents do
        // not depend on test order.
        Backend.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls to the last row. */
    private static void scrollToEnd(ListView list) {
        // getCount() - 1 is the last row's position; layout and idle afterwards let the list reach
        // that row and the next page arrive before returning.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        idle();
    }

    /** The full-screen list shows the first page and loads the next one at the end of the list. */
    @Test
    public void showsAPageAndLoadsTheNextOnScrolling() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecommendActivity.class)
                .putExtra("title", "More for you").putExtra("source", "page_order_detail").putExtra("itemIds", "3001;5001");
        TradeRecommendActivity activity = Robolectric.buildActivity(TradeRecommendActivity.class, intent).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.tm_trade_recommend_fullscreen_listview);
        // Each row holds two items, so 8 rows are a first page of 16; three pages are 48 of the 51
        // items.
        assertEquals(8, list.getAdapter().getCount());

        scrollToEnd(list);
        assertEquals(16, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(24, list.getAdapter().getCount());
        // the fourth page holds the last 3 of the 51 items: the odd one gets a row of its own
        scrollToEnd(list);
        assertEquals(26, list.getAdapter().getCount());
        // The title comes from the "title" extra.
        assertEquals("More for you", activity.getTitle().toString());
    }

    /** The shown view with this text under root. */
    private static View find(View root, String text) {
        // Same depth-first search as in the SKU tests: hidden subtrees are skipped and the first
        // matching TextView wins.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long quantity(String itemId, String skuId) {
        // Sums the quantity over every matching line, so the result holds whether the cart merges
        // a repeat add into one line or adds a second; 0 when absent.
        long n = 0;
        for (JsonElement e : CartApis.lines()) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("itemId").getAsString().equals(itemId) && line.get("skuId").getAsString().equals(skuId)) {
                n += line.get("quantity").getAsLong();
            }
        }
        return n;
    }

    /** A recommended item's cart button opens the SKU panel, which adds the chosen SKU to the cart. */
    @Test
    public void cartButtonAddsTheItemThroughTheSkuPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecommendActivity.class)
                .putExtra("itemIds", "3001");
        TradeRecommendActivity activity = Robolectric.buildActivity(TradeRecommendActivity.class, intent).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.tm_trade_recommend_fullscreen_listview);
        // Read before the add so the assertion checks only the increase of 1, whatever the cart
        // already held.
        long before = quantity("3002", "30022");
        // The cart button sits in the left cell of the first row; the test expects it to open the
        // panel for item 3002.
        list.getChildAt(0).findViewById(R.id.tm_trade_recommend_row_left)
                .findViewById(R.id.tm_trade_recommend_item_cart).performClick();
        idle();
        View root = activity.getWindow().getDecorView();
        find(root, "500 ml  ¥32.00").performClick();
        idle();
        find(root, "Add to cart").performClick();
        idle();
        assertEquals(before + 1, quantity("3002", "30022"));
        // A null here means the panel's button is no longer shown, so the panel closed while the
        // list stays visible.
        assertEquals(null, find(root, "Add to cart"));
        assertTrue(list.isShown());
    }
}
