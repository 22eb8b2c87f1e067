/*
 * Decrements the event's QuantityComponent unless it already equals its minimum; in that case a
 * short centered toast says it is already the minimum purchase quantity.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

public class MinQuantityHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        QuantityComponent quantity = (QuantityComponent) event.component;
        // e.g. quantity 2 with min 1 decreases to 1; a further event at 1 only shows the toast.
        if (quantity.getQuantity() != quantity.getMinQuantity()) {
            quantity.decrease();
        } else {
            Toast toast = Toast.makeText(event.context, "当前已经是最小购买数量", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return EventResult.SUCCESS;
    }
}
