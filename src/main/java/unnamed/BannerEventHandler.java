/*
 * Handles event 15 by hiding the banner for the cell passed under "orderCell" in the event params.
 * It reports the event as handled even when no cell is given, and leaves every other id unhandled.
 */
package unnamed;

import java.util.HashMap;

public class BannerEventHandler extends EventHandlerBase {

    public BannerEventHandler(OrderPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam e) {
        if (eventId == 15) {
            HashMap<String, Object> params = e.params;
            if (params != null && params.containsKey("orderCell")) {
                CellModel orderCell = (CellModel) params.get("orderCell");
                orderPresenter.getView().hideBanner(orderCell);
            }
            return handledResult;
        }
        return unhandledResult;
    }
}
