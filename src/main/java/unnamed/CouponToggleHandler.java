/*
 * Flips the selected flag of the event's CouponComponent on each event, so two events restore the
 * original state, and reports SUCCESS.
 */
package unnamed;

public class CouponToggleHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        CouponComponent coupon = (CouponComponent) event.component;
        coupon.setSelected(!coupon.isSelected());

        return EventResult.SUCCESS;
    }
}
