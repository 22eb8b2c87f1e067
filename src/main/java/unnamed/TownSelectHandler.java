/*
 * Collapses the event's AddressComponent4 and asks the injected ComponentNavigator to open it,
 * passing the fixed code 16.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

public class TownSelectHandler extends AbstractEventSubscriber {

    @ExternalInject
    public ServiceProvider<ComponentNavigator> townHandlerHolder;

    public TownSelectHandler() {
        EventRegistry.inject(this);
    }

    @Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        // With no navigator injected, the event does nothing and is reported as SUCCESS, and the
        // component stays expanded.
        if (null == townHandlerHolder.get()) {
            return EventResult.SUCCESS;
        }
        AddressComponent4 town = (AddressComponent4) event.component;
        town.setExpanded(false);
        townHandlerHolder.get().openComponent(event.context, town, 16);
        return EventResult.SUCCESS;
    }
}
