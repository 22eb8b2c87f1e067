/*
 * Binds purchase event ids to handler objects on the event center that EventCenterFactory holds
 * for a given Context. registerEventHandlers fetches that center and registers one new handler per
 * id. release asks the factory to remove the center for the same context. The stored Context is
 * the only state the two methods share, and it is the key for both the lookup and the removal.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import com.taobao.android.purchase.protocol.event.EventIds;

public class EventHandlerRegistrar {

    /**
     * The same Context instance must reach both registerEventHandlers and release, since the
     * factory finds and removes the event center by this value.
     */
    private Context context;

    public EventHandlerRegistrar(Context context) {
        this.context = context;
    }

    public void registerEventHandlers(Map<String, Object> map) {
        // Every call creates a fresh set of handler instances and registers them under the same
        // ids again; the map argument plays no part in what is registered.
        EventCenter center = EventCenterFactory.getEventCenter(context);
        center.registerHandler(EventIds.EVENT_ID_INSTALLATION_ADDRESS, new ComponentPanelHandler());
        center.registerHandler(EventIds.EVENT_ID_GIFT, new GiftPickerHandler());
        center.registerHandler(EventIds.EVENT_ID_SHIP_DATE_PICKER, new ShowPanelHandler2());
        center.registerHandler(EventIds.EVENT_ID_OPEN_COUPON_DETAIL, new CouponPanelHandler());
        center.registerHandler(EventIds.EVENT_ID_SELECT_INSTALLMENT, new ShowPanelHandler());
        center.registerHandler(EventIds.EVENT_ID_SELECT_DATE_PICKER, new DatePickerHandler());
        center.registerHandler(EventIds.EVENT_ID_CHECK_COUPON, new CouponToggleHandler());
        center.registerHandler(EventIds.EVENT_ID_OPEN_SHOP_PROMOTION_DETAIL, new ReceiverPanelHandler());
        center.registerHandler(EventIds.EVENT_ID_CHECK_INSTALLMENT_TOGGLE, new InstallmentToggleHandler());
        center.registerHandler(EventIds.EVENT_ID_SELECT_DELIVERY, new DeliverySelectHandler());
        center.registerHandler(EventIds.EVENT_ID_DECREASE_QUANTITY, new MinQuantityHandler());
        center.registerHandler(EventIds.EVENT_ID_EDIT_QUANTITY, new EditQuantityHandler());
        center.registerHandler(EventIds.EVENT_ID_INCREASE_QUANTITY, new MaxQuantityHandler());
        center.registerHandler(EventIds.EVENT_ID_MULTI_SELECT, new MultiSelectHandler());
        center.registerHandler(EventIds.EVENT_ID_SINGLE_SELECT, new SingleSelectHandler());
        center.registerHandler(EventIds.EVENT_ID_OPEN_URL, new OpenUrlHandler());
        center.registerHandler(EventIds.EVENT_ID_CHECK_TOGGLE, new ToggleComponentHandler());
        center.registerHandler(EventIds.EVENT_ID_CHECK_TERMS, new TermsToggleHandler());
        center.registerHandler(EventIds.EVENT_ID_SEND_VERIFICATION_CODE, new StepIncrementHandler());
        center.registerHandler(EventIds.EVENT_ID_CONFIRM_TOWN_ADDRESS, new ResetStateHandler());
        center.registerHandler(EventIds.EVENT_ID_UPDATE_TOWN_ADDRESS, new TownSelectHandler());
        // This id is given as a literal number instead of an EventIds constant.
        center.registerHandler(1029, new RichSelectHandler());
    }

    /**
     * Removes the event center kept for this context from EventCenterFactory; the context field
     * itself stays set.
     */
    public void release() {
        EventCenterFactory.removeEventCenter(context);
    }
}
