/*
 * Shows a single-choice panel for the event's DeliveryComponent and applies the user's pick
 * through a DeliverySelectListener that holds the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;

public class DeliverySelectHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        DeliveryComponent component = (DeliveryComponent) event.component;
        SingleSelectPanel<DeliveryComponent, DeliveryItem> dialog =
                new SingleSelectPanel<>((Activity) event.context);
        // Fields are set directly because the listener takes no constructor arguments; its private
        // constructor is still reachable from this enclosing class.
        DeliverySelectListener listener = new DeliverySelectListener();
        listener.context = event.context;
        listener.deliveryComponent = component;
        dialog.onSelectListener = listener;
        dialog.show(component);

        return EventResult.SUCCESS;
    }

	static class DeliverySelectListener implements SingleSelectPanel.OnSelectListener{
        public Context context;
        public DeliveryComponent deliveryComponent;

        private DeliveryItem selectedItem;

        private DeliverySelectListener() {}

		@Override
		public void onSelect(String oid) {
			//oid本质是id
			selectedItem = deliveryComponent.getOption(oid);
			// An id with no matching option leaves the current delivery choice unchanged and sets
			// selectedItem to null.
			if(null != selectedItem){
                deliveryComponent.select(oid);
            }
		}
	}

}
