/*
 * Opens a ShopPromotionDetailPanel on the event's Activity for its PromotionDetailComponent; the
 * cast fails for any other component class.
 */
package unnamed;

import android.app.Activity;

public class ReceiverPanelHandler extends AbstractEventSubscriber {

	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        PromotionDetailComponent component = (PromotionDetailComponent) event.component;
        Activity activity = (Activity) event.context;
        ShopPromotionDetailPanel panel = new ShopPromotionDetailPanel(activity);
        panel.show(component);

        return EventResult.SUCCESS;
    }
}
