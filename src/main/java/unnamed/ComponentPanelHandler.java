/*
 * Handles a component event by opening an AddressPanel bound to the event's AddressComponent3; the
 * event's context must be an Activity, or the cast throws.
 */
package unnamed;

import android.app.Activity;

public class ComponentPanelHandler extends AbstractEventSubscriber {

	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}


    @Override
    public EventResult  onEvent(final ComponentEvent event) {
        super.onEvent(event);
        AddressComponent3 component = (AddressComponent3) event.component;
        Activity activity = (Activity) event.context;
        AddressPanel panel = new AddressPanel(activity);
        panel.bindAddress(component);

        return EventResult.SUCCESS;
    }
}
