package com.tmall.wireless.trade.ui.biz.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TradeRecommendActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls to the last row. */
    private static void scrollToEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        idle();
    }

    /** J5: the full-screen list shows the first page and loads the next one at the end of the list. */
    @Test
    public void showsAPageAndLoadsTheNextOnScrolling() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecommendActivity.class)
                .putExtra("title", "More for you").putExtra("source", "page_order_detail").putExtra("itemIds", "5001");
        TradeRecommendActivity activity = Robolectric.buildActivity(TradeRecommendActivity.class, intent).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.tm_trade_recommend_fullscreen_listview);
        assertEquals(8, list.getAdapter().getCount());

        scrollToEnd(list);
        assertEquals(16, list.getAdapter().getCount());
        // the third page holds the last 7 of the 39 items: the odd one gets a row of its own
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("More for you", activity.getTitle().toString());
    }
}
