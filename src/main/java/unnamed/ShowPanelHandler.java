/*
 * Opens an InstallmentPanel on the event's Activity for its InstallmentPickerComponent, after the
 * base onEvent runs, and reports SUCCESS.
 */
package unnamed;

import android.app.Activity;

public class ShowPanelHandler extends AbstractEventSubscriber {

	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(ComponentEvent event) {
        super.onEvent(event);
        InstallmentPickerComponent component = (InstallmentPickerComponent) event.component;
        Activity activity = (Activity) event.context;
        InstallmentPanel panel = new InstallmentPanel(activity);
        panel.show(component);
        return EventResult.SUCCESS;
    }
}
