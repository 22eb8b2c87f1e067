/*
 * Wires up the purchase flow for a context: it registers the module classes, creates an
 * EventHandlerRegistrar and subscribes one EventSubscriber to eight purchase event ids on the
 * context's event center. release tears the registrar down.
 */
package unnamed;

import android.content.Context;

import com.tmall.wireless.mbuy.provider.ViewProvider;
import com.taobao.android.purchase.protocol.event.EventIds;

/**
 * 简单封装一下最常用的下订单功能
 */
public class PurchaseLauncher {
    private EventHandlerRegistrar engine;

    public void register(Context context, EventSubscriber subscriber) {
        ModuleRegistrar.register("purchase",
                new Class[]{AliImageLoader.class, AddressNavigator.class, ViewProvider.class,
                        PurchaseEventTracker.class, TradeComponentProvider.class});
        // Any registrar left from an earlier register call is released first, so only one is live.
        release();
        engine = new EventHandlerRegistrar(context);
        engine.registerEventHandlers(null);
        EventCenter center = EventCenterFactory.getEventCenter(context);
        center.register(EventIds.EVENT_ID_SELECT_ADDRESS, subscriber);
        center.register(EventIds.EVENT_ID_ESTABLISH_BRIDGE, subscriber);
        center.register(EventIds.EVENT_ID_CHECK_CASCADE, subscriber);
        center.register(EventIds.EVENT_ID_INSTALLATION_ADDRESS_NEW, subscriber);
        // This one event is subscribed by its raw id, 2000, rather than by an EventIds constant.
        center.register(2000, subscriber);
        center.register(EventIds.EVENT_ID_SHOW_YUSHOU, subscriber);
        center.register(EventIds.EVENT_ID_MORE_YUSHOU, subscriber);
        center.register(EventIds.EVENT_ID_SUBMIT, subscriber);
    }

    /**
     * Safe to call repeatedly, since it nulls the field after releasing. It touches only the
     * registrar, not the event-center subscriptions.
     */
    public void release() {
        if (engine != null) {
            engine.release();
            engine = null;
        }
    }
}
