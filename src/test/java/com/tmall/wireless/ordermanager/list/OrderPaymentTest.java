/*
 * Drives the order list, opened by its URL, through each way of paying and reads every order's
 * status back from the backend store through status. The static ActionRegistry.payResult is shared
 * with the payment module and decides how each payment the activity starts ends. Tests set 9000
 * where a payment must go through, and notPaid sets the value back after every test so it cannot
 * carry into the next one. Taps go through the base class's click helper on the list adapter.
 */
package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.tmall.wireless.ordermanager.OrderPageTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.OrderApis;
import unnamed.ActionRegistry;
import unnamed.R;

/**
 * Paying (from the button or from the half-screen page's payment form) hands the order to the
 * payment module; only a payment that went through moves the order on (pay → waitSend, confirm
 * receipt → waitRate). Checked unpaid orders are paid
 * together.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest extends OrderPageTest {

    /**
     * Runs after each test, so the pay result a test sets is never the one the next test starts
     * with.
     */
    @After
    public void notPaid() {
        ActionRegistry.payResult = 6001;
    }

    @Test
    public void payingMovesTheOrderToWaitSendOnceThePaymentGoesThrough() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=0");
        // This first Pay runs before the test sets payResult, and 5001 must still be waitPay
        // afterwards.
        click(list(activity).getAdapter(), "Pay", 0);
        assertEquals("waitPay", status("5001"));

        ActionRegistry.payResult = 9000;
        click(list(activity).getAdapter(), "Pay", 0);

        assertEquals("waitSend", status("5001"));
        // The to-pay tab starts with three "Awaiting payment" rows, so two left means 5001 dropped
        // out of the refreshed list.
        assertEquals(2, count(texts(list(activity).getAdapter()), "Awaiting payment"));
    }

    @Test
    public void aPaymentFormFromTheHalfScreenPagePaysTheOrder() {
        ActionRegistry.payResult = 9000;
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=0");
        // Builds the intent the half-screen page would return, with the payment form for order
        // 5002 as JSON under h5_pay_data.
        Intent data = new Intent().putExtra("h5_pay_data",
                "{\"alipayOrderId\":\"20265002\",\"bizOrderId\":\"5002\",\"simplePay\":true,\"signStr\":\"s\",\"payType\":\"0\"}");
        activity.onActivityResult(4099, Activity.RESULT_OK, data);
        // Lets the queued payment and its follow-up work run on the main looper before the status
        // is read.
        idle();

        assertEquals("waitSend", status("5002"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToWaitRate() {
        ActionRegistry.payResult = 9000;
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=1");
        click(list(activity).getAdapter(), "Confirm receipt", 0);

        assertEquals("waitRate", status("5006"));
        assertEquals(1, count(texts(list(activity).getAdapter()), "Shipped"));
    }

    @Test
    public void checkedOrdersArePaidTogether() {
        ActionRegistry.payResult = 9000;
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=0");
        View bar = activity.findViewById(R.id.pay_together_container);
        // The pay-together bar stays hidden until at least one order is checked.
        assertEquals(View.GONE, bar.getVisibility());

        // Checks the boxes of the first two rows; the asserts below show these are 5001 and 5002.
        click(list(activity).getAdapter(), CheckBox.class, 0);
        click(list(activity).getAdapter(), CheckBox.class, 1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        activity.findViewById(R.id.pay_together).performClick();
        idle();

        assertEquals("waitSend", status("5001"));
        assertEquals("waitSend", status("5002"));
        // 5003 was not checked, so paying together leaves it unpaid.
        assertEquals("waitPay", status("5003"));
    }

    /**
     * Reads the status straight from the backend's JSON for the order, not from the screen.
     */
    private static String status(String id) {
        return OrderApis.order(id).get("status").getAsString();
    }
}
