/*
 * Inverts the checked flag of the event's ToggleComponent on each event, after the base onEvent
 * runs, and reports SUCCESS.
 */
package unnamed;

public class ToggleComponentHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        ToggleComponent toggle = (ToggleComponent) event.component;
        toggle.setChecked(!toggle.isChecked());
        return EventResult.SUCCESS;
    }
}
