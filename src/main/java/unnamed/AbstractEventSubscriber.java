/*
 * Subscribes to component events on the main thread and, unless a subclass overrides onEvent,
 * forwards each one to the injected dispatcher with no params and returns null.
 */
package unnamed;

import com.taobao.android.trade.event.ThreadMode;

public abstract class AbstractEventSubscriber implements EventSubscriber<ComponentEvent> {
    @Override
    public EventResult handleEvent(Event event) {
        return onEvent((ComponentEvent) event);
    }

    public EventResult onEvent(ComponentEvent event) {
        //default event dispatch
        EventDispatcherHolder.dispatch(event, null);
        return null;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
