/*
 * Drives SkuDisplayer panels inside a Robolectric FragmentActivity the way a user would, tapping
 * views by their visible text, and checks the result through the backend's cart lines and the
 * callback's recorded messages. Each test builds a panel, shows it, and drains the main looper
 * before every assertion so the panel's posted work has run. The callback below collects messages
 * in the shown list and flips cartAdded, and the tests read both afterwards. The last test instead
 * starts TradeRecommendActivity and reaches the panel through a recommended row's cart button.
 */
package com.tmall.wireless.trade.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tmall.wireless.trade.ui.biz.recommend.TradeRecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.CartApis;
import unnamed.R;
import unnamed.SkuAction;
import unnamed.SkuActionParams;
import unnamed.SkuDisplayCallback;

/** The SKU panel over the item-detail stand-in: add a chosen SKU to the cart, or change a SKU. */
@RunWith(RobolectricTestRunner.class)
public class SkuDisplayerTest {

    private FragmentActivity activity;
    /**
     * Messages in arrival order, with errors prefixed "error: ", so a test can compare the whole
     * list with one toString string such as "[Added to cart]".
     */
    private final List<String> shown = new ArrayList<String>();
    /**
     * JUnit builds a new test instance per method, so this starts false in every test and only
     * onCartAdded sets it.
     */
    private boolean cartAdded;

    private final SkuDisplayCallback callback = new SkuDisplayCallback.DefaultCallback() {
        @Override
        public void showMessage(String message) {
            shown.add(message);
        }

        @Override
        public void showError(String message) {
            shown.add("error: " + message);
        }

        @Override
        public void onCartAdded() {
            cartAdded = true;
        }
    };

    @Before
    public void setUp() {
        // Reset before building the activity so each test starts from the same backend state,
        // whatever an earlier test added to the cart.
        Backend.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work the panel posts after show or a click
        // has finished before the next step or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text under root (a user taps what they read). */
    private static View find(View root, String text) {
        // Hidden subtrees are pruned so a view the user cannot see is never matched; the search is
        // depth-first and returns the first match in child order, or null when none is shown.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String text) {
        // If no shown view carries this exact text, find returns null and this line throws
        // NullPointerException, which fails the test at the missing label.
        find(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static JsonObject line(String itemId, String skuId) {
        // Scans the cart lines in order and returns the first whose itemId and skuId both match;
        // null when the SKU is not in the cart.
        for (JsonElement e : CartApis.lines()) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("itemId").getAsString().equals(itemId) && line.get("skuId").getAsString().equals(skuId)) {
                return line;
            }
        }
        return null;
    }

    private SkuDisplayer addCartPanel(String itemId) {
        SkuDisplayer panel = new SkuDisplayer.Builder(activity).withItemId(itemId)
                .withDisplayType(SkuDisplayer.DisplayType.ADD_CART).withCallback(callback).build();
        panel.show();
        // Idling after show lets the panel fill in its item data before the caller searches for
        // labels.
        idle();
        return panel;
    }

    @Test
    public void addsTheChosenSkuAndQuantityToTheCart() {
        SkuDisplayer panel = addCartPanel("3011");
        assertTrue(panel.isShowing());
        assertNotNull(find(activity.getWindow().getDecorView(), "Cotton napkins"));

        // The label must match character for character, including the two spaces before the price.
        tap("Grey, 4 pcs  ¥19.00");
        tap("+");
        tap("+");
        tap("Add to cart");

        // If no cart line exists for item 3011 and SKU 30112, line returns null and get throws, so
        // this also asserts the line was created.
        assertEquals(2, line("3011", "30112").get("quantity").getAsLong());
        assertEquals("[Added to cart]", shown.toString());
        assertTrue(cartAdded);
        assertFalse(panel.isShowing());
    }

    @Test
    public void aRefusedAddKeepsThePanelWithTheServersMessage() {
        // Adding 2 of the same SKU directly through the backend first makes the panel's later add
        // fail; the server's refusal text reaches showError and the callback prefixes it with
        // "error: ".
        Backend.call(CartApis.ADD, "1.0", JsonParams.of("3011", "30112", 2));
        SkuDisplayer panel = addCartPanel("3011");

        tap("Grey, 4 pcs  ¥19.00");
        tap("Add to cart");

        assertEquals("[error: Only 2 left in stock]", shown.toString());
        assertFalse(cartAdded);
        assertTrue(panel.isShowing());
        // While the panel is showing, back is consumed (true) and closes it.
        assertTrue(panel.onBackPressed());
        assertFalse(panel.isShowing());
    }

    @Test
    public void updateSkuHandsTheChoiceToTheCallersAction() {
        // A one-element array lets the anonymous SkuAction hand its params back to the test,
        // because captured locals must be final.
        final SkuActionParams[] performed = new SkuActionParams[1];
        SkuDisplayer panel = new SkuDisplayer.Builder(activity).withItemId("3001").withSkuId("30011")
                .withCallback(callback).withUpdateSkuAction(new SkuAction() {
                    @Override
                    public void perform(SkuActionParams params, Listener listener) {
                        performed[0] = params;
                        // Reports success synchronously, after which the test expects the panel to
                        // have closed.
                        listener.onSuccess();
                    }
                }).build();
        panel.show();
        idle();
        // find ignores hidden views, so null here means no visible "+" stepper on this update-SKU
        // panel.
        assertEquals(null, find(activity.getWindow().getDecorView(), "+"));

        tap("Blue  ¥39.00");
        tap("Confirm");

        // The params carry the SKU the user tapped (30012, "Blue"), not the 30011 the panel was
        // built with.
        assertEquals("30012", performed[0].selection.skuId);
        assertFalse(panel.isShowing());
    }

    /** The recommendation block's cart button opens the panel; an item the detail service lacks ends in its message. */
    @Test
    public void recommendCartButtonOpensThePanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecommendActivity.class)
                .putExtra("source", "TRADE_CART")
                // the page holds every shop item, so the first recommended one is a market item
                .putExtra("itemIds", "3001;3002;3003;3004;3005;3006;3008;3009;3010;3011;3012;3013;3014");
        TradeRecommendActivity host = Robolectric.buildActivity(TradeRecommendActivity.class, intent).setup().get();
        idle();
        ListView list = (ListView) host.findViewById(R.id.tm_trade_recommend_fullscreen_listview);
        // A ListView creates its child rows only during layout, so measuring and laying it out at
        // 480 by 800 is what makes getChildAt(0) non-null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        list.getChildAt(0).findViewById(R.id.tm_trade_recommend_item_cart).performClick();
        idle();

        // The outcome is checked through the latest toast, since this panel is opened by the
        // activity and not with this test's callback.
        assertEquals("This item is no longer offered", ShadowToast.getTextOfLatestToast());
    }

    static class JsonParams {
        /**
         * Builds the itemId, skuId and numeric quantity params for a direct CartApis.ADD call.
         */
        static JsonObject of(String itemId, String skuId, long quantity) {
            JsonObject p = new JsonObject();
            p.addProperty("itemId", itemId);
            p.addProperty("skuId", skuId);
            p.addProperty("quantity", quantity);
            return p;
        }
    }
}
