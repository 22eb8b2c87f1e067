/*
 * Opens a ShipDatePickerPanel on the event's Activity for its ShipDatePickerComponent, after the
 * base onEvent runs, and reports SUCCESS.
 */
package unnamed;

import android.app.Activity;

public class ShowPanelHandler2 extends AbstractEventSubscriber {

	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(ComponentEvent event) {
        super.onEvent(event);
        ShipDatePickerComponent component = (ShipDatePickerComponent) event.component;
        Activity activity = (Activity) event.context;
        ShipDatePickerPanel panel = new ShipDatePickerPanel(activity);
        panel.show(component);
        return EventResult.SUCCESS;
    }
}
