/*
 * Opens a RichSelectPanel on the event's Activity for its RichSelectComponent; this handler sets
 * no listener and changes no state itself.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.RichSelectPanel;

public class RichSelectHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(ComponentEvent event) {
        super.onEvent(event);
        RichSelectComponent component = (RichSelectComponent) event.component;
        RichSelectPanel panel = new RichSelectPanel((Activity) event.context);
        panel.show(component);

        return EventResult.SUCCESS;
    }

}
