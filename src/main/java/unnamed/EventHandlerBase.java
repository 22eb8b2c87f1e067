/*
 * Base class for order event subscribers. handleEvent logs and tracks each incoming event, then
 * passes the event id and its EventParam to the subclass's routeEvent, which returns either
 * handledResult or unhandledResult. The presenter given at construction is shared with subclasses
 * and also decides which tracking id trackEvent commits. Callbacks are requested on the main
 * thread.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;

public abstract class EventHandlerBase implements EventSubscriber {

    private static final String TAG = EventHandlerBase.class.getSimpleName();

    /**
     * Each handler instance holds its own two empty EventResult objects, and subclasses return one
     * of them to report whether they consumed the event.
     */
    protected EventResult handledResult = new EventResult() {
    };
    protected EventResult unhandledResult = new EventResult() {
    };

    protected OrderPresenter orderPresenter;

    public EventHandlerBase(OrderPresenter orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    public EventResult handleEvent(Event event) {
        // A param of any other type becomes null, which skips logging and tracking but is still
        // passed on to routeEvent.
        EventParam e = event.getParam() instanceof EventParam ? (EventParam) event.getParam() : null;
        if (e != null) {
            // When a storage component is present, this map carries its "orderID" and "isB" values
            // to trackEvent.
            HashMap<String, Object> extrasMap = new HashMap<>();
            StringBuilder log = new StringBuilder(String.format("eventId=%s", event.getEventId()));
            if (e.storageComponent != null) {
                log.append(", ");
                log.append(e.storageComponent.toString());
                extrasMap.put("orderID", e.storageComponent.getMainOrderId());
            }
            if (!TextUtils.isEmpty(e.url)) {
                log.append(", url=");
                log.append(e.url);
            }

            if (e.basicInfo != null) {
                BasicInfo basicInfo = e.basicInfo;
                log.append(", basicInfo=");
                log.append(String.format("[eventId=%s, code=%s, text=%s]", basicInfo.eventId, basicInfo.code, basicInfo.text));
            }
            if (e.storageComponent != null) {
                extrasMap.put("isB", e.storageComponent.isB2C());
            }
            // trackEvent returns early when basicInfo is absent, so such events are only logged.
            trackEvent(e.basicInfo, extrasMap);
            AnalyticsTracker.logInfo("trademanager", TAG,
                    log.toString());
        }

        // Routing happens whether or not the param was usable.
        return routeEvent(event.getEventId(), e);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * For list presenters the code gets a suffix for the buyer type: code "pay" with isB false
     * commits "pay_c". Detail presenters commit the bare code. The same extras map, with
     * "orderOperate" added, then goes to the type coverage tracker.
     */
    protected void trackEvent(BasicInfo basicInfo, HashMap<String, Object> extras) {
        if (basicInfo == null) {
            return;
        }
        if (orderPresenter instanceof OrderListPresenter) {
            boolean isB;
            if (extras != null && extras.containsKey("isB")) {
                isB = (Boolean) extras.get("isB");
            } else {
                // Without storage component data the event is counted with the "_b" suffix.
                isB = true;
            }
            String trackInfo = isB ? basicInfo.code + "_b" : basicInfo.code + "_c";
            TradeTrackers.tradeManagerLogger.commitEvent("event_control", trackInfo, extras);
        } else if (orderPresenter instanceof OrderDetailPresenter) {
            TradeTrackers.tradeManagerLogger.commitEvent("event_control", basicInfo.code, extras);
        }

        if (extras != null) {
            // This key is added after the first commitEvent call, so only the coverage commit
            // below is given it.
            extras.put("orderOperate", basicInfo.code);
        }
        EventCenter2.getTypedTracker("type_coverage", "trademanager", null).commitEvent(null,
                "orderOperate",
                extras);
    }

    public abstract EventResult routeEvent(int eventId, EventParam e);

}
