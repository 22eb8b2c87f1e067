/*
 * Checks the order detail's contact rows for order 5006. The chat row starts a chat page naming
 * the seller, and the call row opens a confirmation dialog whose button starts the dialer with the
 * shop's number.
 */
package com.tmall.wireless.ordermanager.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.tmall.wireless.ordermanager.OrderPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

/**
 * The detail's contact row opens a chat with the seller, and its call row dials the shop
 * after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSellerTest extends OrderPageTest {

    @Test
    public void contactRowChatsWithOrCallsTheSeller() {
        TMOrderDetailActivity activity = open(TMOrderDetailActivity.class, "tmall://page.tm/orderDetail?tradeId=5006");
        ListView list = (ListView) activity.findViewById(R.id.order_detail);

        // "Contact seller" is a row text. The tap climbs to the row's clickable view.
        click(list.getAdapter(), "Contact seller", 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertTrue(chat.toUri(0), chat.toUri(0).contains("wxsession"));
        assertTrue(chat.toUri(0), chat.toUri(0).contains("cityshoes"));

        click(list.getAdapter(), "Call seller", 0);
        // The dialog's title repeats "Call seller", so clickDialog skips the title and taps the
        // button.
        clickDialog("Call seller");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the number in the dialer, and the data carries the shop's
        // phone as a tel: URI.
        assertEquals("tel:021-6600-2002", dial.getDataString());
    }
}
