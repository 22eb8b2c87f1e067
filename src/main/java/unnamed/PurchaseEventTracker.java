/*
 * Maps purchase component events to tracking names. dispatch reads the event id, and each known id
 * sends one fixed name to the EventCenter2 singleton. The hash map argument is not read, unknown
 * ids are ignored, and reset does nothing, so the tracker keeps no state between events.
 */
package unnamed;

import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;
import com.taobao.android.purchase.protocol.event.EventIds;

@Implementation
public class PurchaseEventTracker implements EventDispatcher {

    /**
     * There is nothing to clear, because dispatch keeps no state between calls.
     */
    @Override
    public void reset() {

    }

    @Override
    public void dispatch(ComponentEvent purchaseEvent, HashMap<String, Object> hashMap) {
        // Case labels must be distinct compile-time constants. An event that should be tracked
        // needs its own case here; otherwise it reaches default and nothing is sent.
        switch (purchaseEvent.getEventId()) {
            case EventIds.EVENT_ID_CHECK_TOGGLE:
                // Each tracking name is the EventIds constant name without its prefix, in lower
                // case. For example, EVENT_ID_CHECK_TOGGLE becomes check_toggle, and
                // EVENT_ID_INSTALLATION_ADDRESS_NEW becomes installation_address_new.
                EventCenter2.getInstance().track("check_toggle");
                break;
            case EventIds.EVENT_ID_SINGLE_SELECT:
                EventCenter2.getInstance().track("single_select");
                break;
            case EventIds.EVENT_ID_OPEN_URL:
                EventCenter2.getInstance().track("open_url");
                break;
            case EventIds.EVENT_ID_ESTABLISH_BRIDGE:
                EventCenter2.getInstance().track("establish_bridge");
                break;
            case EventIds.EVENT_ID_CHECK_INSTALLMENT_TOGGLE:
                EventCenter2.getInstance().track("check_installment_toggle");
                break;
            case EventIds.EVENT_ID_OPEN_COUPON_DETAIL:
                EventCenter2.getInstance().track("open_coupon_detail");
                break;
            case EventIds.EVENT_ID_CHECK_COUPON:
                EventCenter2.getInstance().track("check_coupon");
                break;
            case EventIds.EVENT_ID_SELECT_DATE_PICKER:
                EventCenter2.getInstance().track("select_date_picker");
                break;
            case EventIds.EVENT_ID_SELECT_INSTALLMENT:
                EventCenter2.getInstance().track("select_installment");
                break;
            case EventIds.EVENT_ID_INCREASE_QUANTITY:
                EventCenter2.getInstance().track("increase_quantity");
                break;
            case EventIds.EVENT_ID_DECREASE_QUANTITY:
                EventCenter2.getInstance().track("decrease_quantity");
                break;
            case EventIds.EVENT_ID_EDIT_QUANTITY:
                EventCenter2.getInstance().track("edit_quantity");
                break;
            case EventIds.EVENT_ID_SELECT_ADDRESS:
                EventCenter2.getInstance().track("select_address");
                break;
            case EventIds.EVENT_ID_CHECK_CASCADE:
                EventCenter2.getInstance().track("check_cascade");
                break;
            case EventIds.EVENT_ID_SHIP_DATE_PICKER:
                EventCenter2.getInstance().track("ship_date_picker");
                break;
            case EventIds.EVENT_ID_GIFT:
                EventCenter2.getInstance().track("gift");
                break;
            case EventIds.EVENT_ID_INSTALLATION_ADDRESS_NEW:
                EventCenter2.getInstance().track("installation_address_new");
                break;
            case EventIds.EVENT_ID_INSTALLATION_ADDRESS:
                EventCenter2.getInstance().track("installation_address");
                break;
            case EventIds.EVENT_ID_INSTALLATION_ADDRESS_RELOAD:
                EventCenter2.getInstance().track("installation_address_reload");
                break;
            case EventIds.EVENT_ID_CHECK_TERMS:
                EventCenter2.getInstance().track("check_terms");
                break;
            case EventIds.EVENT_ID_SUBMIT:
                EventCenter2.getInstance().track("submit");
                break;
            case EventIds.EVENT_ID_MULTI_SELECT:
                EventCenter2.getInstance().track("multi_select");
                break;
            case EventIds.EVENT_ID_SELECT_DELIVERY:
                EventCenter2.getInstance().track("select_delivery");
                break;
            case EventIds.EVENT_ID_SHOW_YUSHOU:
                EventCenter2.getInstance().track("show_yushou");
                break;
            case EventIds.EVENT_ID_MORE_YUSHOU:
                EventCenter2.getInstance().track("more_yushou");
                break;
            // This id is a literal rather than an EventIds constant and is tracked as service. If
            // it matched any constant above, the switch would not compile.
            case 2000:
                EventCenter2.getInstance().track("service");
                break;
            // Any other id, including one added to EventIds later without a case here, sends
            // nothing.
            default:
                break;
        }
    }

}
