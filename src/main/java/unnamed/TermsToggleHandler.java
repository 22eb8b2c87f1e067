/*
 * Inverts the agreed flag of the event's TermsComponent on every event and reports SUCCESS.
 */
package unnamed;

public class TermsToggleHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}


    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        TermsComponent terms = (TermsComponent) event.component;
        terms.setAgreed(!terms.isAgreed());

        return EventResult.SUCCESS;
    }
}
