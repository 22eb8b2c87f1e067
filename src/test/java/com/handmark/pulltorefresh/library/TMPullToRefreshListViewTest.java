package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.tmall.wireless.ui.widget.TMListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TMPullToRefreshListViewTest {

    private TMPullToRefreshListView ptr;
    private TMListView list;
    private ArrayAdapter<String> adapter;
    private final int[] calls = new int[2]; // loads, refreshes

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ptr = new TMPullToRefreshListView(activity);
        list = ptr.getRefreshableView();
        list.enableAutoLoadMore(activity, new TMListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls[0]++;
            }
        });
        ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<TMListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<TMListView> refreshView) {
                calls[1]++;
            }
        });
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        addPage();
        ptr.setAdapter(adapter);
        activity.setContentView(ptr);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addPage() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            rows.add("row " + (adapter.getCount() + i));
        }
        adapter.addAll(rows);
    }

    private void scrollToEnd() {
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(adapter.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reachingTheEndAsksForEachPageOnce() {
        scrollToEnd();
        assertEquals("nothing before the first page's result", 0, calls[0]);

        list.loadMoreOnSuccessWithMore();
        scrollToEnd();
        scrollToEnd();
        assertEquals(1, calls[0]);

        addPage();
        list.loadMoreOnSuccessWithMore();
        scrollToEnd();
        assertEquals(2, calls[0]);

        list.loadMoreOnFinish();
        scrollToEnd();
        assertEquals(2, calls[0]);
    }

    private void drag(float toY) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (float y = 110; y <= toY; y += 10) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullingDownPastTheThresholdRefreshesOnce() {
        drag(120);
        assertEquals("a short pull goes back", 0, calls[1]);

        drag(600);
        assertEquals(1, calls[1]);
        assertTrue(ptr.isRefreshing());

        ptr.onRefreshComplete();
        assertEquals(false, ptr.isRefreshing());
    }
}
