/*
 * Opens a QuantityDialog titled with the edit-count string resource, so the user can enter a
 * quantity for the event's QuantityComponent.
 */
package unnamed;

import android.app.Activity;

public class EditQuantityHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        QuantityComponent cp = (QuantityComponent) event.component;
        // A missing component returns FAILURE before any dialog is created.
        if(cp == null) {
            return EventResult.FAILURE;
        }
        QuantityDialog dialog = new QuantityDialog();
        dialog.setQuantityComponent(cp);
        dialog.setTitleRes(R.string.purchase_edit_count_title);
        Activity activity = (Activity) event.context;
        // Shown through the Activity's FragmentManager, so the context must be an Activity.
        dialog.show(activity.getFragmentManager(), "");

        return EventResult.SUCCESS;
    }
}
