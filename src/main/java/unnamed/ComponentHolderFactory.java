/*
 * Turns a component into a panel in two steps. getViewType maps the component's type, and for BIZ
 * components its tag, to an integer code, and createHolder maps that code to a new holder bound to
 * the context. The code is the only link between the two switches, so they must stay in step.
 * getViewType can return 30 and 33, but createHolder has no case for either and returns null;
 * codes 26 to 29 all share LineHolder.
 */
package unnamed;

import android.content.Context;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class ComponentHolderFactory {

    /**
     * Builds a fresh panel on each call. The caller must handle null, which comes back for any
     * code not listed, such as 30, 33 or a negative value.
     */
    public static BaseComponentPanel createHolder(Context context, int componentType) {
        BaseComponentPanel panel = null;
        switch (componentType) {
            case 0:
                panel = new BridgeHolder(context);
                break;
            case 1:
                panel = new CascadeHolder(context);
                break;
            case 2:
                panel = new DatePickerHolder(context);
                break;
            case 3:
                panel = new InputHolder(context);
                break;
            case 4:
                panel = new LabelHolder2(context);
                break;

            case 5:
                panel = new SelectHolder(context);
                break;
            case 6:
                panel = new SelectHolder2(context);
                break;
            case 7:
                panel = new TableHolder(context);
                break;
            case 8:
                panel = new CheckboxHolder(context);
                break;
            // Code 34 sits out of numeric order but matches like any other case, giving the
            // rich-select holder that RICHSELECT components map to.
            case 34:
                panel = new RichSelectHolder(context);
                break;
            case 9:
                panel = new AddressHolder2(context);
                break;
            case 10:
                panel = new DeliveryHolder(context);
                break;
            case 11:
                panel = new ItemHolder(context);
                break;
            case 12:
                panel = new OrderInfoTitleHolder(context);
                break;
            case 13:
                panel = new ShopInfoHolder(context);
                break;
            case 14:
                panel = new OrderGroupHolder(context);
                break;
            case 15:
                panel = new OrderPayHolder(context);
                break;
            case 16:
                panel = new QuantityHolder(context);
                break;
            case 17:
                panel = new TermsHolder(context);
                break;
            case 18:
                panel = new TaxInfoHolder(context);
                break;
            case 19:
                panel = new GiftHolder(context);
                break;
            case 20:
                panel = new ShipDatePickerHolder(context);
                break;
            case 21:
                panel = new CouponHolder(context);
                break;
            case 22:
                panel = new PromotionDetailHolder(context);
                break;
            case 23:
                panel = new InstallmentPickerHolder(context);
                break;

            case 24:
                panel = new InstallmentToggleHolder(context);
                break;

            case 25:
                panel = new InstallationAddressHolder(context);
                break;

            // The four decorator codes from getViewType (26 spacing, 27 padded divider, 28 thin
            // spacer, 29 divider) all create the same line holder.
            case 26:
            case 27:
            case 28:
            case 29:
                panel = new LineHolder(context);
                break;

            case 31:
                panel = new VerificationCodeHolder(context);
                break;

            case 32:
                panel = new TownRemindHolder(context);
                break;
            // Any unlisted code leaves panel null.
            default:
                break;
        }
        return panel;
    }

    /**
     * Picks the code by component type. EXPAND gives 30, which has no holder, and
     * VERIFICATION_CODE gives 31, which becomes a verification-code holder. For example, a BIZ
     * component tagged COUPON yields 21, and createHolder(21) builds a CouponHolder.
     */
    public static int getViewType(Component2 component) {
        ComponentType type = component.getComponentType();
        // The tag is looked up for every component, but only the BIZ branch reads it.
        ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
        // 33 is used for components without a matching holder
        int viewType = 33;
        switch (type) {
            case BRIDGE:
                viewType = 0;
                break;
            case CASCADE:
                viewType =  1;
                break;
            case DATEPICKER:
                viewType =  2;
                break;
            case INPUT:
                viewType =  3;
                break;
            case LABEL:
                viewType =  4;
                break;
            case MULTISELECT:
                viewType =  5;
                break;
            case SELECT:
                viewType =  6;
                break;
            case TABLE:
                viewType =  7;
                break;
            case TOGGLE:
                viewType =  8;
                break;
            case RICHSELECT:
                viewType = 34;
                break;
            case EXPAND:
                viewType =  30;
                break;
            case VERIFICATION_CODE:
                viewType =  31;
                break;
            // BIZ components are split by tag, and a tag without a case gets 33. INVALID_GROUP
            // maps to 12 and ORDER_INFO to 13, so those two tags get the order-info-title and
            // shop-info holders.
            case BIZ:
                switch (tag) {
                    case ADDRESS:
                        viewType = 9;
                        break;
                    case DELIVERY_METHOD:
                        viewType = 10;
                        break;
                    case INVALID_GROUP:
                        viewType = 12;
                        break;
                    case ORDER_INFO:
                        viewType = 13;
                        break;
                    case ORDER_GROUP:
                        viewType = 14;
                        break;
                    case ORDER_PAY:
                        viewType =  15;
                        break;
                    case QUANTITY:
                        viewType = 16;
                        break;
                    case TERMS:
                        viewType = 17;
                        break;
                    case TAX_INFO:
                        viewType =  18;
                        break;
                    case ACTIVITY:
                        viewType =  19;
                        break;
                    case SHIP_DATE_PICKER:
                        viewType =  20;
                        break;
                    case COUPON:
                        viewType =  21;
                        break;
                    case SHOP_PROMOTION_DETAIL:
                        viewType =  22;
                        break;

                    // INSTALLMENT_TOGGLE gets 24 and INSTALLMENT_PICKER gets 23, the reverse of
                    // the order they are listed in, which matches createHolder's toggle at 24 and
                    // picker at 23.
                    case INSTALLMENT_TOGGLE:
                        viewType =  24;
                        break;

                    case INSTALLMENT_PICKER:
                        viewType =  23;
                        break;

                    case SERVICE_ADDRESS:
                        viewType =  25;
                        break;
                    case TOWN_REMIND:
                        viewType = 32;
                        break;
                    default:
                        viewType =  33;
                }
                break;
            case SYNTHETIC:
                // The instanceof checks run in order and the first match wins. A synthetic
                // component that matches none of them keeps the initial 33.
                if(component instanceof ItemSyntheticComponent){
                    viewType =  11;
                }else if(component instanceof PaddedDividerDecorator){
                    viewType =  27;
                }else if(component instanceof SpacingDecorator){
                    viewType =  26;
                }else if(component instanceof ThinSpacerDecorator){
                    viewType =  28;
                }else if(component instanceof DividerDecorator){
                    viewType =  29;
                }

                break;
            default:
                viewType = 33;
                break;
        }
        return viewType;
    }
}
