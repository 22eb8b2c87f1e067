/*
 * Maps an order node to the component class the buy engine fills for it, and instantiates that
 * class. On each load the engine calls typeOf for every node and compares the result with the
 * class of the component it already holds under that key. It calls create only when the two
 * differ, so a node whose class stays the same keeps its component object across loads.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/** Picks the component class of a node: by type, and by tag for biz nodes. */
class BuyComponentFactory {

    /**
     * Switches on the node's "type" first. A non-biz type maps straight to its own class, or to
     * Component2 when it is not listed here. Only a biz node goes on to the second switch, which
     * looks at "tag".
     */
    static Class<? extends Component2> typeOf(JSONObject node) {
        ComponentType type = ComponentType.getComponentTypeByDesc(node.getString("type"));
        switch (type) {
            case LABEL: return LabelComponent2.class;
            case INPUT: return InputComponent.class;
            case SELECT: return SelectComponent2.class;
            case MULTISELECT: return MultiSelectComponent.class;
            case TOGGLE: return ToggleComponent.class;
            case TABLE: return TableComponent.class;
            case BRIDGE: return BridgeComponent.class;
            case CASCADE: return CascadeComponent.class;
            case DATEPICKER: return DatePickerComponent.class;
            case RICHSELECT: return RichSelectComponent.class;
            case VERIFICATION_CODE: return StepComponent2.class;
            case FLOATTIPS: return FloatTipsComponent.class;
            // Breaking here instead of returning is what lets biz nodes reach the tag switch
            // below.
            case BIZ: break;
            default: return Component2.class;
        }
        switch (ComponentTag.getComponentTagByDesc(node.getString("tag"))) {
            case ADDRESS: return AddressComponent2.class;
            case DELIVERY_METHOD: return DeliveryComponent.class;
            case INVALID_GROUP: return OrderInfoComponent2.class;
            case ORDER_INFO: return ShopInfoComponent.class;
            case ORDER_GROUP: return OrderGroupComponent.class;
            case ORDER_PAY: return OrderPayComponent.class;
            case QUANTITY: return QuantityComponent.class;
            case TERMS: return TermsComponent.class;
            case TAX_INFO: return TaxInfoComponent.class;
            case ACTIVITY: return ActivityComponent.class;
            case SHIP_DATE_PICKER: return ShipDatePickerComponent.class;
            case COUPON: return CouponComponent.class;
            case SHOP_PROMOTION_DETAIL: return PromotionDetailComponent.class;
            case INSTALLMENT_TOGGLE: return InstallmentComponent2.class;
            case INSTALLMENT_PICKER: return InstallmentPickerComponent.class;
            case INSTALLMENT: return InstallmentComponent.class;
            case SERVICE_ADDRESS: return AddressComponent3.class;
            case TOWN_REMIND: return AddressComponent4.class;
            case ITEM: return ItemComponent2.class;
            case ITEM_INFO: return ItemInfoComponent.class;
            case ITEM_PAY: return ItemPayComponent.class;
            case REAL_PAY: return PriceComponent.class;
            case SUBMIT_ORDER: return ButtonComponent.class;
            case ROOT: return RootComponent.class;
            // A biz node whose tag is not listed becomes a plain Component2, which still reads its
            // fields but has no typed getters.
            default: return Component2.class;
        }
    }

    /**
     * Calls the no-argument constructor by reflection. If that throws, a plain Component2 comes
     * back instead. Because its class then differs from typeOf's answer, the engine's next load
     * tries to create the proper class again.
     */
    static Component2 create(Class<? extends Component2> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            return new Component2();
        }
    }
}
