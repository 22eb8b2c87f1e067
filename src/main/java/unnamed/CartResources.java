/*
 * Holds integer resource ids for the cart's dialog and message strings, grouped in the nested
 * CartIds class. The fields are static but not final, so code elsewhere can reassign them at
 * runtime.
 */
package unnamed;

public final class CartResources {

    public static final class CartIds {
        public static int tm_cart_dialog_confirm_delete = 1023869051;
        public static int tm_cart_dialog_confirm_delete_item = 1023869049;
        public static int tm_cart_dialog_delete_all_invalid = 1023869050;
        public static int tm_cart_dialog_deleting_item = 1023869046;
        public static int tm_cart_dialog_favoriting_item = 1023869047;
        public static int tm_cart_dialog_getting_coupon = 1023869053;
        public static int tm_cart_dialog_getting_coupon_list = 1023869052;
        public static int tm_cart_dialog_updating_quantity = 1023869048;
        public static int tm_cart_str_update_price_error = 1023869056;
        public static int tm_cart_str_update_sku_sucess = 1023869055;
        public static int tm_mcart_str_added_to_favorites = 1023869054;
    }

}
