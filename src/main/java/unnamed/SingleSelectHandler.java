/*
 * Shows a single-choice panel for the event's SelectComponent2 and passes the chosen option id
 * straight to the component's select.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;

public class SingleSelectHandler extends AbstractEventSubscriber {
	@Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        final SelectComponent2 component = (SelectComponent2) event.component;
        Activity activity = (Activity) event.context;
        SingleSelectPanel<SelectComponent2, SelectOption> panel = new SingleSelectPanel<>(activity);
        // The id is not looked up first as in the delivery handler; component.select receives it
        // as given.
        panel.onSelectListener = new SingleSelectPanel.OnSelectListener() {
            @Override
            public void onSelect(String oid) {
                component.select(oid);
            }
        };
        panel.show(component);

        return EventResult.SUCCESS;
    }
}
