/*
 * Checks the order detail page opened by URL. It reads the texts of the detail list's rows and the
 * bottom action bar for a shipped order. It then extends the receipt through the bar and a
 * confirmation dialog. For an unknown trade id it checks that the page closes with the server's
 * message.
 */
package com.tmall.wireless.ordermanager.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.tmall.wireless.ordermanager.OrderPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * An order opened by URL shows its title, address, logistics line, items, pay detail and the
 * bottom-bar buttons; an unknown order closes the page with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class TMOrderDetailActivityTest extends OrderPageTest {

    @Test
    public void shippedOrderShowsItsDetail() {
        TMOrderDetailActivity activity = open(TMOrderDetailActivity.class, "tmall://page.tm/orderDetail?tradeId=5006&archive=false");

        // The title is read from the action bar, not from the list.
        assertEquals("Order details", activity.getActionBar().getTitle().toString());
        ListView list = (ListView) activity.findViewById(R.id.order_detail);
        List<String> texts = texts(list.getAdapter());
        assertTrue(texts.contains("Shipped"));
        assertTrue(texts.contains("Li Lei"));
        assertTrue(texts.contains("Out for delivery"));
        assertTrue(texts.contains("Running shoes"));
        assertTrue(texts.contains("¥399.00"));
        // The order id shows among the rows as a text of its own.
        assertTrue(texts.contains("5006"));
        List<String> bar = new ArrayList<String>();
        collect(activity.findViewById(R.id.order_action_container), bar);
        // The bar's buttons are listed in view-tree order.
        assertEquals("[Confirm receipt, Extend receipt, Track parcel]", bar.toString());
    }

    @Test
    public void extendingReceiptReloadsTheDetailWithoutAddingBlankSpace() {
        TMOrderDetailActivity activity = open(TMOrderDetailActivity.class, "tmall://page.tm/orderDetail?tradeId=5006");
        ListView list = (ListView) activity.findViewById(R.id.order_detail);
        // Taken before the extension, to compare after the reload.
        int footers = list.getFooterViewsCount();

        // find searches only the bar's subtree, so an equal text in the list cannot be matched.
        tap(find(activity.findViewById(R.id.order_action_container), "Extend receipt", new int[] {0}));
        clickDialog("OK");

        assertEquals("Receipt time extended by 3 days", ShadowToast.getTextOfLatestToast());
        // The reload must leave the footer count unchanged. Adding footers on each load would grow
        // it.
        assertEquals(footers, list.getFooterViewsCount());
    }

    @Test
    public void unknownOrderClosesWithTheMessage() {
        // Trade id 404 is not in the backend, so the query fails with a message.
        TMOrderDetailActivity activity = open(TMOrderDetailActivity.class, "tmall://page.tm/orderDetail?tradeId=404");

        assertEquals("The order does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
