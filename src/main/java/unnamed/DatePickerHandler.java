/*
 * Opens a DatePanel on the event's Activity for its DatePickerComponent, wiring the panel's
 * callbacks back to the component before showing it with the component's pickerData.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

public class DatePickerHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        final DatePickerComponent component = (DatePickerComponent) event.component;
        DatePanel dialog = new DatePanel((Activity) event.context);
        // On confirm only the millisecond value is stored on the component; the formatted text is
        // ignored.
        dialog.confirmListener = new DatePanel.ConfirmListener() {
            @Override
            public void onConfirm(long dateMills, String formatted) {
                component.setDate(dateMills);
            }
        };
        // Validation is delegated to the component, whose Pair carries a pass flag and a message.
        dialog.dateValidator = new DatePanel.DateValidator() {
            @Override
            public Pair<Boolean, String> validate(long date) {
                return component.validateDate(date);
            }
        };
        EventDispatcherHolder.reset();
        dialog.show(component.pickerData);

        return EventResult.SUCCESS;
    }

}
