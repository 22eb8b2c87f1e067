/*
 * Opens a CouponPanel on the event's Activity for its CouponComponent; handleEvent only casts to
 * ComponentEvent and delegates to onEvent, which reports SUCCESS.
 */
package unnamed;

import android.app.Activity;

public class CouponPanelHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        CouponComponent component = (CouponComponent) event.component;
        Activity activity = (Activity) event.context;
        CouponPanel panel = new CouponPanel(activity);
        panel.show(component);

        return EventResult.SUCCESS;
    }
}
