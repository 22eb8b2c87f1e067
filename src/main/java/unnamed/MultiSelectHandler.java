/*
 * Opens a MultiSelectPanel on the event's Activity for its MultiSelectComponent; this handler sets
 * no listener and changes no state itself.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.MultiSelectPanel;

public class MultiSelectHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(ComponentEvent event) {
        super.onEvent(event);
        MultiSelectComponent component = (MultiSelectComponent) event.component;
        MultiSelectPanel panel = new MultiSelectPanel((Activity) event.context);
        panel.show(component);

        return EventResult.SUCCESS;
    }
}
