/*
 * Handles event 7 by passing the event's service ids, which may be null, to the presenter's
 * service detail display; other events and a null param stay unhandled.
 */
package unnamed;

public class ServiceIdEventHandler extends EventHandlerBase {
    public ServiceIdEventHandler(OrderPresenter presenter) {
        super(presenter);
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam eventParam) {
        if (eventId == 7 && eventParam != null) {
            String selectedServiceIds = eventParam.serviceIds;
            orderPresenter.showServiceDetail2(selectedServiceIds);
            return handledResult;
        }
        return unhandledResult;
    }
}
