/*
 * Checks the append-comment page opened by URL. One case adds a text and a photo to an item's
 * earlier comment. The other rates one item of an order still waiting for ratings. Each test opens
 * the page through the shared open helper, fills the item cell, taps the commit menu item and runs
 * idle. It then reads what the backend stored and the page's finishing state.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import static com.tmall.wireless.orderlist.ui.ordercomment.TMOrderCommentActivityTest.idle;
import static com.tmall.wireless.orderlist.ui.ordercomment.TMOrderCommentActivityTest.open;
import static com.tmall.wireless.orderlist.ui.ordercomment.TMOrderCommentActivityTest.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.CommentApis;
import backend.OrderApis;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMSubOrderCommentActivityTest {

    /**
     * Runs before each test so every test starts from the seeded backend, whatever an earlier test
     * sent.
     */
    @Before
    public void setUp() {
        Backend.reset();
        // AsyncTasks now run inline on the calling thread. The commit's background work is
        // therefore done before idle() runs its callbacks on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // Add to a finished order's item comment; the earlier comment is shown
    @Test
    public void addsToAnEarlierComment() throws Exception {
        // Without a rateState parameter the page opens in append mode and shows the item's earlier
        // comment.
        TMSubOrderCommentActivity activity = open(TMSubOrderCommentActivity.class,
                "tmall://page.tm/appendOrderRate?id=5010&subId=501001");
        assertEquals("Add to comment", activity.getTitle().toString());
        View history = activity.findViewById(R.id.sub_order_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("Comfortable and true to size.",
                ((TextView) activity.findViewById(R.id.sub_order_history_text)).getText().toString());
        assertEquals("2026-11-20 10:30:00", ((TextView) activity.findViewById(R.id.sub_order_history_time)).getText().toString());
        // The earlier comment in the seed has two pictures, so the history grid's adapter holds
        // two entries.
        assertEquals(2, ((GridView) activity.findViewById(R.id.sub_order_history_pictures)).getAdapter().getCount());
        View cell = activity.findViewById(R.id.sub_order_comment_cell);
        assertEquals("Canvas sneakers", ((TextView) cell.findViewById(R.id.tv_rate_star_desp)).getText().toString());

        ((EditText) cell.findViewById(R.id.et_pick_pic_text_comment)).setText("Still fine after a month");
        // Adds exactly one photo to the cell, which is why the stored append has one picture.
        takePhoto(activity, cell);
        shadowOf(activity).clickMenuItem(R.id.rate_commit);
        // Runs the main-looper callbacks of the commit, so the toast and finish() have happened
        // before the asserts.
        idle();

        assertTrue(activity.isFinishing());
        assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
        // The backend keeps the append under the sub-order id, not the order id.
        JsonObject append = CommentApis.comment("501001").getAsJsonObject("append");
        assertEquals("Still fine after a month", append.get("content").getAsString());
        assertEquals(1, append.getAsJsonArray("pics").size());
    }

    // rateState 0: rate one item of a waitRate order; the order waits for its other item
    @Test
    public void ratesOneItem() {
        TMSubOrderCommentActivity activity = open(TMSubOrderCommentActivity.class,
                "tmall://page.tm/appendOrderRate?id=5009&subId=500902&rateState=0");
        // With rateState=0 there is no earlier comment to show, so the history block is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.sub_order_history).getVisibility());
        ((EditText) activity.findViewById(R.id.et_pick_pic_text_comment)).setText("Nice box");
        shadowOf(activity).clickMenuItem(R.id.rate_commit);
        idle();

        assertTrue(activity.isFinishing());
        // No stars are set in this test, so the stored match score of 5 is the value the page
        // sends by default.
        assertEquals(5, CommentApis.comment("500902").get("match").getAsInt());
        assertEquals("waitRate", OrderApis.order("5009").get("status").getAsString());
    }
}
