/*
 * Process-wide entry point for the trade module. It creates list adapters and per-namespace event
 * centers, and counts onEnter and onExit calls so that setup runs on each entry and cell
 * registration is reset when the last user exits.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.order.kit.adapter.OrderListAdapter;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TradeManager {
    /**
     * Number of active users: onEnter increments it and onExit decrements it.
     */
    private AtomicInteger refCount = new AtomicInteger(0);

    public static TradeManager getInstance() {
        return SingletonHolder.instance;
    }

    private TradeManager() {
    }

    /**
     * The holder class defers creating the instance until the holder is first used.
     */
    static class SingletonHolder {
        public static TradeManager instance = new TradeManager();

        private SingletonHolder() {
        }
    }

    public OrderListAdapter createAdapter(Context context, String eventNamespace) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(OrderListAdapterProvider.contextKey, context);
        OrderListAdapterProvider provider = new OrderListAdapterProvider(params);
        return provider.createAdapter(eventNamespace);
    }

    public EventCenter createEventHandler(String eventNamespace) {
        return EventCenterFactory.getEventCenter(eventNamespace);
    }

    public void onEnter() {
        refCount.incrementAndGet();
        AnalyticsTracker.logDebug("trademanager", "TMLoaderManager", String.format("Enter TradeManager.[%d]", refCount.get()));

        // Config is initialized again on every entry. Debug mode turns on log printing and
        // installs ApiNameResolver.
        OrderConfig.init(AppContextHolder.getContext());
        OrderConfig.setPrintLog(LocaleHelper.isDebugMode());

        if (LocaleHelper.isDebugMode()) {
            OrderConfig.setApiProtocol(new ApiNameResolver());
        }
    }

    public void onExit() {
        // getAndDecrement returns the old value, so 1 means this call leaves zero users. After two
        // enters and two exits, the flag is reset only on the second exit.
        if (refCount.getAndDecrement() == 1) {
            CellRegistry.registered = false;
        }
        AnalyticsTracker.logDebug("trademanager", "TMLoaderManager", String.format("Enter TradeManager.[%d]", refCount.get()));
    }

}
