/*
 * Drives the shared CartEngine against data served by Backend and checks paging, the footer total
 * and the rollback of a refused quantity change. Each engine call is followed by idling the main
 * looper, so whatever the call posted there has run before the asserts read engine state. Lines
 * are looked up by cart id both in the engine and in the lines Backend stores, and expected money
 * values are rebuilt from the seed's sku prices times the stored quantity. setUp resets both sides
 * before every test, because getInstance hands back an engine that would otherwise keep the
 * previous test's items.
 */
package com.taobao.wireless.trade.mcart.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeCheckCartItemListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateBagCountListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.CartApis;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.CartFlags;
import unnamed.CartMessage;
import unnamed.QueryParam;

/** The engine's rules over the stand-in backend: footer total, paging, rollback on error. */
@RunWith(RobolectricTestRunner.class)
public class CartEngineTest {

    private CartEngine engine;

    /**
     * The backend is reset before the engine, so the engine's next query reads fresh seed data and
     * not lines a previous test changed.
     */
    @Before
    public void setUp() {
        Backend.reset();
        engine = CartEngine.getInstance(CartFrom.TMALL_CLIENT);
        engine.reset();
    }

    /**
     * firstPage true starts the list over and false asks for the next page; the listener is empty
     * because the tests read the engine's state and not the callback.
     */
    private void query(boolean firstPage) {
        QueryParam param = new QueryParam();
        param.firstPage = firstPage;
        engine.queryCart(CartQueryType.QUERYTYPE_ALL, param, new TradeQueryBagListListener() {
        }, null, null, 0, "");
        // Without this idle, anything the query posted to the main looper would not have run yet,
        // and getAllItems would still show the state from before the call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws AssertionError instead of returning null, so a missing line fails the test with its
     * cart id rather than with a NullPointerException.
     */
    private ItemComponent item(String cartId) {
        for (ItemComponent item : engine.getAllItems()) {
            if (item.getCartId().equals(cartId)) {
                return item;
            }
        }
        throw new AssertionError("no line " + cartId);
    }

    private FooterComponent footer() {
        return (FooterComponent) engine.getStructure().footer.get(0);
    }

    private JsonObject stored(String cartId) {
        for (JsonElement e : CartApis.lines()) {
            if (e.getAsJsonObject().get("cartId").getAsString().equals(cartId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no line " + cartId);
    }

    /** The stored line's price × quantity, with the price read from the seed. */
    private long lineTotal(String cartId) {
        JsonObject line = stored(cartId);
        for (JsonElement i : Backend.seed("cart").getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            // JsonElement equality compares type and value, so a numeric itemId does not match the
            // same digits stored as a string.
            if (item.get("itemId").equals(line.get("itemId"))) {
                return item.getAsJsonObject("skus").getAsJsonObject(line.get("skuId").getAsString())
                        .get("price").getAsLong() * line.get("quantity").getAsLong();
            }
        }
        throw new AssertionError("no item " + line.get("itemId"));
    }

    /**
     * The first page holds 6 items and reports a further page; the second page is appended rather
     * than replacing the first, and it ends paging.
     */
    @Test
    public void pagesAppendUntilTheEndPage() {
        query(true);
        assertTrue(engine.hasSecondPage());
        int firstPageItems = engine.getAllItems().size();
        assertEquals(6, firstPageItems);

        query(false);
        assertFalse(engine.hasSecondPage());
        List<String> shops = new ArrayList<String>();
        for (CartComponent c : engine.getStructure().body) {
            if (c instanceof ShopComponent) {
                shops.add(((ShopComponent) c).getShopId());
            }
        }
        // Shops must appear in page order with none repeated, which shows that the second page was
        // added after the first.
        assertEquals(java.util.Arrays.asList("101", "102", "103"), shops);
        // After both pages, every stored line appears exactly once in the engine.
        assertEquals(CartApis.lines().size(), engine.getAllItems().size());
        assertFalse(item("807").isValid());
    }

    @Test
    public void footerSumsTheCheckedValidItems() {
        query(true);
        query(false);
        item("801").setChecked(true);
        item("805").setChecked(true);
        item("807").setChecked(true);
        List<CartComponent> sent = new ArrayList<CartComponent>();
        sent.add(item("801"));
        sent.add(item("805"));
        sent.add(item("807"));
        engine.checkItems(CartQueryType.QUERYTYPE_ALL, sent, new TradeCheckCartItemListener() {
        }, null, null, "tmall_client", 0, "", true);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected amount is built from the stored lines, so the test does not depend on the
        // seed's particular prices or quantities.
        long total = lineTotal("801") + lineTotal("805");
        assertEquals(total, footer().getPayInfo().getAmount());
        assertEquals(CartFlags.formatPrice("¥", total), footer().getPayInfo().getPriceTitle());
        // The count is 2 lines, not their summed quantities.
        assertEquals(2, footer().getQuantity().getCount());
        assertFalse(item("807").isChecked());
        assertEquals("801,805", engine.getCheckedCartIds());

        // The client recompute gives the same total once a line is unchecked locally.
        item("805").setChecked(false, true);
        // The client total is switched on before the refresh is requested, so the footer is
        // recomputed locally without a server round trip; the flags are reset before the asserts
        // read it.
        CartFlags.enableClientTotalPrice();
        CartFlags.requestRefresh();
        CartFlags.reset();
        assertEquals(lineTotal("801"), footer().getPayInfo().getAmount());
        assertEquals(1, footer().getQuantity().getCount());
    }

    /**
     * A quantity one above the line's maximum is refused with QUANTITY_OVER_STOCK, and both the
     * engine's item and the stored line keep the old value; a valid change afterwards then goes
     * through.
     */
    @Test
    public void anErrorAnswerRollsTheQuantityBack() {
        query(true);
        // A one-element array lets the anonymous listener hand the message out, since a captured
        // local must be effectively final.
        final CartMessage[] error = new CartMessage[1];
        ItemComponent shoes = item("805");
        long before = shoes.getQuantity().getValue();
        shoes.setQuantity(shoes.getQuantity().getMax() + 1);
        engine.updateQuantity(CartQueryType.QUERYTYPE_ALL, Collections.<CartComponent>singletonList(shoes),
                new TradeUpdateBagCountListener() {
                    @Override
                    public void onErrorExt(int type, MtopResponse response, Object context, CartMessage message) {
                        error[0] = message;
                    }
                }, null, null, "tmall_client", 0, "", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(error[0]);
        assertEquals("QUANTITY_OVER_STOCK", error[0].code);
        // The engine must put the item's own quantity back, not only keep the stored value
        // unchanged.
        assertEquals(before, shoes.getQuantity().getValue());
        assertEquals(before, stored("805").get("quantity").getAsLong());

        // One above the old value stays within stock as long as the seed's quantity is below its
        // maximum, so this call shows the engine still updates after a refusal.
        shoes.setQuantity(before + 1);
        engine.updateQuantity(CartQueryType.QUERYTYPE_ALL, Collections.<CartComponent>singletonList(shoes),
                new TradeUpdateBagCountListener() {
                }, null, null, "tmall_client", 0, "", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, item("805").getQuantity().getValue());
    }
}
