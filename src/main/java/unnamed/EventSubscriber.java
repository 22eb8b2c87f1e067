package unnamed;

import com.taobao.android.trade.event.ThreadMode;

/**
 * Receives the events of the ids it is registered for.
 */
public interface EventSubscriber<E extends Event> {
    EventResult handleEvent(Event event);

    ThreadMode getThreadMode();
}
