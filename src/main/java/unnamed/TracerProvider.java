/*
 * Provides one cart page tracer, created in a static initializer and wrapped so that each of load,
 * render and page_show is started at most once and ended at most once. A repeated start or end for
 * those three returns without reaching the wrapped tracer, while any other event name is forwarded
 * on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TracerProvider {
    private static Tracer tracer;

    public static Tracer getTracer() {
        return tracer;
    }

    static {
        Map<String, Integer> pageTagParameters = MapUtil.of("event_id", 65178);

        tracer = new EventGuardTracer(EventCenter2.createTracer("type_default", "Cart", "Page_Cart", pageTagParameters));
    }

    static class EventGuardTracer implements Tracer {
        private Tracer delegate;
        private Map<String, Boolean> startedEvents = new HashMap<>();
        private Map<String, Boolean> endedEvents = new HashMap<>();

        public EventGuardTracer(Tracer delegate) {
            // Only these three keys are guarded, and their flags start as false.
            startedEvents.put("load", false);
            startedEvents.put("render", false);
            startedEvents.put("page_show", false);

            endedEvents.put("load", false);
            endedEvents.put("render", false);
            endedEvents.put("page_show", false);

            if (delegate == null) {
                throw new NullPointerException("tracer is null");
            }
            this.delegate = delegate;
        }

        /**
         * Returns the wrapped tracer itself, and calls made on that result bypass the once-only
         * guard.
         */
        public Tracer forEvents(String... events) {
            return delegate;
        }

        @Override
        public Tracer startEvent(String event) {
            if (startedEvents.containsKey(event)) {
                // The reference comparison works because the only values stored are autoboxed true
                // and false, which are the shared Boolean constants.
                if (Boolean.TRUE == startedEvents.get(event)) {
                    return this;
                }
                startedEvents.put(event, true);
            }
            delegate.startEvent(event);
            return this;
        }

        @Override
        public Tracer endEvent(String event) {
            if (endedEvents.containsKey(event)) {
                if (Boolean.TRUE == endedEvents.get(event)) {
                    return this;
                }
                // Start and end flags are independent, so a guarded event that was never started
                // is still ended once.
                endedEvents.put(event, true);
            }
            delegate.endEvent(event);
            return this;
        }

        public Tracer eventsOf(String[] events) {
            return forEvents(events);
        }
    }
}
