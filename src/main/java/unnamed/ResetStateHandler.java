/*
 * Collapses the event's AddressComponent4 and flags it for refresh; unlike most handlers here, it
 * skips the base onEvent call.
 */
package unnamed;

/**
 * 重置乡镇地址组件的内部状态
 */
public class ResetStateHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        AddressComponent4 address = (AddressComponent4) event.component;
        address.setExpanded(false);
        address.setNeedRefresh(true);
        return EventResult.SUCCESS;
    }
}
