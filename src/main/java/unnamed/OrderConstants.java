/*
 * String constants shared by logging and operations: a module name, point names for the list and
 * detail pages, an event argument key, the log tag, and the main and sub order type values.
 */
package unnamed;

/**
 * Names used by the order engine's logging and operations.
 */
public class OrderConstants {
    public static final String MODULE_NAME = "Page_Order";
    public static final String POINT_ORDER_LIST = "orderList";
    public static final String POINT_ORDER_DETAIL = "orderDetail";
    public static final String EVENT_ARG = "query";
    public static final String LOG_MODULE = "TradeOrder";
    public static final String ORDER_TYPE_MAIN = "main";
    public static final String ORDER_TYPE_SUB = "sub";
}
