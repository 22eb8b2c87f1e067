/*
 * Sends tracking events. trackEvent logs a named event with key/value pairs. trackAction and
 * trackActionWithB turn order actions into click names, and trackActionWithB also splits shop and
 * logistics clicks by an "isB" flag.
 */
package unnamed;

import com.tmall.wireless.ordermanager.util.TMOrderAction;

import java.util.HashMap;

public class OrderTracker {
    public static void trackEvent(String event, String... meta) {
        HashMap<String, Object> args = new HashMap<>();
        if (meta != null) {
            // Arguments are read as alternating key/value pairs, so ("a","1","b","2") gives
            // {a=1,b=2} and a repeated key keeps its last value; an odd count drops every pair and
            // sends empty args.
            if (meta.length % 2 == 0) {
                for (int i = 0; i < meta.length / 2; i++) {
                    args.put(meta[i * 2], meta[i * 2 + 1]);
                }
            }
        }

        TradeTrackers.typeCoverageLogger.commitEvent(null, event, args);
    }

    public static void trackAction(TMOrderAction.TMOperateAction action, HashMap<String, Object> map) {
        // Actions not listed here record no click.
        switch (action) {
            case ORDER_SHOP:
                TradeTrackers.tradeManagerLogger.commitClick("openshop");
                break;
            case ORDER_VIEW_LOGISTICS:
                TradeTrackers.tradeManagerLogger.commitClick("logistics");
                break;
            case ORDER_FIRST_RATE:
                TradeTrackers.tradeManagerLogger.commitClick("rate_all");
                break;
            case ORDER_APPEND_RATE:
                TradeTrackers.tradeManagerLogger.commitClick("append_rate_item");
                break;
            default:
                break;
        }
    }

    /**
     * 监控埋点逻辑，isB 区分 B/C 两种打点
     */
    public static void trackActionWithB(TMOrderAction.TMOperateAction action, HashMap<String, Object> map) {
        switch (action) {
            case ORDER_FIRST_RATE:
                TradeTrackers.tradeManagerLogger.commitClick("rate_all");
                break;
            case ORDER_APPEND_RATE:
                // ORDER_APPEND_RATE falls through into default, which only breaks, so just one
                // click is sent; this method uses "append_rate_all", whereas trackAction uses
                // "append_rate_item".
                TradeTrackers.tradeManagerLogger.commitClick("append_rate_all");
            default:
                break;
        }
        // Shop and logistics clicks are sent only when the map has "isB", whose value is cast to
        // boolean; for example, true gives "openshop_b" and false gives "logistics_c" for those
        // actions.
        if (map != null && map.containsKey("isB")) {
            switch (action) {
                case ORDER_SHOP:
                    TradeTrackers.tradeManagerLogger.commitClick(((boolean)map.get("isB"))?"openshop_b":"openshop_c");
                    break;
                case ORDER_VIEW_LOGISTICS:
                    TradeTrackers.tradeManagerLogger.commitClick(((boolean)map.get("isB"))?"logistics_b":"logistics_c");
                    break;
                default:
                    break;
            }
        }
    }
}
