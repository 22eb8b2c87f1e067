// Stands in for the host app's tracking facade (page events, clicks, tracers, trackers, monitors,
// alarms): records nothing and sends nothing.
package unnamed;

import java.util.Map;

public final class EventCenter2 {

    private static final EventCenter2 INSTANCE = new EventCenter2();
    private static final EventTracker2 TRACKER = new EventTracker2();

    private EventCenter2() {
    }

    public static EventCenter2 getInstance() {
        return INSTANCE;
    }

    public void track(String name) {
    }

    public void click(String name) {
    }

    public void event(String type, String name, Map<String, ?> args) {
    }

    public void post(String name) {
    }

    public void commitEvent(String name) {
    }

    public void sendEvent(String type, String name, Map<String, ?> args) {
    }

    public void trackEvent(String type, String name, Map<String, ?> args) {
    }

    public static Tracer createTracer(String type, String page, String name) {
        return createTracer(type, page, name, null);
    }

    public static Tracer createTracer(String type, String page, String name, Map<String, ?> params) {
        return new Tracer() {
            @Override
            public Tracer startEvent(String event) {
                return this;
            }

            @Override
            public Tracer endEvent(String event) {
                return this;
            }
        };
    }

    public static EventTracker2 getTracker(String module, String name) {
        return TRACKER;
    }

    public static EventTracker2 createTracker(String type, String page, String name) {
        return TRACKER;
    }

    public static EventTracker2 getTypedTracker(String type, String page, String name) {
        return TRACKER;
    }

    public static EventTracker2 getMonitor(String type, String page, String name) {
        return TRACKER;
    }

    public static EventTracker2 createAlarm(String type, String page, String name) {
        return TRACKER;
    }

    public static EventTracker2 createEvent(String type, String page, String name) {
        return TRACKER;
    }
}
