package unnamed;

import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;

@Implementation
public class PurchaseEventTracker implements EventDispatcher {

    /**
     * The tracker keeps no state, so there is nothing to reset.
     */
    @Override
    public void reset() {

    }

    /**
     * Maps each event id to exactly one tracking name through EventCenter2, and unknown ids are
     * ignored. Only the name is tracked, not the contents of hashMap. Ids mostly fall between 1000
     * and 1022, with 2000 and 10024 to 10026 outside that range, so each new id needs its own
     * case.
     */
    @Override
    public void dispatch(ComponentEvent purchaseEvent, HashMap<String, Object> hashMap) {
        switch (purchaseEvent.getEventId()) {
            case 1022:
                EventCenter2.getInstance().track("check_toggle");
                break;
            case 1020:
                EventCenter2.getInstance().track("single_select");
                break;
            case 1015:
                EventCenter2.getInstance().track("open_url");
                break;
            case 1012:
                EventCenter2.getInstance().track("establish_bridge");
                break;
            case 1011:
                EventCenter2.getInstance().track("check_installment_toggle");
                break;
            case 1005:
                EventCenter2.getInstance().track("open_coupon_detail");
                break;
            case 1009:
                EventCenter2.getInstance().track("check_coupon");
                break;
            case 1007:
                EventCenter2.getInstance().track("select_date_picker");
                break;
            case 1006:
                EventCenter2.getInstance().track("select_installment");
                break;
            case 1018:
                EventCenter2.getInstance().track("increase_quantity");
                break;
            case 1019:
                EventCenter2.getInstance().track("decrease_quantity");
                break;
            case 1017:
                EventCenter2.getInstance().track("edit_quantity");
                break;
            case 1008:
                EventCenter2.getInstance().track("select_address");
                break;
            case 1013:
                EventCenter2.getInstance().track("check_cascade");
                break;
            case 1004:
                EventCenter2.getInstance().track("ship_date_picker");
                break;
            case 1003:
                EventCenter2.getInstance().track("gift");
                break;
            case 1001:
                EventCenter2.getInstance().track("installation_address_new");
                break;
            case 1000:
                EventCenter2.getInstance().track("installation_address");
                break;
            case 1002:
                EventCenter2.getInstance().track("installation_address_reload");
                break;
            case 1021:
                EventCenter2.getInstance().track("check_terms");
                break;
            case 10026:
                EventCenter2.getInstance().track("submit");
                break;
            case 1016:
                EventCenter2.getInstance().track("multi_select");
                break;
            case 1014:
                EventCenter2.getInstance().track("select_delivery");
                break;
            case 10024:
                EventCenter2.getInstance().track("show_yushou");
                break;
            case 10025:
                EventCenter2.getInstance().track("more_yushou");
                break;
            case 2000:
                EventCenter2.getInstance().track("service");
                break;
            default:
                break;
        }
    }

}
