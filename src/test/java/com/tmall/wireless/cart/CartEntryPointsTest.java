/*
 * Drives the cart's entry points for other modules under Robolectric and checks their effects on
 * the stored cart lines read from CartApis and on CartStatus. Each test starts from a reset
 * backend and a cleared CartStatus with no refresh pending. It then uses one entry point: the
 * AddCartService binder reached through bindService, a CART_CHANGED broadcast, the agent from
 * TMCartAgent.create(), or Application.onCreate. Work posted to the main looper is run by idle()
 * before anything is asserted.
 */
package com.tmall.wireless.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.aidlservice.cart.AddCartCallback;
import com.tmall.wireless.aidlservice.cart.AddCartParam;
import com.tmall.wireless.aidlservice.cart.ICartService;
import com.tmall.wireless.bridge.tminterface.ITMCartAgent;
import com.tmall.wireless.cart.ui.CartStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import backend.CartApis;
import unnamed.CartModule;
import unnamed.ModuleRegistry;

/** The cart's entry points for other modules: bound add service, changed receiver, agent, module init. */
@RunWith(RobolectricTestRunner.class)
public class CartEntryPointsTest {

    private Application app;
    /**
     * One-element holder that the anonymous callback writes into: "success" or the failure's error
     * code. JUnit builds a new instance per test, so it starts as null in each test.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() {
        Backend.reset();
        CartStatus.INSTANCE.clear();
        // The refresh flag is cleared here so the CART_CHANGED test can watch it go from false to
        // true.
        CartStatus.INSTANCE.markRefresh(CartFrom.TMALL_CLIENT, false);
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the quantity of the first stored line with this itemId, or 0 when no line has it, so
     * a refused add reads as 0.
     */
    private static long quantityInCart(String itemId) {
        for (JsonElement e : CartApis.lines()) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("itemId").getAsString().equals(itemId)) {
                return line.get("quantity").getAsLong();
            }
        }
        return 0;
    }

    private ICartService bind() {
        AddCartService service = Robolectric.setupService(AddCartService.class);
        // Makes a bind to this component return the binder of a real AddCartService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AddCartService.class),
                service.onBind(null));
        final ICartService[] bound = new ICartService[1];
        app.bindService(new Intent(app, AddCartService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = ICartService.Stub.asInterface(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The connection callback is delivered through the main looper, so without this idle
        // bound[0] would still be null.
        idle();
        return bound[0];
    }

    private AddCartCallback callback() {
        return new AddCartCallback() {
            @Override
            public void success() {
                result[0] = "success";
            }

            @Override
            public void failure(String errorCode, String errorMessage) {
                result[0] = errorCode;
            }
        };
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Null when nothing was broadcast; otherwise the most recent intent.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void boundServiceAddsToTheCartAndBroadcastsTheCount() throws Exception {
        ICartService cart = bind();

        cart.addCart(new AddCartParam("3010", "0", 2, ""), callback());
        idle();

        assertEquals("success", result[0]);
        assertEquals(2, quantityInCart("3010"));
        Intent count = lastBroadcast();
        assertEquals("com.tmall.wireless.cart.COUNT_CHANGE", count.getAction());
        // Two pieces were added but the count extra is 1, so it is not the added quantity.
        assertEquals(1, count.getIntExtra("count", 0));
    }

    @Test
    public void failedAddCallsBackTheCodeAndLeavesTheCount() throws Exception {
        ICartService cart = bind();

        cart.addCart(new AddCartParam("3011", "0", 1, ""), callback());
        idle();

        // Item 3011 is refused with SKU_NEEDED: the code reaches the callback, no line is stored
        // and CartStatus's count stays 0.
        assertEquals("SKU_NEEDED", result[0]);
        assertEquals(0, quantityInCart("3011"));
        assertEquals(0, CartStatus.INSTANCE.count());
    }

    @Test
    public void changedBroadcastWithRefreshMarksTheCartForReload() {
        // A type other than "refresh" must leave the flag false; only the "refresh" broadcast
        // below sets it.
        app.sendBroadcast(new Intent("com.tmall.wireless.cart.CART_CHANGED").putExtra("type", "other"));
        idle();
        assertFalse(CartStatus.INSTANCE.needRefresh(CartFrom.TMALL_CLIENT));

        app.sendBroadcast(new Intent("com.tmall.wireless.cart.CART_CHANGED").putExtra("type", "refresh"));
        idle();
        assertTrue(CartStatus.INSTANCE.needRefresh(CartFrom.TMALL_CLIENT));
    }

    /**
     * Passed to the agent as its listener; outcome ends up as "success" or the error code given to
     * onError.
     */
    public static class AgentListener {
        public String outcome;

        public void onSucess() {
            outcome = "success";
        }

        public void onError(String code, String msg) {
            outcome = code;
        }
    }

    @Test
    public void agentAddsThroughTheBridgeAndCounts() {
        ITMCartAgent agent = (ITMCartAgent) TMCartAgent.create();
        AgentListener listener = new AgentListener();

        agent.addToCart("3013", "0", 1L, "{}", listener);
        idle();
        assertEquals("success", listener.outcome);
        assertEquals(1, quantityInCart("3013"));
        assertEquals(1, agent.count());

        agent.addToCart("3014", "0", 1L, "{}", listener);
        idle();
        assertEquals("SKU_NEEDED", listener.outcome);
        // The refused second add leaves the agent's count at 1.
        assertEquals(1, agent.count());
    }

    @Test
    public void appStartRegistersTheCartModule() {
        // The registry is emptied first, so the assertion shows that onCreate itself registered
        // CartModule.INSTANCE.
        ModuleRegistry.modules().clear();
        app.onCreate();
        assertTrue(ModuleRegistry.modules().contains(CartModule.INSTANCE));
    }
}
