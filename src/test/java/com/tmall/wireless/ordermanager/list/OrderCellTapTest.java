/*
 * Checks where taps in the order list and the order detail lead. The list opened with orderType=4
 * holds the shop name, a service tag and a banner with a Close button. The detail of order 5006
 * holds an item row and the logistics line. Each tap goes through OrderPageTest.click, and the
 * test then reads the started intent or the list's new state.
 */
package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.tmall.wireless.ordermanager.OrderPageTest;
import com.tmall.wireless.ordermanager.detail.TMOrderDetailActivity;
import com.tmall.wireless.trade.ui.service.ServiceDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

/**
 * Tapping the shop opens the shop, an item on the detail opens the item, an item's services open the service drawer, the banner's
 * close removes it, and the detail's logistics line opens the order's logistics.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCellTapTest extends OrderPageTest {

    @Test
    public void cellsOpenTheirPages() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        // The shop's page is identified by its id, 2005, in the started intent.
        click(list(activity).getAdapter(), "Green Tea House", 0);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertTrue(shop.toUri(0), shop.toUri(0).contains("2005"));

        // The service tag starts no activity. It puts a ServiceDetailFragment into the drawer's
        // content container.
        click(list(activity).getAdapter(), "Free returns", 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.drawer_layout_content)
                instanceof ServiceDetailFragment);

        // Counted first, since closing the banner removes exactly one row.
        int rows = list(activity).getAdapter().getCount();
        click(list(activity).getAdapter(), "Close", 0);
        assertEquals(rows - 1, list(activity).getAdapter().getCount());

        TMOrderDetailActivity detail = open(TMOrderDetailActivity.class, "tmall://page.tm/orderDetail?tradeId=5006");
        // The item row's intent names the item detail with itemId 7003.
        click(((ListView) detail.findViewById(R.id.order_detail)).getAdapter(), "Running shoes", 0);
        Intent item = shadowOf(detail).getNextStartedActivity();
        assertTrue(item.toUri(0), item.toUri(0).contains("itemDetail?itemId=7003"));
        // The logistics line opens the logistics page for this order's id.
        click(((ListView) detail.findViewById(R.id.order_detail)).getAdapter(), "Out for delivery", 0);
        Intent logistics = shadowOf(detail).getNextStartedActivity();
        assertTrue(logistics.toUri(0), logistics.toUri(0).contains("orderLogistics"));
        assertTrue(logistics.toUri(0), logistics.toUri(0).contains("5006"));
    }
}
