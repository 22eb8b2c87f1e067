/*
 * Checks what the order operation buttons do against the seeded backend. Each test opens a list or
 * a detail by URL and taps an operation by its text. It then answers the dialog that follows, if
 * any, and reads the toast, the backend's stored order and the rows the list shows afterwards.
 */
package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.tmall.wireless.ordermanager.OrderPageTest;
import com.tmall.wireless.ordermanager.detail.TMOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.OrderApis;
import unnamed.R;

/**
 * The operation buttons run the template events: a page by URL, a toast, a native reason
 * list then an mtop call, an alert then an mtop call (which closes a detail page), an unknown
 * event through doAny, and a failure shown as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderOperationsTest extends OrderPageTest {

    @Test
    public void cancellingAnUnpaidOrderWithAReasonMovesItOutOfWaitPay() {
        // orderType=0 lists the orders awaiting payment.
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=0");
        click(list(activity).getAdapter(), "Cancel order", 0);

        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the second reason in the list. The backend stores it as cancelReason "2".
        shadowOf(reasons).clickOnItem(1);
        idle();

        assertEquals("The order was cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("canceled", OrderApis.order("5001").get("status").getAsString());
        assertEquals("2", OrderApis.order("5001").get("cancelReason").getAsString());
        // After the cancel, two orders still show "Awaiting payment".
        assertEquals(2, count(texts(list(activity).getAdapter()), "Awaiting payment"));
    }

    @Test
    public void deletingAFinishedOrderRemovesIt() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        // nth = 2 taps the third "Delete order" in the list, which belongs to order 5010.
        click(list(activity).getAdapter(), "Delete order", 2);
        clickDialog("OK");

        assertEquals("The order was deleted", ShadowToast.getTextOfLatestToast());
        assertNull(OrderApis.order("5010"));
        // One completed order is left in the list after the delete.
        assertEquals(1, count(texts(list(activity).getAdapter()), "Completed"));
    }

    @Test
    public void deletingFromTheDetailClosesItWithAResult() {
        TMOrderDetailActivity detail = open(TMOrderDetailActivity.class, "tmall://page.tm/orderDetail?tradeId=5011");
        // The detail's bottom bar is searched directly, because the operation is not a list row.
        tap(find(detail.findViewById(R.id.order_action_container), "Delete order", new int[] {0}));
        clickDialog("OK");

        assertNull(OrderApis.order("5011"));
        assertTrue(detail.isFinishing());
        // The detail finishes with RESULT_OK, so the page that opened it can react.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void urlOperationsOpenTheirPagesAndToastOperationsShowTheirText() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=7");
        click(list(activity).getAdapter(), "Review", 0);
        Intent review = shadowOf(activity).getNextStartedActivity();
        // startsWith is used because the review URL may carry more parameters after subId.
        assertTrue(review.getDataString(), review.getDataString().startsWith("tmall://page.tm/funOrderComment?id=5008&subId=500801"));

        click(list(activity).getAdapter(), "Track parcel", 0);
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertTrue(logistics.toUri(0), logistics.toUri(0).contains("orderLogistics?id=5008"));

        TMOrderListActivity all = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        click(list(all).getAdapter(), "Invoice", 0);
        // This operation starts no page and only shows its text as a toast.
        assertEquals("The invoice was sent to your e-mail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOperationWithoutItsOwnEventRunsDoAny() {
        // orderType=6 lists order 5004, whose "Remind to ship" button has no event of its own.
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=6");
        click(list(activity).getAdapter(), "Remind to ship", 0);
        // A second idle runs what the first one queued.
        idle();

        assertEquals("The seller was reminded to ship", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderApis.order("5004").get("reminded").getAsBoolean());
    }

    @Test
    public void aRefusedOperationShowsTheServerMessage() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=7");
        // The status is changed in the backend after the list has loaded. The row still offers
        // "Delete order", but the server refuses it.
        OrderApis.order("5008").addProperty("status", "waitSend");
        click(list(activity).getAdapter(), "Delete order", 0);
        clickDialog("OK");

        assertEquals("The order status has changed, please refresh", ShadowToast.getTextOfLatestToast());
        // The refused delete leaves the order in the backend.
        assertNotNull(OrderApis.order("5008"));
    }
}
