/*
 * Loads a ComponentEngine from the data of a buildOrder answer for buying one unit of one item,
 * records every linkage notification it sends, and exercises adjust round trips, rollback of a
 * refused change and validation order. adjust serializes the engine's current state through
 * buildAdjustData with the changed component as trigger and sends it as the "params" of
 * adjustBuildOrder; the answer's data is loaded back into the engine. data bridges the two JSON
 * libraries, since the backend answers with Gson objects and the engine takes fastjson.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The buy engine against the backend stand-in's buildOrder / adjustBuildOrder answers. */
@RunWith(RobolectricTestRunner.class)
public class ComponentEngineTest {

    private final ComponentEngine engine = new ComponentEngine();
    /**
     * Notifications in the order the engine sends them.
     */
    private final List<LinkageNotification> linkage = new ArrayList<LinkageNotification>();

    @Before
    public void build() {
        Backend.reset();
        JsonObject params = new JsonObject();
        params.addProperty("buyNow", "true");
        params.addProperty("itemId", "30001");
        params.addProperty("skuId", "40001");
        params.addProperty("quantity", "1");
        // Attached before load, so notifications raised while loading or afterwards all reach the
        // list.
        engine.attach(new LinkageListener() {
            @Override
            public void respondToLinkage(LinkageNotification notification) {
                linkage.add(notification);
            }
        });
        engine.load(data(Backend.call("mtop.trade.buildOrder", "3.0", params)));
    }

    private static JSONObject data(JsonObject envelope) {
        // The data member is turned back into JSON text and reparsed as a fastjson JSONObject.
        return JSON.parseObject(envelope.get("data").toString());
    }

    private JsonObject adjust(Component2 trigger) {
        JsonObject params = new JsonObject();
        params.addProperty("params", engine.buildAdjustData(trigger));
        return Backend.call("mtop.trade.adjustBuildOrder", "1.0", params);
    }

    private String total() {
        return ((PriceComponent) engine.getComponent(ComponentTag.REAL_PAY, null)).getAmount();
    }

    @Test
    public void requestKeysAskForAnAdjustOthersOnlyRefresh() {
        QuantityComponent quantity = (QuantityComponent) engine.getComponent(ComponentTag.QUANTITY, null);
        quantity.increase();
        TermsComponent terms = (TermsComponent) engine.getComponent(ComponentTag.TERMS, null);
        terms.setAgreed(true);

        // A quantity change asks for a server adjust (REQUEST) while agreeing to terms only
        // refreshes the page (REFRESH), in the order the two changes were made.
        assertEquals(LinkageAction.REQUEST, linkage.get(0).action);
        assertSame(quantity, linkage.get(0).component);
        assertEquals(LinkageAction.REFRESH, linkage.get(1).action);
    }

    @Test
    public void quantityAndDeliveryChangesComeBackWithNewPrices() {
        // The totals fit a fixed 10 plus 99 per unit: 109.00 at one unit and 208.00 at two;
        // switching delivery to "ems" then raises it by another 10 to 218.00.
        assertEquals("109.00", total());
        QuantityComponent quantity = (QuantityComponent) engine.getComponent(ComponentTag.QUANTITY, null);
        quantity.setQuantity(2);
        engine.load(data(adjust(quantity)));
        assertEquals("208.00", total());

        DeliveryComponent delivery = (DeliveryComponent) engine.getComponent(ComponentTag.DELIVERY_METHOD, null);
        delivery.select("ems");
        engine.load(data(adjust(delivery)));
        assertEquals("218.00", total());
        // The quantity of 2 set before the first adjust survives the second reload.
        assertEquals(2, ((QuantityComponent) engine.getComponent(ComponentTag.QUANTITY, null)).getQuantity());
    }

    @Test
    public void aRefusedAdjustRollsTheChangeBack() {
        TermsComponent terms = (TermsComponent) engine.getComponent(ComponentTag.TERMS, null);
        terms.setAgreed(true);
        QuantityComponent quantity = (QuantityComponent) engine.getComponent(ComponentTag.QUANTITY, null);
        // A quantity of 11 is refused by the server with QUANTITY_ERROR.
        quantity.setQuantity(11);
        JsonObject answer = adjust(quantity);

        assertTrue(answer.get("ret").toString().contains("QUANTITY_ERROR"));
        assertTrue(engine.isDirty());
        // Only the change sent with the refused adjust is rolled back: quantity returns to 1 while
        // the earlier terms agreement stays.
        assertEquals(1, quantity.getQuantity());
        assertTrue(terms.isAgreed());
        assertFalse(engine.isDirty());
    }

    @Test
    public void validationReportsTheFirstInvalidRowInPageOrder() {
        AddressComponent2 address = (AddressComponent2) engine.getComponent(ComponentTag.ADDRESS, null);
        // A delivery id of "none" makes the address row invalid, and it is reported first because
        // it comes first in page order.
        address.setDeliveryId("none");
        ValidateResult result = engine.validate();
        assertFalse(result.valid);
        assertSame(address, result.component);

        address.setDeliveryId("10001");
        result = engine.validate();
        // With the address fixed, the next invalid row is the terms component, reported with its
        // own message.
        assertTrue(result.component instanceof TermsComponent);
        assertEquals("Please agree to the extended warranty terms first", result.message);

        ((TermsComponent) result.component).setAgreed(true);
        assertTrue(engine.validate().valid);
    }
}
