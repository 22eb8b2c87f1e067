/*
 * Tells the list fragment supplied at construction to refresh its data when event 12 arrives, and
 * marks it handled; every other event id is left unhandled.
 */
package unnamed;

import com.tmall.wireless.ordermanager.list.TMOrderListFragment;

public class ListEventHandler extends EventHandlerBase {

    private TMOrderListFragment listFragment;

    public ListEventHandler(OrderPresenter orderPresenter, TMOrderListFragment listFragment) {
        super(orderPresenter);
        this.listFragment = listFragment;
    }


    @Override
    public EventResult routeEvent(int eventId, EventParam e) {
        if (eventId == 12) {
            listFragment.notifyDataSetChanged();
            return handledResult;
        }
        return unhandledResult;
    }

}
