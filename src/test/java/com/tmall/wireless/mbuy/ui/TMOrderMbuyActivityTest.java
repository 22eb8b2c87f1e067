package com.tmall.wireless.mbuy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMOrderMbuyActivityTest {

    @Before
    public void reset() {
        Backend.reset();
    }

    static TMOrderMbuyActivity open(String itemId, String skuId, String quantity) {
        Intent intent = new Intent().putExtra("item_id", itemId).putExtra("sku_id", skuId)
                .putExtra("item_quantity", quantity);
        TMOrderMbuyActivity activity = Robolectric.buildActivity(TMOrderMbuyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of every list row and of the bottom bar, one string. */
    static String screen(TMOrderMbuyActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        StringBuilder out = new StringBuilder();
        texts(list, out);
        texts(activity.findViewById(R.id.v_bottom), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void buyNowShowsAddressItemDeliveryCouponAndTotal() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        String screen = screen(activity);

        assertTrue(screen, screen.contains("建国门外大街1号"));
        assertTrue(screen, screen.contains("电热水壶 1.7L"));
        assertTrue(screen, screen.contains("¥99.00"));
        assertTrue(screen, screen.contains("快递 ¥10.00"));
        assertTrue(screen, screen.contains("店铺优惠"));
        assertEquals("¥109.00", ((TextView) activity.findViewById(R.id.v_bottom).findViewById(R.id.tv_price))
                .getText().toString());
    }
}
