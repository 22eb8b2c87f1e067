/*
 * Checks that the purchase test screen starts with default API names and versions, and that values
 * typed into it reappear, trimmed, when a new instance of the screen opens, while untouched fields
 * keep their defaults.
 */
package com.tmall.wireless.mbuy.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMPurchaseTestActivityTest {

    private static String text(TMPurchaseTestActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsAreShownWhenTheScreenOpensAgain() {
        // setupActivity runs the activity through create, start and resume, so its fields are
        // already filled when read.
        TMPurchaseTestActivity first = Robolectric.setupActivity(TMPurchaseTestActivity.class);
        assertEquals("mtop.trade.buildOrder", text(first, R.id.order_build_api_input));
        assertEquals("4.0", text(first, R.id.order_detail_verison_input));

        ((EditText) first.findViewById(R.id.order_adjust_api_input)).setText(" mtop.trade.adjust2 ");
        ((EditText) first.findViewById(R.id.order_list_verison_input)).setText("5.0");

        // Opens a second, separate instance; it can only show the edits if the first instance
        // stored them somewhere outside itself.
        TMPurchaseTestActivity second = Robolectric.setupActivity(TMPurchaseTestActivity.class);
        // The value was typed with a space on each side, so the screen must trim it when it saves
        // or when it reloads.
        assertEquals("mtop.trade.adjust2", text(second, R.id.order_adjust_api_input));
        assertEquals("5.0", text(second, R.id.order_list_verison_input));
        assertEquals("mtop.trade.createOrder", text(second, R.id.order_create_api_input));
    }
}
