/*
 * Attaches a Recommend block made by RecommendFactory to a plain ListView whose adapter,
 * HostAdapter, holds one row of its own, and checks the rows the block adds and the callbacks it
 * fires. setUp must add the block's recommendView as a footer before any load, because isAttached
 * turns true only then. load sends the source and item ids, then idles the main looper so the rows
 * and events are in place when they are read. events records the callback calls in the order they
 * happen.
 */
package com.tmall.wireless.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.recommend.compat.Adapter;
import com.tmall.wireless.trade.ui.biz.recommend.TradeRecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import unnamed.LoginManager2;
import unnamed.R;
import unnamed.RecommendFactory;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    /** A host list adapter with one row of its own, as the order and logistics lists have. */
    static class HostAdapter extends Adapter<String> {
        /**
         * Every custom method reads this list: setData replaces it, while addData and clearData
         * change the same list in place.
         */
        List<String> rows = new ArrayList<String>();

        /**
         * One custom view type, and every host row uses type 0.
         */
        public int getCustomViewTypeCount() {
            return 1;
        }

        public int getCustomItemViewType(int position) {
            return 0;
        }

        public long getCustomItemId(int position) {
            return position;
        }

        public Object getCustomItem(int position) {
            return rows.get(position);
        }

        public int getCustomCount() {
            return rows.size();
        }

        /**
         * Builds a new TextView on each call and never reuses convertView.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            TextView tv = new TextView(parent.getContext());
            tv.setText(rows.get(position));
            return tv;
        }

        public Object getData() {
            return rows;
        }

        public void setData(List<String> list) {
            rows = list;
        }

        public void addData(List<String> list) {
            rows.addAll(list);
        }

        public void clearData() {
            rows.clear();
        }
    }

    private Activity activity;
    private ListView list;
    private HostAdapter adapter;
    private Recommend recommend;
    /**
     * Filled by the callback in setUp, one entry per call, in the order of the calls.
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        Backend.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        adapter = new HostAdapter();
        adapter.rows.add("Order 1");
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Makes the block for the TRADE_ORDER_DETAIL source, with adapter as the host whose rows
        // stay above it.
        recommend = RecommendFactory.create(activity, "TRADE_ORDER_DETAIL", adapter);
        recommend.setEnabled(true);
        recommend.callback = new Recommend.Callback() {
            public void onStart() {
                events.add("start");
            }

            public void onComplete(boolean success, Object data) {
                events.add("complete " + success);
            }

            public void onLoaded(Object data) {
                events.add("loaded");
            }

            public void onFailed(Object data) {
                events.add("failed");
            }

            public void onViewCreated(View view) {
                events.add("view");
            }
        };
        // The block counts as attached only once its view sits in the list, so adding it as a
        // footer is what makes it attached.
        assertFalse(recommend.isAttached());
        list.addFooterView(recommend.recommendView);
        assertTrue(recommend.isAttached());
    }

    private void load(String itemIds) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("source", "TRADE_ORDER_DETAIL");
        params.put("itemIds", itemIds);
        recommend.load(params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh view at that position from the list's own adapter, which includes the footer,
     * not from HostAdapter alone.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The block lists catalogue items under the host rows, leaving out the page's own items. */
    @Test
    public void showsItemsUnderTheHostRowsAndOpensMore() {
        // 3003 and 5003 are the page's own items, so none of them may appear among the
        // recommendations.
        load("3003;5003");
        // host row + title + 8 rows of two items + the anchor footer
        assertEquals(1 + 1 + 8 + 1, list.getAdapter().getCount());
        // Row 0 is the host row and row 1 the title, so row 2 is the first row of two items.
        View first = row(2).findViewById(R.id.tm_trade_recommend_row_left);
        assertEquals("Cotton bath towel", ((TextView) first.findViewById(R.id.tm_trade_recommend_item_title)).getText().toString());
        View second = row(2).findViewById(R.id.tm_trade_recommend_row_right);
        assertEquals("Ceramic mug", ((TextView) second.findViewById(R.id.tm_trade_recommend_item_title)).getText().toString());
        // A successful load fires start, loaded, complete true and then view, in that order.
        assertEquals("[start, loaded, complete true, view]", events.toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("3001", detail.getStringExtra("itemId"));

        // The title row's "more" opens TradeRecommendActivity with the same item ids that were
        // loaded.
        row(1).findViewById(R.id.tm_trade_recommend_title_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeRecommendActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("3003;5003", more.getStringExtra("itemIds"));
    }

    /** A failed request leaves only the host rows and tells the host. */
    @Test
    public void failureLeavesTheHostRowsAlone() {
        // Logging out makes the request fail; finally logs back in even if load throws.
        LoginManager2.logout();
        try {
            load("");
        } finally {
            LoginManager2.login();
        }
        // After a failure only the host row and the anchor footer remain: no title and no item
        // rows.
        assertEquals(1 + 1, list.getAdapter().getCount());
        assertEquals("[start, failed, complete false]", events.toString());
    }
}
