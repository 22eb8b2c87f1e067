/*
 * Caches one EventCenter per key in a static map, keyed by a Context or a namespace string, and
 * creates it on first lookup. Every getter goes through the synchronized of(). Only context keys
 * have a remove method, and until it is called the map keeps a reference to the context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One event center per screen (its context) or per namespace, made on first use.
 */
public final class EventCenterFactory {

    private static final Map<Object, EventCenter> CENTERS = new HashMap<Object, EventCenter>();

    private EventCenterFactory() {
    }

    public static EventCenter getEventCenter(Context context) {
        return of(context);
    }

    public static EventCenter getEventCenter(String namespace) {
        return of(namespace);
    }

    public static EventCenter get(Context context) {
        return of(context);
    }

    public static synchronized void removeEventCenter(Context context) {
        CENTERS.remove(context);
    }

    private static synchronized EventCenter of(Object key) {
        // Keys are matched by equals, so equal namespace strings share one center.
        EventCenter center = CENTERS.get(key);
        if (center == null) {
            center = new EventCenter();
            CENTERS.put(key, center);
        }
        return center;
    }
}
