/*
 * Inverts the checked flag of the event's InstallmentComponent2 on every event, after the base
 * onEvent runs, and reports SUCCESS.
 */
package unnamed;

public class InstallmentToggleHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}


    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        InstallmentComponent2 installment = (InstallmentComponent2) event.component;
        installment.setChecked(!installment.isChecked());

        return EventResult.SUCCESS;
    }
}
