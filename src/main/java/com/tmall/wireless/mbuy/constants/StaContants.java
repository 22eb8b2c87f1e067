/*
 * Holds string constants that name controls, buttons, blocks and actions in the order confirm,
 * order and cart flows. Fields in an interface are implicitly public static final, so callers
 * either read them as StaContants.X or implement the interface to use the names unqualified. The
 * values are compared and passed as plain strings, so renaming a value changes what downstream
 * consumers receive even though the constant name stays the same.
 */
package com.tmall.wireless.mbuy.constants;

/**
 * Implementing this interface only brings the constants into scope; it adds no methods.
 */
public interface StaContants {

    String SHOW_YUSHOU = "show_yushou";

    String MORE_YUSHOU = "more_yushou";
    //orderconfirm
    /**
     * Cell: receive goods address
     */
    String CT_ORDERCONFIRM_CELL_ADDR = "Cell-ReceiveGoodAddress";
    /**
     * Add a delivery address
     */
    String CT_ADDR_ADDADDRESS = "Button-AddAddress";
    /**
     * Check box: Optional use points
     */
    String CT_ORDERCONFIRM_USE_POINT = "Checkbox-UsePoint";
    /**
     * Check box: help pay
     */
    String CT_ORDERCONFIRM_HELP_PAY = "Checkbox-HelpPay";
    /**
     * CF submit button: Submit order
     */
    String CT_ORDERCONFIRM_CONFIRM = "Button-ConfirmPay";
    /**
     * Town remind block
     */
    String CT_ORDERCONFIRM_BLOCK_TOWNREMIND = "buy_createOrder_block_townRemind";
    /**
     * Submit button with town remind
     */
    String CT_ORDERCONFIRM_CONTAIN_TOWNREMIND = "buy_createOrder_button_submit_townRemind";
    /**
     * Server error when submitting order
     */
    String CT_ORDERCONFIRM_ERROR_SERVER = "serverSubmit_error";

    //order
    /**
     * Change address
     */
    String CT_ORDER_ADDR_CHANGE = "addr_change";
    /**
     * Change gift
     */
    String CT_ORDER_GIFT_CHANGE = "gift_change";
    /**
     * To modify the number - plus
     */
    String CT_ORDER_NUM_ADD = "num_add";
    /**
     * To modify the number - minus
     */
    String CT_ORDER_NUM_DEC = "num_dec";
    /**
     * Create order
     */
    String CT_ORDER_SUBMIT = "submit";
    /**
     * Change delivery method
     */
    String CT_ORDER_DELIVERY_CHANGE = "delivery_change";
    /**
     * Select a gift
     */
    String CT_ORDER_GIFT_CHANGE_OK = "gift_select_ok";
    /**
     * Cancel selection
     */
    String CT_ORDER_GIFT_CHANGE_CANCEL = "gift_select_cancle";
    //misc
    String UC_ORDER_INSTALLMENT_PURCHASE = "Button_InstallmentPurchase";

    /**
     * These variants reuse the UC_ORDER_INSTALLMENT_PURCHASE value with a suffix appended, so each
     * one stays a distinct string.
     */
    String UC_ORDER_INSTALLMENT_PURCHASE_SUPPORT_CHECK = "Button_InstallmentPurchase_Support_Check";

    String UC_ORDER_INSTALLMENT_PURCHASE_CHECK = "Button_InstallmentPurchase_Check";

    String UC_ORDER_INSTALLMENT_PURCHASE_DEFAULT_NUMBER = "Button_InstallmentPurchase_Default_Number";

    /**
     * Unlike the other values this one is Chinese text, so the source file must be compiled with
     * its correct encoding for the value to come out intact.
     */
    String LISTTYPE_UNKNOWN = "未知";

    String KEY_STAV2_CART_ID = "cart_id";

    /**
     * The action names from here through ESTABLISH_BRIDGE are lowercase snake_case strings that
     * spell out their own constant names, for example OPEN_URL is "open_url".
     */
    String OPEN_COUPON_DETAIL = "open_coupon_detail";

    String OPEN_URL = "open_url";

    String GIFT = "gift";

    String CHECK_TOGGLE = "check_toggle";

    String SINGLE_SELECT = "single_select";

    String MULTI_SELECT = "multi_select";

    String EDIT_QUANTITY = "edit_quantity";

    String INCREASE_QUANTITY = "increase_quantity";

    String DECREASE_QUANTITY = "decrease_quantity";

    String SELECT_DELIVERY = "select_delivery";

    String SHIP_DATE_PICKER = "ship_date_picker";

    String CHECK_COUPON = "check_coupon";

    String INSTALLATION_ADDRESS = "installation_address";

    String INSTALLATION_ADDRESS_NEW = "installation_address_new";

    String INSTALLATION_ADDRESS_RELOAD = "installation_address_reload";

    String CHECK_CASCADE = "check_cascade";

    String SERVICE = "service";

    String SELECT_ADDRESS = "select_address";

    String SELECT_INSTALLMENT = "select_installment";

    String SELECT_DATE_PICKER = "select_date_picker";

    String CHECK_INSTALLMENT_TOGGLE = "check_installment_toggle";

    String CHECK_TERMS = "check_terms";

    String ESTABLISH_BRIDGE = "establish_bridge";

    String OBJECT_TYPE_ORDER_ID = "order_id";

    /**
     * Holds the same value, "submit", as CT_ORDER_SUBMIT, so the two cannot be told apart once
     * only the string is seen.
     */
    String SUBMIT = "submit";

    String ACTION_GMV = "gmv";

    /**
     * Camel-case "submitError", unlike the snake_case values above it, so it does not match a
     * lookup by "submit_error".
     */
    String SUBMIT_ERROR = "submitError";
}
