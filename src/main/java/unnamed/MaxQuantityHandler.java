/*
 * Increments the event's QuantityComponent while it is below its maximum; otherwise it shows a
 * short centered toast saying the maximum purchase quantity is reached.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

public class MaxQuantityHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}
    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        QuantityComponent quantity = (QuantityComponent) event.component;
        // e.g. quantity 4 with max 5 increases to 5; the next event at 5 only shows the toast.
        if (quantity.getQuantity() < quantity.getMaxQuantity()) {
            quantity.increase();
        } else {
            Toast toast = Toast.makeText(event.context, "已达到最大购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return EventResult.SUCCESS;
    }
}
