/*
 * Robolectric tests of the order confirmation page TMOrderMbuyActivity, run against the Backend
 * fake whose BuyApis, CartApis and OrderApis records the tests read afterwards. open() builds the
 * page from item, sku and quantity extras. screen(), row() and rowWithText() first lay the order
 * list out tall enough for a child view per row, then read texts or find views, and panel() does
 * the same for the latest popup. Each test taps a row, button or panel entry, lets the main looper
 * run the posted work, then checks the total, the visible texts, a toast, a dialog or the created
 * orders.
 */
package com.tmall.wireless.mbuy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.BuyApis;
import backend.CartApis;
import backend.OrderApis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import java.time.Duration;

import com.google.gson.JsonElement;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.ui.TMAddressEditActivity;
import com.tmall.wireless.ordermanager.OrderPageTest;
import com.tmall.wireless.ordermanager.detail.TMOrderDetailActivity;
import com.tmall.wireless.ordermanager.list.TMOrderListActivity;
import com.tmall.wireless.ordermanager.list.TMOrderListFragment;

import unnamed.ActionRegistry;
import unnamed.QuantityDialog;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMOrderMbuyActivityTest {

    @Before
    public void reset() {
        // Runs before each test; the exact counts of BuyApis.createdOrders asserted below (empty,
        // one, two) assume each test starts from this reset.
        Backend.reset();
    }

    static TMOrderMbuyActivity open(String itemId, String skuId, String quantity) {
        // All three extras go in as strings, the quantity included.
        Intent intent = new Intent().putExtra("item_id", itemId).putExtra("sku_id", skuId)
                .putExtra("item_quantity", quantity);
        TMOrderMbuyActivity activity = Robolectric.buildActivity(TMOrderMbuyActivity.class, intent).setup().get();
        // Idles after setup so the work the page queues while starting has run before a test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of every list row and of the bottom bar, one string. */
    static String screen(TMOrderMbuyActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv);
        // A ListView only creates child views for rows that fit its height, so the list is
        // measured and laid out at an exact 1080 by 6000 pixels; a shorter height would leave
        // later rows out of both the text and the row lookups.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        StringBuilder out = new StringBuilder();
        // The list comes first and the bottom bar second, and each text ends in a newline, so
        // tests can match a label directly followed by its value, such as Packaging then Plain
        // box.
        texts(list, out);
        texts(activity.findViewById(R.id.v_bottom), out);
        return out.toString();
    }

    /**
     * Does not lay the view out itself, so it suits dialogs and panels the caller has already
     * measured or that lay themselves out.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE adds nothing and its children are not visited, so
        // hidden rows such as a closed cascade cannot match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons, check boxes and edit texts are TextViews too, so their texts are collected as
        // well; a TextView is appended before any children are visited.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view of the id among the list rows (the list laid out tall enough for all). */
    static View row(TMOrderMbuyActivity activity, int id) {
        // Called only for its layout side effect, so that the rows exist as children; the returned
        // text is dropped.
        screen(activity);
        // findViewById returns the first match in depth-first order, so with a repeated id this is
        // the first row that has it, for example the first item's increase button.
        return ((ListView) activity.findViewById(R.id.lv)).findViewById(id);
    }

    /** The list row that shows the text. */
    static View rowWithText(TMOrderMbuyActivity activity, String text) {
        screen(activity);
        ListView list = (ListView) activity.findViewById(R.id.lv);
        // Rows are checked top to bottom and the first whose collected text contains the substring
        // wins, so a label alone also finds a row that shows its value too.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            texts(list.getChildAt(i), texts);
            if (texts.toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String total(TMOrderMbuyActivity activity) {
        // The total is read from the bottom bar's price view, not from the list.
        return ((TextView) activity.findViewById(R.id.v_bottom).findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void buyNowShowsAddressItemDeliveryCouponAndTotal() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        String screen = screen(activity);

        assertTrue(screen, screen.contains("建国门外大街1号"));
        assertTrue(screen, screen.contains("Electric kettle 1.7 L"));
        assertTrue(screen, screen.contains("¥99.00"));
        assertTrue(screen, screen.contains("Express ¥10.00"));
        assertTrue(screen, screen.contains("Shop coupon"));
        // 109.00 is the 99.00 item price plus the 10.00 express fare, so the listed shop coupon is
        // not yet deducted; tapping it in the coupon test brings the total to 104.00.
        assertEquals("¥109.00", total(activity));
    }

    @Test
    public void raisingTheQuantitySendsAnAdjustAndTheTotalFollows() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        row(activity, R.id.iv_increase).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the adjust for quantity 2 the total is 2 × 99.00 + 10.00 fare = 208.00.
        assertEquals("¥208.00", total(activity));
        assertEquals("2", ((TextView) row(activity, R.id.tv_num)).getText().toString());
    }

    @Test
    public void submitNeedsTheTermsThenCreatesTheOrderAndPays() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        activity.findViewById(R.id.btn_sumit).performClick();
        // The page smooth-scrolls to the terms row; Robolectric's clock never ends that scroll.
        ((ListView) activity.findViewById(R.id.lv)).smoothScrollBy(0, 0);
        // The terms toast appears and the empty createdOrders list shows that no order was
        // created.
        assertEquals("Please agree to the extended warranty terms first", ShadowToast.getTextOfLatestToast());
        assertTrue(BuyApis.createdOrders.isEmpty());

        // Tapping the terms row is what ticks the agreement; submit then passes that check.
        rowWithText(activity, "I agree to the extended warranty terms").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, BuyApis.createdOrders.size());
        // The status stays waitPay here, whereas aPaidOrderMovesOnToWaitSend sets
        // ActionRegistry.payResult to 9000 and sees waitSend.
        assertEquals("waitPay", OrderApis.order(BuyApis.createdOrders.get(0)).get("status").getAsString());
        com.google.gson.JsonObject waitPay = new com.google.gson.JsonObject();
        waitPay.addProperty("tabCode", "waitPay");
        // Calls the fake backend directly for the bought list of tab waitPay, which must hold the
        // new order id and the item title.
        String list = Backend.call("mtop.order.queryBoughtList", "4.0", waitPay).toString();
        assertTrue(list, list.contains(BuyApis.createdOrders.get(0)) && list.contains("Electric kettle 1.7 L"));
        assertTrue(activity.isFinishing());
        // After a successful submit the page finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void choosingAnotherDeliveryOptionChangesTheFare() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        rowWithText(activity, "Express ¥10.00").performClick();
        // The delivery options open in a popup whose list is laid out at its own size so its rows
        // exist as children before the second option's box is tapped.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_list);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 2000);
        options.getChildAt(1).findViewById(R.id.cb_check).performClick();
        // idleFor moves the looper clock 300 ms on, so tasks posted with a delay up to that long
        // also run, which idle() alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // With the second option the total is 99.00 + 20.00 EMS fare = 119.00.
        assertEquals("¥119.00", total(activity));
        assertTrue(screen(activity).contains("EMS ¥20.00"));
    }

    @Test
    public void cartCheckoutListsTheLinesAndSubmitTakesThemOutOfTheCart() {
        // A cart checkout has no item extras: order type 2 and the cart ids joined by commas, so
        // open() is not used.
        Intent intent = new Intent().putExtra("order_type", "2").putExtra("carts_id", "801,802,806");
        TMOrderMbuyActivity activity = Robolectric.buildActivity(TMOrderMbuyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String screen = screen(activity);
        // A shop name followed directly by its first line shows that the lines are grouped under
        // their shop.
        assertTrue(screen, screen.contains("Home Living Store\nCotton bath towel"));
        assertTrue(screen, screen.contains("Ceramic mug"));
        assertTrue(screen, screen.contains("Sports Outlet\nSports socks"));
        assertEquals("¥182.80", total(activity));

        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Two created orders, one for each of the two shops shown.
        assertEquals(2, BuyApis.createdOrders.size());
        for (JsonElement line : CartApis.lines()) {
            String cartId = line.getAsJsonObject().get("cartId").getAsString();
            // None of the submitted cart ids may remain among the cart lines.
            assertTrue(cartId, !cartId.equals("801") && !cartId.equals("802") && !cartId.equals("806"));
        }
        com.google.gson.JsonObject waitPay = new com.google.gson.JsonObject();
        waitPay.addProperty("tabCode", "waitPay");
        String list = Backend.call("mtop.order.queryBoughtList", "4.0", waitPay).toString();
        assertTrue(list, list.contains("Home Living Store") && list.contains("Sports Outlet"));
    }

    @Test
    public void anotherDeliveryAddressFromThePickerIsAppliedByAnAdjust() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        rowWithText(activity, "建国门外大街1号").performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker gets the current address id as a string extra and a data URL naming the
        // address select page.
        assertEquals("10001", picker.getStringExtra("selected_address_id"));
        assertTrue(picker.getData().toString().contains("addressSelect"));

        // The result carries the chosen id as a long, while the picker was handed a string.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_address_id", 10002L));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(activity).contains("北山路23号"));
    }

    @Test
    public void quantityStopsAtTheLimitsWithAToast() {
        TMOrderMbuyActivity activity = open("30001", "40002", "3");
        row(activity, R.id.iv_increase).performClick();
        assertEquals("已达到最大购买数量", ShadowToast.getTextOfLatestToast());
        activity = open("30001", "40002", "1");
        row(activity, R.id.iv_decrease).performClick();
        assertEquals("当前已经是最小购买数量", ShadowToast.getTextOfLatestToast());
        // Item 30001 with sku 40002 holds 3 at most; at quantity 1 the total is 119.00, consistent
        // with a 109.00 unit price plus 10.00 fare.
        assertEquals("¥119.00", total(activity));

        row(activity, R.id.tv_num).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuantityDialog dialog = (QuantityDialog) activity.getFragmentManager().findFragmentByTag("");
        // quantityEdit is written directly, as typing 9 would, and confirmed with the dialog's own
        // button.
        dialog.quantityEdit.setText("9");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已达到最大购买数量", ShadowToast.getTextOfLatestToast());
        // The typed 9 is clamped to the limit of 3 with the maximum toast: 3 × 109.00 + 10.00 =
        // 337.00.
        assertEquals("¥337.00", total(activity));
    }

    @Test
    public void aQuantityOverTheStockIsRefusedAndClosesThePage() {
        // Quantity 5 exceeds the stock of 3, so the page shows its refusal dialog during startup.
        TMOrderMbuyActivity activity = open("30001", "40002", "5");
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(content).contains("Quantity out of range; 3 in stock"));

        ArrayList<View> ok = new ArrayList<View>();
        // findViewsWithText matches case-insensitive substrings, so the list may hold more than
        // one view; the first match is taken as the OK button.
        content.findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheCouponUsesItAndTheTotalDrops() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        rowWithText(activity, "Shop coupon").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The coupon takes 5.00 off: 109.00 becomes 104.00, matching the -¥5.00 in the coupon
        // detail test.
        assertEquals("¥104.00", total(activity));
    }

    @Test
    public void theCreatedOrderChargesThePageTotalWithAndWithoutTheCoupon() {
        for (boolean coupon : new boolean[] {true, false}) {
            TMOrderMbuyActivity activity = open("30001", "40001", "2");
            if (coupon) {
                rowWithText(activity, "Shop coupon").performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            String total = total(activity);
            // At quantity 2 the total is 2 × 99.00 + 10.00 = 208.00, or 203.00 with the 5.00
            // coupon.
            assertEquals(coupon ? "¥203.00" : "¥208.00", total);
            rowWithText(activity, "I agree to the extended warranty terms").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.btn_sumit).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // createdOrders is not reset between the two loop rounds, so each round takes the last
            // order it created.
            String id = BuyApis.createdOrders.get(BuyApis.createdOrders.size() - 1);
            // The order list is opened by its deep link with orderType=0; its fragment is found in
            // content_fragment.
            TMOrderListFragment list = (TMOrderListFragment) Robolectric.buildActivity(TMOrderListActivity.class, new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("tmall://page.tm/orderList?orderType=0"))).setup().get().getSupportFragmentManager()
                    .findFragmentById(R.id.content_fragment);
            shadowOf(Looper.getMainLooper()).idle();
            // The list and then the detail page must show the same total string the confirmation
            // page showed, so the order charges what the page displayed.
            assertTrue(total, OrderPageTest.texts(list.mPullToRefreshListView.getRefreshableView().getAdapter()).contains(total));
            Activity detail = Robolectric.buildActivity(TMOrderDetailActivity.class, new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("tmall://page.tm/orderDetail?tradeId=" + id))).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(total, OrderPageTest.texts(((ListView) detail.findViewById(R.id.order_detail)).getAdapter()).contains(total));
        }
    }

    /** The content of the panel that opened last. */
    static View panel() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Laid out at an exact 1080 by 3000 pixels so that lists inside the panel have child views
        // before they are searched or tapped.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 3000);
        return content;
    }

    @Test
    public void aGiftPickedInThePanelIsKeptByTheOrder() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        rowWithText(activity, "Free gift").performClick();
        ListView gifts = (ListView) panel().findViewById(R.id.lv_gift);
        // Item click on position 1 of the gift list; the panel is opened again afterwards to see
        // whether the page kept that choice.
        gifts.performItemClick(gifts.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        rowWithText(activity, "Free gift").performClick();
        ListView again = (ListView) panel().findViewById(R.id.lv_gift);
        assertTrue(((android.widget.CheckBox) again.getChildAt(1).findViewById(R.id.item_check)).isChecked());
        // Only the picked gift row is checked when the panel reopens; the next row stays
        // unchecked.
        assertTrue(!((android.widget.CheckBox) again.getChildAt(2).findViewById(R.id.item_check)).isChecked());
    }

    @Test
    public void installmentsShowThePickerWithFeeAndTotal() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        // Turning installments on first makes the Installments row appear, so the looper is idled
        // before that row is sought.
        rowWithText(activity, "Pay in installments").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rowWithText(activity, "Installments").performClick();
        View panel = panel();
        ListView pickers = (ListView) panel.findViewById(R.id.lv_installment);
        ViewGroup options = (ViewGroup) pickers.getChildAt(0).findViewById(R.id.ll_container);
        // Every option titled 6 months is clicked, since the loop does not stop at the first
        // match.
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            if (((TextView) option.findViewById(R.id.tv_title)).getText().toString().equals("6 months")) {
                option.performClick();
            }
        }
        // Only the panel's total-pay text is checked, not the bottom-bar total.
        assertEquals("¥113.91", ((TextView) panel.findViewById(R.id.tv_total_pay)).getText().toString());
    }

    @Test
    public void theInstallationDatePickedIsShownOnItsRow() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        rowWithText(activity, "Installation date").performClick();
        // Confirming the date popup without changing it accepts the date it shows by default.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_OK).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String row = screen(activity);
        // The date depends on the clock, so only its yyyy-MM-dd shape is matched; (?s) lets .*
        // cross the newlines between texts.
        assertTrue(row, row.matches("(?s).*Installation date\\n\\d{4}-\\d{2}-\\d{2}\\n.*"));
    }

    @Test
    public void theNoteToTheSellerReachesTheCreatedOrder() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        ((android.widget.EditText) row(activity, R.id.et_input)).setText("Leave at the door");
        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Leave at the door", OrderApis.order(BuyApis.createdOrders.get(0)).get("memo").getAsString());
    }

    /** Taps the row of a panel list that shows the text. */
    static void tapPanelRow(ListView list, String text) {
        // The same layout-then-search as rowWithText, but on a panel list, and the matching row is
        // clicked instead of returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            texts(list.getChildAt(i), texts);
            if (texts.toString().contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no panel row shows " + text);
    }

    @Test
    public void anotherInstallationAddressIsChosenInItsPanel() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        rowWithText(activity, "Installation address").performClick();
        tapPanelRow((ListView) panel().findViewById(R.id.lv_installation_address), "北山路23号");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(activity).contains("李四 13900139000"));
    }

    @Test
    public void aTappedInstallationAddressIsCheckedAtOnce() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        rowWithText(activity, "Installation address").performClick();
        ListView list = (ListView) panel().findViewById(R.id.lv_installation_address);
        // panel() is called again so the list is laid out once more and reflects the new checked
        // state.
        tapPanelRow(list, "北山路23号");
        panel();
        // Child 0 is skipped; in every other row the check mark is visible exactly when that row
        // shows the tapped address.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(texts(row).contains("北山路23号"), row.findViewById(R.id.item_check).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aShipDayAndTimeAreChosenInTheirPanel() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        rowWithText(activity, "Choose a delivery time").performClick();
        View panel = panel();
        ((ViewGroup) panel.findViewById(R.id.shipdatepicker_datecontainer)).getChildAt(0)
                .findViewById(R.id.container_left).performClick();
        ((ViewGroup) panel.findViewById(R.id.shipdatepicker_timecontainer)).getChildAt(0).performClick();
        panel.findViewById(R.id.shipdatepicker_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The row then shows the picked date followed by the first slot, 09:00-12:00.
        assertTrue(screen(activity).matches("(?s).*\\d{4}-\\d{2}-\\d{2} 09:00-12:00.*"));
    }

    @Test
    public void theShopOffersPanelListsEveryOffer() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        rowWithText(activity, "Free delivery on appliances").performClick();
        // The offer panel text must include an offer beyond the one shown on the row.
        String offers = texts(panel());
        assertTrue(offers, offers.contains("Price protection for 30 days"));
    }

    @Test
    public void aBuyerWithoutAddressIsAskedToAddOne() {
        // Deletes three addresses through the fake backend before the page opens, so the page
        // starts with the no-address dialog.
        for (String id : new String[] {"10001", "10002", "10003"}) {
            com.google.gson.JsonObject params = new com.google.gson.JsonObject();
            params.addProperty("deliverId", id);
            Backend.call("com.taobao.mtop.deliver.deleteAddress", "2.0", params);
        }
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertTrue(texts(content).contains("You have no delivery address yet"));

        ArrayList<View> ok = new ArrayList<View>();
        content.findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // The dialog's OK opens the address edit page for a result.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(edit.getData().toString().contains("editAddress"));

        com.google.gson.JsonObject made = new com.google.gson.JsonObject();
        made.addProperty("fullName", "赵六");
        made.addProperty("mobile", "13600136000");
        made.addProperty("addressDetail", "东三环中路5号");
        made.addProperty("divisionCode", "110105");
        // The address is created in the backend and the result intent is empty, so the page can
        // only show it by fetching addresses again.
        Backend.call("com.taobao.mtop.deliver.createAddress", "2.0", made);
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity).contains("东三环中路5号"));
    }

    @Test
    public void scrollingPastTheAddressShowsItAsATip() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        ListView list = (ListView) activity.findViewById(R.id.lv);
        // Scrolling so that row 6 is at the top moves the address row off screen, which is when
        // the tip with the address text appears.
        list.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.address_tips).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.address_tips_text)).getText().toString()
                .contains("建国门外大街1号"));

    }

    @Test
    public void aRichOptionPickedInItsPanelIsShownOnTheRow() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        assertTrue(screen(activity).contains("Packaging\nPlain box"));
        rowWithText(activity, "Packaging").performClick();
        ListView options = (ListView) panel().findViewById(R.id.lv_list);
        // Option 1's box is ticked; the 300 ms idle lets delayed work from the panel run before
        // the row is read.
        options.getChildAt(1).findViewById(R.id.cb_check).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(screen(activity).contains("Gift box"));
    }

    @Test
    public void tappingAToggleRowChecksIt() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        rowWithText(activity, "I need an invoice").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is found again after idling because the list may have rebuilt its row views.
        assertTrue(((android.widget.CheckBox) rowWithText(activity, "I need an invoice").findViewById(R.id.cb_check)).isChecked());
    }

    @Test
    public void theTownRemindMustBeConfirmedBeforeSubmitting() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        activity.findViewById(R.id.btn_sumit).performClick();
        ((ListView) activity.findViewById(R.id.lv)).smoothScrollBy(0, 0);
        // Submitting before the street is confirmed gives this toast, and nothing is created.
        assertEquals("Please confirm the street of the installation address", ShadowToast.getTextOfLatestToast());

        // Confirming the street on its row is enough for the next submit to create exactly one
        // order.
        row(activity, R.id.tv_confirm_address).performClick();
        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BuyApis.createdOrders.size());
    }

    @Test
    public void aPreSaleOrderShowsItsRulesThenOkSubmitsIt() {
        TMOrderMbuyActivity activity = open("30004", "40031", "2");
        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submit opens the pre-sale rules in the drawer fragment; its children are addressed by
        // position, so a change in their order breaks these taps.
        ViewGroup rules = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.dl_content).getView();
        assertTrue(texts(rules).contains("Pre-sale rules"));
        rules.getChildAt(0).performClick();
        // The first child opens the rules page URL.
        assertEquals("https://pages.example.com/presale/30004", shadowOf(activity).getNextStartedActivity().getDataString());
        // The third child closes the rules without creating an order.
        rules.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BuyApis.createdOrders.isEmpty());

        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.dl_content).getView()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.gson.JsonObject order = OrderApis.order(BuyApis.createdOrders.get(0));
        assertEquals("waitPay", order.get("status").getAsString());
        com.google.gson.JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        // The created order keeps the item id and the quantity of 2 the page was opened with.
        assertEquals("30004 x2", item.get("itemId").getAsString() + " x" + item.get("quantity").getAsInt());
        com.google.gson.JsonObject waitPay = new com.google.gson.JsonObject();
        waitPay.addProperty("tabCode", "waitPay");
        String list = Backend.call("mtop.order.queryBoughtList", "4.0", waitPay).toString();
        assertTrue(list, list.contains(BuyApis.createdOrders.get(0)) && list.contains("Rice cooker 4 L (pre-sale)"));
    }

    @Test
    public void tappingTheItemServicesOpensTheirDetailInTheDrawer() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        row(activity, R.id.sp_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The services open in the drawer fragment, and its list is laid out before its texts are
        // read.
        android.support.v4.app.Fragment services = activity.getSupportFragmentManager().findFragmentById(R.id.dl_content);
        ListView list = (ListView) services.getView().findViewById(R.id.service_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertTrue(texts(list).contains("Size exchange"));
    }

    @Test
    public void aPaidOrderMovesOnToWaitSend() {
        // payResult is static and seen by every test, so it is set before the page opens and
        // restored to 6001 in finally even if an assertion fails.
        ActionRegistry.payResult = 9000;
        try {
            TMOrderMbuyActivity activity = open("30002", "40011", "1");
            activity.findViewById(R.id.btn_sumit).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // With this pay result the created order moves on from waitPay to waitSend.
            assertEquals("waitSend", OrderApis.order(BuyApis.createdOrders.get(0)).get("status").getAsString());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        } finally {
            ActionRegistry.payResult = 6001;
        }
    }

    @Test
    public void addOnsPickedInTheMultiSelectPanelKeepOnePerGroup() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        rowWithText(activity, "Add-ons").performClick();
        View panel = panel();
        ListView options = (ListView) panel.findViewById(R.id.lv_list);
        // Three boxes are ticked but the row later shows two names, joined by a comma with no
        // space, as picks within one group replace each other.
        options.getChildAt(0).findViewById(R.id.cb_check).performClick();
        options.getChildAt(2).findViewById(R.id.cb_check).performClick();
        options.getChildAt(3).findViewById(R.id.cb_check).performClick();
        panel.findViewById(R.id.tv_OK).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(activity).contains("Add-ons\nCleaning kit,Black laces"));
    }

    @Test
    public void theEngravingPageAnswerIsShownOnItsRow() {
        TMOrderMbuyActivity activity = open("30002", "40011", "1");
        rowWithText(activity, "Engraving").performClick();
        // The engraving row opens a web page for a result, with the page URL in the url extra.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("https://pages.example.com/engrave", page.getStringExtra("url"));

        // The page's answer comes back in bridge_data and shows under the row's label and hint.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("bridge_data", "ANNA"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity).contains("Engraving\nAdd a name on the tongue\nANNA"));
    }

    @Test
    public void sendingTheCodeStartsTheCountdown() {
        TMOrderMbuyActivity activity = open("30004", "40031", "1");
        android.widget.Button send = (android.widget.Button) row(activity, R.id.btn_send);
        assertEquals("Send code", send.getText().toString());
        send.performClick();
        // idle() runs only tasks already due and never moves the clock, so the countdown still
        // reads 60 and the button stays disabled.
        shadowOf(Looper.getMainLooper()).idle();

        send = (android.widget.Button) row(activity, R.id.btn_send);
        assertEquals("60", send.getText().toString());
        assertTrue(!send.isEnabled());
    }

    @Test
    public void aRefusedAddressChangeIsToldAndRolledBack() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        rowWithText(activity, "建国门外大街1号").performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Id 99999 is one the backend refuses; the page toasts the error and keeps showing the
        // address it had.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_address_id", 99999L));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("This address does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity).contains("建国门外大街1号"));
    }

    @Test
    public void aRecoverableCreateErrorKeepsThePageOpen() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        // The street is confirmed first, so the submit reaches the create step, which the backend
        // answers with this error.
        row(activity, R.id.tv_confirm_address).performClick();
        rowWithText(activity, "Installation address").performClick();
        tapPanelRow((ListView) panel().findViewById(R.id.lv_installation_address), "建国门外大街1号");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Please choose an installation address"));
        // The error comes as a dialog; the page stays open and no order is recorded.
        assertTrue(!activity.isFinishing());
        assertTrue(BuyApis.createdOrders.isEmpty());
    }

    @Test
    public void checkingACascadeRowShowsItsRows() {
        TMOrderMbuyActivity activity = open("30004", "40031", "1");
        // The invoice rows are hidden until the toggle is ticked, which texts() sees since it
        // skips views that are not VISIBLE.
        assertTrue(!screen(activity).contains("Invoice title"));
        rowWithText(activity, "I need an invoice").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity).contains("Invoice title"));
    }

    @Test
    public void anOpenedCascadeStaysOpenAfterAnAdjust() {
        TMOrderMbuyActivity activity = open("30004", "40031", "1");
        rowWithText(activity, "I need an invoice").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The quantity change triggers an adjust, which rebuilds the rows; the cascade the buyer
        // opened must survive it.
        row(activity, R.id.iv_increase).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", ((TextView) row(activity, R.id.tv_num)).getText().toString());
        assertTrue(screen(activity).contains("Invoice title"));
    }

    @Test
    public void aDeepLinkBuildsTheOrderFromItsQuery() {
        // The deep link's query gives the order type, item, sku and quantity instead of the extras
        // open() sets.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("tmall://page.tm/buy?orderType=3&id=30002&sku=40011&num=2"));
        TMOrderMbuyActivity activity = Robolectric.buildActivity(TMOrderMbuyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(activity).contains("Canvas sneakers"));
        assertEquals("¥126.00", total(activity));
    }

    @Test
    public void anInstallationAddressMadeOnTheEditPageIsUsed() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        rowWithText(activity, "Installation address").performClick();
        // The panel's option button opens the address edit page for a result.
        panel().findViewById(R.id.tv_option).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(edit.getData().toString().contains("editAddress"));

        AddressInfo made = new AddressInfo();
        made.deliverId = 10003;
        made.fullName = "王五";
        made.mobile = "13700137000";
        made.addressDetail = "南头街100号";
        // The new address comes back as a Parcelable AddressInfo and nothing is created in the
        // backend, so the page must use the address from the extra.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("selected_address_info", made));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen(activity).contains("王五 13700137000"));
    }

    @Test
    public void updatingTheTownOpensTheAddressEditorOnTheTown() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        row(activity, R.id.tv_update_address).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;

        assertEquals(TMAddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor opens on the town field, flagged by highlight_town_address, with the current
        // address handed over as a Parcelable.
        assertTrue(edit.getBooleanExtra("highlight_town_address", false));
        assertEquals("建国门外大街1号", ((AddressInfo) edit.getParcelableExtra("address_info")).addressDetail);
    }

    @Test
    public void theCouponDetailListsTheShopCoupons() {
        TMOrderMbuyActivity activity = open("30001", "40001", "1");
        row(activity, R.id.coupon_detail_title).performClick();
        ListView coupons = (ListView) panel().findViewById(R.id.lv_coupon);
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        coupons.layout(0, 0, 1080, 2000);
        // The panel's coupon list must show the 5.00 discount.
        assertTrue(texts(coupons).contains("-¥5.00"));
    }

    @Test
    public void anOptionPickedInTheSelectPanelIsShownOnTheRow() {
        TMOrderMbuyActivity activity = open("30003", "40021", "1");
        rowWithText(activity, "Installation service").performClick();
        ListView options = (ListView) panel().findViewById(R.id.lv_list);
        // Ticks the second option; the 300 ms idle lets delayed panel work run before the row text
        // is checked.
        options.getChildAt(1).findViewById(R.id.cb_check).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(screen(activity).contains("Installation service\nWall mount with bracket"));
    }
}
