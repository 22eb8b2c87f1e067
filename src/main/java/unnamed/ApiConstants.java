package unnamed;

/**
 * The cart APIs; ApiOverrideLoader may replace the query and update names from preferences.
 */
public class ApiConstants {
    public static String BAG_LIST_API_NAME = "mtop.trade.cart.querybag";
    public static String BAG_LIST_VERSION = "1.0";
    public static String CART_API_NAME = "mtop.trade.cart.updatebag";
    public static String CART_VERSION = "1.0";
    public static String BAG_TO_FAVOR_API_NAME = "mtop.trade.cart.bagtofavor";
    public static String BAG_TO_FAVOR_VERSION = "1.0";
    public static String ADD_BAG_API_NAME = "mtop.trade.cart.addbag";
    public static String ADD_BAG_VERSION = "1.0";
}
