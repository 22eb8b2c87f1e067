package unnamed;

import android.content.Context;

import java.util.Map;

public class EventHandlerRegistrar {

    private Context context;

    public EventHandlerRegistrar(Context context) {
        this.context = context;
    }

    /**
     * Registers one handler per event code on this context's event center.
     */
    public void registerEventHandlers(Map<String, Object> map) {
        EventCenter center = EventCenterFactory.getEventCenter(context);
        center.registerHandler(1000, new ComponentPanelHandler());
        center.registerHandler(1003, new GiftPickerHandler());
        center.registerHandler(1004, new ShowPanelHandler2());
        center.registerHandler(1005, new CouponPanelHandler());
        center.registerHandler(1006, new ShowPanelHandler());
        center.registerHandler(1007, new DatePickerHandler());
        center.registerHandler(1009, new CouponToggleHandler());
        center.registerHandler(1010, new ReceiverPanelHandler());
        center.registerHandler(1011, new InstallmentToggleHandler());
        center.registerHandler(1014, new DeliverySelectHandler());
        center.registerHandler(1019, new MinQuantityHandler());
        center.registerHandler(1017, new EditQuantityHandler());
        center.registerHandler(1018, new MaxQuantityHandler());
        center.registerHandler(1016, new MultiSelectHandler());
        center.registerHandler(1020, new SingleSelectHandler());
        center.registerHandler(1015, new OpenUrlHandler());
        center.registerHandler(1022, new ToggleComponentHandler());
        center.registerHandler(1021, new TermsToggleHandler());
        center.registerHandler(1023, new StepIncrementHandler());
        center.registerHandler(10027, new ResetStateHandler());
        center.registerHandler(10028, new TownSelectHandler());
        center.registerHandler(1029, new RichSelectHandler());
    }

    /**
     * Removes this context's whole event center, handlers included. Handlers must be registered
     * again to be used after this.
     */
    public void release() {
        EventCenterFactory.removeEventCenter(context);
    }
}
