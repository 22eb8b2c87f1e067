package unnamed;

public class StepIncrementHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        StepComponent2 vcComponent = (StepComponent2) event.component;
        // Adds exactly one send request per event; no upper bound is checked here.
        vcComponent.setSendMode(vcComponent.getSendMode() + 1);
        return EventResult.SUCCESS;
    }
}
