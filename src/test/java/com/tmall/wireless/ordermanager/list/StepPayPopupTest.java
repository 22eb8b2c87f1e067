/*
 * Taps "Pay balance" on an unpaid pre-sale order in the to-pay tab, then finds the PopupWindow the
 * app shows through Robolectric's shadow of the application. It reads the popup's title, its
 * adapter rows and the buttons in its op view. With payResult set to 9000, it taps the popup's own
 * Pay balance button, after which the popup must close and order 5003 must move to waitSend.
 * notPaid resets the shared pay result after each test.
 */
package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tmall.wireless.ordermanager.OrderPageTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.OrderApis;
import unnamed.ActionRegistry;
import unnamed.R;

/**
 * "pay balance" on a pre-sale order shows the balance popup with its rows and buttons; its
 * pay button pays the balance, "not now" closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StepPayPopupTest extends OrderPageTest {

    @After
    public void notPaid() {
        ActionRegistry.payResult = 6001;
    }

    @Test
    public void balancePopupShowsTheStepsAndPaysTheBalance() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=0");
        click(list(activity).getAdapter(), "Pay balance", 0);

        // The shadow application records each popup window that is shown; the latest one is the
        // balance popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("Pay the balance", ((TextView) content.findViewById(R.id.step_pay_title)).getText().toString());
        List<String> rows = texts(((ListView) content.findViewById(R.id.step_pay_listview)).getAdapter());
        assertTrue(rows.contains("¥50.00 paid"));
        assertTrue(rows.contains("Balance period"));
        List<String> buttons = new ArrayList<String>();
        collect(content.findViewById(R.id.steppay_op_view), buttons);
        // collect returns the button texts in view order, so this also checks that Pay balance
        // comes before Not now.
        assertEquals("[Pay balance, Not now]", buttons.toString());

        ActionRegistry.payResult = 9000;
        // Searches only inside the popup's op view, so the list row's button with the same text is
        // not the one clicked.
        find(content.findViewById(R.id.steppay_op_view), "Pay balance", new int[] {0}).performClick();
        idle();

        assertFalse(popup.isShowing());
        assertEquals("waitSend", OrderApis.order("5003").get("status").getAsString());
    }
}
