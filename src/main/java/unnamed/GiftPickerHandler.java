/*
 * Opens a GiftPickerPanel on the event's Activity for its ActivityComponent and reports SUCCESS; a
 * new panel is created for each event and the handler does not keep it.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.GiftPickerPanel;

public class GiftPickerHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(ComponentEvent event) {
        super.onEvent(event);
        ActivityComponent component = (ActivityComponent) event.component;
        Activity activity = (Activity) event.context;
        GiftPickerPanel panel = new GiftPickerPanel(activity);
        panel.show(component);

        return EventResult.SUCCESS;
    }

}
