/*
 * Carries a component event: the context, the Component2 it concerns and a fixed id; param is a
 * public field set after construction and stays null until set.
 */
package unnamed;

import android.content.Context;

/**
 *组件事件.
 */
public class ComponentEvent implements Event {
    public Context context;
    public Component2 component;
    public Object param;
    private int eventId;

    public ComponentEvent(Context context, Component2 component, int eventId) {
        this.context = context;
        this.component = component;
        this.eventId = eventId;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public Object getParam() {
        return param;
    }


}
