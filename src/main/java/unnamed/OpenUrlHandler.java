/*
 * Opens the url of an OpenUrlEvent through an injected ComponentNavigator and asks to be run on
 * the main thread.
 */
package unnamed;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.purchase.inject.ExternalInject;

public class OpenUrlHandler extends AbstractEventSubscriber {

    @ExternalInject
    public ServiceProvider<ComponentNavigator> urlHandlerHolder;

    public OpenUrlHandler() {
        // Fills the @ExternalInject field, which onEvent reads.
        EventRegistry.inject(this);
    }

    @Override
	public EventResult handleEvent(Event event) {
		return onEvent((ComponentEvent)event);
	}

    @Override
    public EventResult onEvent(final ComponentEvent event) {
        super.onEvent(event);
        // Without a navigator, or for a plain ComponentEvent, nothing is opened, yet SUCCESS is
        // still returned.
        if (urlHandlerHolder.get() != null && event instanceof OpenUrlEvent) {
            OpenUrlEvent openUrlEvent = (OpenUrlEvent) event;
            urlHandlerHolder.get().openUrl(openUrlEvent.context, openUrlEvent.url);
        }
        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
