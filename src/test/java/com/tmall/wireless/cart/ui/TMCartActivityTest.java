/*
 * Opens TMCartActivity on the backend's seeded cart and uses it as a buyer would: checking items,
 * changing quantities and SKUs, deleting, moving to favorites, taking coupons, checking out,
 * pulling to refresh, and the login, error and control-parameter cases. Each test resets the
 * backend and the CartEngine singleton and opens the page from the cart URI. After each action
 * idle() advances the main looper two seconds. Rows are found by laying out the list at a fixed
 * size and walking its children. Results are checked on screen, in the bottom-bar total and in the
 * stored lines from CartApis, keyed by cartId. Some tests call setUp() again partway through to
 * reopen the page after changing preferences, login state or control parameters.
 */
package com.tmall.wireless.cart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.tmall.wireless.cart.views.QuantityView;
import com.tmall.wireless.cart.views.TMCartItemView;
import com.tmall.wireless.host.HostPageActivity;
import com.tmall.wireless.cart.views.TMCartShopView;
import com.tmall.wireless.cart.views.TMShopCoudanView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import backend.Backend;
import backend.CartApis;
import unnamed.ApiConstants;
import unnamed.LoginManager2;
import unnamed.R;

/** The cart page as a buyer uses it, over the seeded cart of the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TMCartActivityTest {

    private TMCartActivity activity;

    @Before
    public void setUp() {
        Backend.reset();
        open();
    }

    private void open() {
        // CartEngine.getInstance() is shared beyond one activity, so it is reset before every page
        // is built, including reopens within a test.
        CartEngine.getInstance().reset();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tmall://page.tm/cart"));
        activity = Robolectric.buildActivity(TMCartActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        // Advancing two seconds also runs tasks posted with a delay up to that time, which a plain
        // idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private ListView list() {
        ListView list = ((TMPullToRefreshListView) activity.findViewById(R.id.tm_mcart_ptr_scrollview))
                .getRefreshableView();
        // ListView creates row children only during layout, so every row helper lays it out first.
        // The tall 8000 height gives room for the whole seeded cart.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view is skipped together with its whole subtree, so hidden text never reaches
        // the result.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses are collected too, one text per line.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Collects only the list's texts, not the bars; it serves both for contains checks and as the
     * failure message.
     */
    private String screen() {
        StringBuilder out = new StringBuilder();
        texts(list(), out);
        return out.toString();
    }

    private TMCartItemView row(String title) {
        ListView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TMCartItemView && title.equals(
                    ((TextView) child.findViewById(R.id.tm_cart_item_title)).getText().toString())) {
                return (TMCartItemView) child;
            }
        }
        // Null when no row has that title, which tests use to assert that a row is gone.
        return null;
    }

    private TMCartShopView shop(String name) {
        ListView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TMCartShopView && name.equals(
                    ((TextView) child.findViewById(R.id.tm_mcart_shop_title_textview)).getText().toString())) {
                return (TMCartShopView) child;
            }
        }
        // Unlike row(), a missing shop fails at once and prints the screen, since callers only
        // look up shops that must be present.
        throw new AssertionError("no shop " + name + " in\n" + screen());
    }

    private void check(String title) {
        // Clicks the row's checkbox and idles, so the check reaches the backend and the total is
        // updated before the caller asserts.
        row(title).findViewById(R.id.tm_cart_item_checkbox).performClick();
        idle();
    }

    private String total() {
        // Tests compare only the end of this text, the amount, with endsWith.
        return ((TextView) activity.findViewById(R.id.tm_cart_sum_price)).getText().toString();
    }

    private static JsonObject stored(String cartId) {
        for (JsonElement e : CartApis.lines()) {
            if (e.getAsJsonObject().get("cartId").getAsString().equals(cartId)) {
                return e.getAsJsonObject();
            }
        }
        // Null once the line has been deleted or moved.
        return null;
    }

    @Test
    public void showsTheSeededShopsAndItemsWithPrices() {
        String screen = screen();
        for (String text : new String[] {"Home Living Store", "Sports Outlet", "Global Beauty",
                "Spend 200, save 20", "Cotton bath towel", "White", "¥39", "x2", "Running shoes", "¥399",
                "Face cream", "¥268", "Lip balm", "Yoga mat", "Sold out"}) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
        // Nothing is checked in the seeded cart, so the total starts at ¥0.00.
        assertTrue(total(), total().endsWith("¥0.00"));
    }

    @Test
    public void aValidItemKeepsItsBreakLine() {
        assertEquals(View.VISIBLE, row("Running shoes").findViewById(R.id.tm_cart_break_line).getVisibility());
    }

    @Test
    public void checkingTwoItemsShowsTheirSumInTheBottomBar() {
        check("Cotton bath towel");
        check("Running shoes");

        assertTrue(total(), total().endsWith("¥477.00"));
        assertTrue(stored("801").get("checked").getAsBoolean());
        assertTrue(stored("805").get("checked").getAsBoolean());
        assertFalse(stored("802").get("checked").getAsBoolean());
    }

    @Test
    public void raisingAQuantityRaisesTheSum() {
        check("Cotton bath towel");
        // The quantity stepper is part of the shop's edit mode, so the shop's edit button is
        // pressed first.
        shop("Home Living Store").findViewById(R.id.tm_cart_shop_edit_button).performClick();
        idle();

        row("Cotton bath towel").findViewById(R.id.tm_cart_quantity_inc_btn).performClick();
        idle();

        // The towel goes from 2 to 3, and the checked sum becomes 3 × ¥39 = ¥117.00.
        assertEquals(3, stored("801").get("quantity").getAsLong());
        assertTrue(total(), total().endsWith("¥117.00"));
    }

    @Test
    public void aStepperDisabledForARelationRowWorksAgainWhenTheRowIsReused() {
        shop("Home Living Store").findViewById(R.id.tm_cart_shop_edit_button).performClick();
        idle();
        QuantityView stepper = (QuantityView) row("Cotton bath towel").findViewById(R.id.tm_cart_quantity_view);
        // Disabling and then re-enabling the QuantityView must turn both its inc and dec buttons
        // back on.
        stepper.setEnabled(false);
        stepper.setEnabled(true);

        assertTrue(stepper.findViewById(R.id.tm_cart_quantity_inc_btn).isEnabled());
        assertTrue(stepper.findViewById(R.id.tm_cart_quantity_dec_btn).isEnabled());
    }

    @Test
    public void deletingAnItemAfterItsDialogRemovesIt() {
        shop("Home Living Store").findViewById(R.id.tm_cart_shop_edit_button).performClick();
        idle();
        row("Ceramic mug").findViewById(R.id.tm_cart_item_delete_btn).performClick();
        idle();

        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(dialog);
        // Deletion happens only after the confirm button, found by its string, is clicked in the
        // dialog.
        clickText(dialog, activity.getString(R.string.tm_trade_confirm));
        idle();

        assertEquals(null, stored("802"));
        assertEquals(null, row("Ceramic mug"));
        assertNotNull(row("Cotton bath towel"));
    }

    @Test
    public void movingAnItemToFavoritesRemovesItWithTheToast() {
        row("Sports socks").performLongClick();
        idle();
        // The long press opens a list dialog; its second item moves the line to favorites, so 806
        // leaves the cart and item 3006 heads the favorites.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        assertEquals(activity.getString(R.string.tm_mcart_str_added_to_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(null, row("Sports socks"));
        assertEquals(null, stored("806"));
        assertEquals("3006", CartApis.favorites().get(0).getAsString());
    }

    @Test
    public void checkoutOpensTheBuyPageWithTheCheckedCartIds() {
        check("Cotton bath towel");
        check("Running shoes");
        activity.findViewById(R.id.tm_cart_submit).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The query is stripped before comparing, and the checked cart ids follow as one
        // comma-joined carts_id parameter, here 801,805.
        assertEquals("tmall://page.tm/buy", next.getData().buildUpon().clearQuery().build().toString());
        assertEquals("801,805", next.getData().getQueryParameter("carts_id"));
        assertEquals("tmall_client", next.getData().getQueryParameter("FromCart"));
    }

    @Test
    public void aShopCouponCanBeTakenOnce() {
        shop("Home Living Store").findViewById(R.id.tm_cart_shop_get_coupon_btn).performClick();
        idle();
        ListView coupons = (ListView) activity.findViewById(R.id.tm_mcart_coupon_listview);
        coupons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        coupons.layout(0, 0, 800, 2000);
        // Laid out at a fixed size so both coupon rows exist as children.
        assertEquals(2, coupons.getChildCount());
        // Sorted by amount: the 5 off coupon, then the 20 off bonus.
        TextView take = (TextView) coupons.getChildAt(1).findViewById(R.id.tm_mcart_coupon_get_btn);
        assertEquals(activity.getString(R.string.tm_mcart_str_coupon_get), take.getText().toString());
        take.performClick();
        idle();
        // A second layout rebinds the row after the take, so the button reread below shows its new
        // state.
        coupons.layout(0, 0, 800, 2000);

        take = (TextView) coupons.getChildAt(1).findViewById(R.id.tm_mcart_coupon_get_btn);
        assertEquals(activity.getString(R.string.tm_mcart_str_coupon_got), take.getText().toString());
        // A taken coupon's button shows the got text and is disabled, so it can't be taken a
        // second time.
        assertFalse(take.isEnabled());
    }

    @Test
    public void editModeShowsTheStepperOnEveryItemAndTheEditBar() {
        // The edit menu item toggles: the first click turns on editing for every row and swaps the
        // submit bar for the edit bar, the second turns it off.
        shadowOf(activity).clickMenuItem(R.id.tm_mcart_menu_edit);
        idle();

        assertEquals(View.VISIBLE, row("Cotton bath towel").findViewById(R.id.tm_cart_editing_view_container).getVisibility());
        assertEquals(View.VISIBLE, row("Face cream").findViewById(R.id.tm_cart_editing_view_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tm_mcart_edit_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tm_mcart_submit_bar).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.tm_mcart_menu_edit);
        idle();
        assertEquals(View.GONE, row("Cotton bath towel").findViewById(R.id.tm_cart_editing_view_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tm_mcart_submit_bar).getVisibility());
    }

    @Test
    public void aChosenSkuReplacesTheItemsSku() {
        shop("Home Living Store").findViewById(R.id.tm_cart_shop_edit_button).performClick();
        idle();
        row("Cotton bath towel").findViewById(R.id.tm_cart_editing_sku_textview).performClick();
        idle();
        // The SKU page is started for a result; it is built from that intent, and the cart gets
        // its result back through receiveResult.
        Intent sku = shadowOf(activity).getNextStartedActivityForResult().intent;
        HostPageActivity page = Robolectric.buildActivity(HostPageActivity.class, sku).setup().get();
        idle();
        assertTrue(clickText(page.getWindow().getDecorView(), "Blue"));

        shadowOf(activity).receiveResult(sku, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();

        assertEquals(activity.getString(R.string.tm_cart_str_update_sku_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals("30012", stored("801").get("skuId").getAsString());
        assertTrue(screen().contains("Blue"));
    }

    @Test
    public void itemsOfTwoCheckoutGroupsAreCheckedOutOneGroupAtATime() {
        check("Cotton bath towel");
        check("Face cream");
        // The towel and the face cream fall into different checkout groups, so submit shows a
        // group list instead of opening the buy page.
        activity.findViewById(R.id.tm_cart_submit).performClick();
        idle();

        ListView groups = (ListView) activity.findViewById(R.id.tm_mcart_groupcommit_listview);
        groups.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 800, 2000);
        StringBuilder texts = new StringBuilder();
        texts(groups, texts);
        assertTrue(texts.toString(), texts.toString().contains("Domestic items"));
        assertTrue(texts.toString(), texts.toString().contains("Overseas items"));

        groups.getChildAt(1).findViewById(R.id.tm_mcart_groupcommit_go_btn).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("808", next.getData().getQueryParameter("carts_id"));
        assertEquals("true", next.getData().getQueryParameter("GroupCommit"));
    }

    @Test
    public void aTappedServiceRowShowsTheServiceDetails() {
        row("Running shoes").findViewById(R.id.tm_cart_service_info_view).performClick();
        idle();

        ListView services = (ListView) activity.findViewById(R.id.drawer_layout_content).findViewById(R.id.service_list);
        // The drawer lists the one service of the running shoes, and the adapter builds its view
        // directly for the name check.
        assertEquals(1, services.getAdapter().getCount());
        View service = services.getAdapter().getView(0, null, services);
        assertEquals("Size exchange", ((TextView) service.findViewById(R.id.tm_trade_service_name)).getText().toString());
    }

    @Test
    public void theTipBannerOpensItsLinkAndStaysClosedOnceClosed() {
        View tip = activity.findViewById(R.id.tm_mcart_tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Free shipping on orders over 99",
                ((TextView) activity.findViewById(R.id.tm_mcart_txt_tip_info)).getText().toString());
        View link = activity.findViewById(R.id.tm_mcart_tip_layout_left);
        assertTrue(link.isClickable());
        link.performClick();
        assertEquals("https://cart.example.com/shipping", shadowOf(activity).getNextStartedActivity().getDataString());
        // The right part of the banner closes it; the left part opens the banner's link.
        activity.findViewById(R.id.tm_mcart_tip_layout_right).performClick();
        assertEquals(View.GONE, tip.getVisibility());

        // Reopening resets both the backend and the engine, yet the banner stays gone, so the
        // closed state survives both resets.
        setUp();
        assertEquals(View.GONE, activity.findViewById(R.id.tm_mcart_tip_layout).getVisibility());
    }

    @Test
    public void tappingRowsOpensTheItemAndTheShop() {
        row("Face cream").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // A row click opens the detail page with the itemId, and a shop header click opens the
        // shop page with the shopId.
        assertEquals("detail", detail.getData().getLastPathSegment());
        assertEquals("3008", detail.getData().getQueryParameter("itemId"));

        shop("Global Beauty").performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shop);
        assertEquals("shop", shop.getData().getLastPathSegment());
        assertEquals("103", shop.getData().getQueryParameter("shopId"));
    }

    @Test
    public void theDetailPageGetsThePriceWithADecimalPointInAnyLocale() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so this checks that the price parameter
        // keeps a point; finally restores the default locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            row("Face cream").performClick();
            assertEquals("268.00", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("price"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aForcedReloadFromTheServerIsAnnouncedInADialog() {
        // Control parameters set on CartApis before open() are sent with the next query and ask
        // for a forced reload, with the dialog's title and text.
        CartApis.controlParas().addProperty("forceReload", true);
        CartApis.controlParas().addProperty("forceReloadTitle", "Prices changed");
        CartApis.controlParas().addProperty("forceReloadText", "The cart will be reloaded");
        open();

        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(dialog, texts);
        assertTrue(texts.toString(), texts.toString().contains("Prices changed"));
        assertTrue(texts.toString(), texts.toString().contains("The cart will be reloaded"));
        int notices = 0;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            StringBuilder t = new StringBuilder();
            texts(shown.getWindow().getDecorView(), t);
            Context owner = shown.getContext();
            // A dialog's context may wrap the activity in one or more ContextWrappers; it is
            // unwrapped until the activity or a plain context is reached.
            while (owner instanceof ContextWrapper && owner != activity) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            notices += owner == activity && t.toString().contains("Prices changed") ? 1 : 0;
        }
        // Exactly one dialog from this activity shows the notice, so a repeated notice would fail
        // here.
        assertEquals(1, notices);
    }

    @Test
    public void aShopsBuyMoreRowOpensTheFillerPageForItsSeller() {
        ListView list = list();
        View coudan = null;
        // Keeps the last TMShopCoudanView row found; null makes the assertion print the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TMShopCoudanView) {
                coudan = list.getChildAt(i);
            }
        }
        assertNotNull(screen(), coudan);
        assertEquals("Spend 200, save 20: add more items",
                ((TextView) coudan.findViewById(R.id.tm_mcart_coudan_textview)).getText().toString());
        coudan.findViewById(R.id.tm_mcart_shop_coudan_layout).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillerItemActivity.class.getName(), next.getComponent().getClassName());
        // The buy-more row opens FillerItemActivity for the shop's seller, 2001.
        assertEquals("2001", next.getData().getQueryParameter("seller_id"));
    }

    @Test
    public void aQueryApiSetInThePreferencesThatFailsShowsTheErrorAndTheEmptyCart() {
        String api = ApiConstants.BAG_LIST_API_NAME;
        try {
            // The preference is committed before the reopen, so the load reads querybag_api and
            // replaces the static BAG_LIST_API_NAME; finally puts the old name back for later
            // tests.
            activity.getSharedPreferences("cart_sdk_preference", Context.MODE_PRIVATE).edit()
                    .putString("querybag_api", "mtop.trade.cart.gone").putString("querybag_version", "1.0").commit();
            setUp();

            assertEquals("mtop.trade.cart.gone", ApiConstants.BAG_LIST_API_NAME);
            // The unknown API fails: its error text is toasted and the page falls back to the
            // empty cart.
            assertEquals("API不存在", ShadowToast.getTextOfLatestToast());
            assertEquals(null, row("Cotton bath towel"));
            assertTrue(screen(), screen().contains(activity.getString(R.string.tm_mcart_str_empty_cart)));
        } finally {
            ApiConstants.BAG_LIST_API_NAME = api;
        }
    }

    @Test
    public void aLoggedOutBuyerLogsInFirstAndCancellingClosesTheCart() {
        LoginManager2.logout();
        try {
            // Logged out, the reopened page starts login for a result before it adds the
            // fragment_cart fragment.
            setUp();
            Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("login", login.getData().getLastPathSegment());
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("fragment_cart"));

            LoginManager2.login();
            // RESULT_OK after logging in loads the cart, while RESULT_CANCELED in the second round
            // finishes the activity. finally logs in again so later tests start logged in.
            shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
            idle();
            assertNotNull(row("Cotton bath towel"));

            LoginManager2.logout();
            setUp();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_CANCELED, null);
            assertTrue(activity.isFinishing());
        } finally {
            LoginManager2.login();
        }
    }

    @Test
    public void checkingMoreItemsThanTheCartAllowsShowsTheLimitsTip() {
        CartApis.controlParas().addProperty("asyncCheck", true);
        // With asynchronous checking and a limit of one, the first check is kept and the second is
        // refused with the limits dialog.
        CartApis.controlParas().addProperty("maxCheckCount", 1);
        open();
        check("Cotton bath towel");
        check("Running shoes");

        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(dialog, texts);
        assertTrue(texts.toString(), texts.toString().contains(activity.getString(R.string.tm_mcart_str_dialog_promotion_count)));
        assertTrue(texts.toString(), texts.toString().contains("You can check at most this many items at once"));
        assertTrue(stored("801").get("checked").getAsBoolean());
        assertFalse(stored("805").get("checked").getAsBoolean());
        // The next answer switches async checking off again for the tests after this one.
        setUp();
    }

    private void confirmDialog() {
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Asserts that the confirm button was found and clicked, then idles so the deletion
        // finishes.
        assertTrue(clickText(dialog, activity.getString(R.string.tm_trade_confirm)));
        idle();
    }

    @Test
    public void deletingTheCheckedAndTheInvalidItemsLeavesTheEmptyCart() {
        shadowOf(activity).clickMenuItem(R.id.tm_mcart_menu_edit);
        idle();
        // Check all followed by delete removes all but one line; that last line then goes with the
        // invalid-clear button, and so does Yoga mat.
        activity.findViewById(R.id.tm_mcart_edit_check_all).performClick();
        idle();
        activity.findViewById(R.id.tm_mcart_edit_delete).performClick();
        confirmDialog();
        assertEquals(1, CartApis.lines().size());

        list().findViewById(R.id.tm_cart_invalid_clear).performClick();
        confirmDialog();

        assertEquals(0, CartApis.lines().size());
        assertEquals(null, row("Yoga mat"));
        assertTrue(screen(), screen().contains(activity.getString(R.string.tm_mcart_str_empty_cart)));
        // With no lines left, the empty-cart text shows and the bottom bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tm_mcart_bottom_bar).getVisibility());
    }

    @Test
    public void aQuantityOverTheStockIsRefusedWithAToast() {
        shop("Sports Outlet").findViewById(R.id.tm_cart_shop_edit_button).performClick();
        idle();
        // The line starts with at least 1, so three presses would give 4 or more without a limit;
        // stopping at 3 shows that a press was refused at the stock with the At most toast.
        for (int i = 0; i < 3; i++) {
            row("Running shoes").findViewById(R.id.tm_cart_quantity_inc_btn).performClick();
            idle();
        }

        assertEquals(3, stored("805").get("quantity").getAsLong());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("At most 3"));
    }

    @Test
    public void pullingDownShowsALineAddedElsewhere() {
        // The line is added through the engine instead of the page, and the page does not show it
        // until it is pulled.
        CartEngine.getInstance().addToBag("3002", "30022", 1, "", null, activity, null, "default_client", 0);
        idle();
        assertFalse(screen().contains("500 ml"));

        TMPullToRefreshListView ptr = (TMPullToRefreshListView) activity.findViewById(R.id.tm_mcart_ptr_scrollview);
        // Laid out first so the pull gesture has a measured list to act on.
        list();
        long t = android.os.SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Moves the touch from y=100 down to 900 in 60 px steps, a pull long enough to start the
        // refresh.
        for (int y = 120; y <= 900; y += 60) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        idle();

        assertTrue(screen(), screen().contains("500 ml"));
    }

    /** A recommended item's cart button opens the SKU panel over the cart; after the add the rows are still there. */
    @Test
    public void theSkuPanelOfARecommendedItemAddsOverTheCart() {
        View cart = null;
        ListView list = list();
        // Takes the first row that contains a recommended item's cart button.
        for (int i = 0; i < list.getChildCount() && cart == null; i++) {
            cart = list.getChildAt(i).findViewById(R.id.tm_trade_recommend_item_cart);
        }
        int lines = CartApis.lines().size();
        cart.performClick();
        idle();
        assertTrue(clickText(activity.getWindow().getDecorView(), "Add to cart"));
        idle();

        assertEquals(lines + 1, CartApis.lines().size());
        assertTrue(screen(), screen().contains("Running shoes"));
        // The list is still shown, so the panel sat over the cart rather than replacing it.
        assertTrue(list().isShown());
    }

    /**
     * Depth-first search that clicks the first clickable TextView whose text equals text exactly,
     * skipping matches that aren't clickable. It returns whether a click happened, so callers can
     * assert that one did.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isClickable()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
