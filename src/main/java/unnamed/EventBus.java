/*
 * Keeps one process-wide map of named java.util.Observable topics. register and unregister add or
 * remove an Observer, and post marks the topic changed and notifies its observers with the data.
 * Any of the three calls creates the topic on first mention.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Topics of the cart ("cart_check_success", "cart_feature_update"), each an Observable.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Map<String, Topic> topics = new HashMap<String, Topic>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    private Topic topic(String name) {
        Topic t = topics.get(name);
        if (t == null) {
            t = new Topic();
            topics.put(name, t);
        }
        return t;
    }

    public void register(String name, Observer observer) {
        topic(name).addObserver(observer);
    }

    public void unregister(String name, Observer observer) {
        topic(name).deleteObserver(observer);
    }

    public void post(String name, Object data) {
        Topic t = topic(name);
        // Observable only notifies after setChanged, which is protected, so Topic exposes it here.
        // notifyObservers clears the flag again.
        t.changed();
        t.notifyObservers(data);
    }

    static class Topic extends Observable {
        void changed() {
            setChanged();
        }
    }
}
