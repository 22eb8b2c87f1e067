/*
 * Subscribers are kept per id in a map guarded by the instance lock. register, registerHandler and
 * subscribe all add to it, and unregister and unsubscribe drop a whole id. dispatch and postEvent
 * both route through post. Delivery copies the list under the lock and calls subscribers outside
 * it, so a subscriber may register or unregister during delivery without affecting the current
 * pass.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small event bus: subscribers are registered under an event id; an event goes, on the main
 * thread, to the subscribers of its id in the order they registered, until one consumes it.
 */
public class EventCenter {

    private final Map<Integer, List<EventSubscriber>> subscribers = new HashMap<Integer, List<EventSubscriber>>();

    public synchronized void register(int eventId, EventSubscriber subscriber) {
        List<EventSubscriber> list = subscribers.get(eventId);
        if (list == null) {
            list = new ArrayList<EventSubscriber>();
            subscribers.put(eventId, list);
        }
        // Duplicates are not checked, so a subscriber added twice receives each event twice.
        list.add(subscriber);
    }

    public void registerHandler(int eventId, EventSubscriber subscriber) {
        register(eventId, subscriber);
    }

    public void subscribe(int eventId, EventSubscriber subscriber) {
        register(eventId, subscriber);
    }

    /** Removes every subscriber of the id. */
    public synchronized void unregister(int eventId) {
        subscribers.remove(eventId);
    }

    public void unsubscribe(int eventId) {
        unregister(eventId);
    }

    public void post(final Event event) {
        // On the main thread delivery happens before post returns; from other threads it is
        // queued, and the caller continues first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    public void dispatch(Event event) {
        post(event);
    }

    public void postEvent(Event event) {
        post(event);
    }

    private void deliver(Event event) {
        List<EventSubscriber> list;
        synchronized (this) {
            // An id with no subscribers drops the event, including one queued from a background
            // thread whose id was unregistered before it ran.
            List<EventSubscriber> registered = subscribers.get(event.getEventId());
            if (registered == null) {
                return;
            }
            list = new ArrayList<EventSubscriber>(registered);
        }
        for (EventSubscriber subscriber : list) {
            EventResult result = subscriber.handleEvent(event);
            // Null and UNHANDLED pass the event on; every other result stops it. If A returns
            // UNHANDLED and B returns FAILURE, C never sees it. getThreadMode is not consulted.
            if (result != null && result != EventResult.UNHANDLED) {
                return;
            }
        }
    }
}
