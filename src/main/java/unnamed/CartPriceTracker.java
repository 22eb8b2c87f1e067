/*
 * Tracks purchase-page prices and items for analytics. The constructor reads the cart source, two
 * flags and the cart's promotion price from the launching Intent. parseData walks the data entries
 * of the first response once, passing each tagged entry to its PriceParser to build purchasePrice
 * in cents, keeping the real-pay amount and collecting itemInfo ids, and then calls trackTotal.
 * trackSubmit later reports the ids. The event names sent through EventCenter2 depend on whether a
 * cart source exists, whether it is the tsm source, and the server price flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CartPriceTracker {
    // 解析器
    private static final Map<String, PriceParser> parsers = new HashMap<>();

    static{
        // Keys are the tag values of data entries. Each parser is stateless, so one shared
        // instance serves every tracker. Entries with other tags leave the price unchanged.
        parsers.put("realPay",new RealPayParser());
        parsers.put("deliveryMethod",new DeliveryMethodParser());
        parsers.put("tmallPoint",new PointParser());
        parsers.put("taxInfo", new TaxParser());
        parsers.put("coupon", new CouponParser());
    }

    // 购买商品的价格，用于与购物车价格比对
    private long purchasePrice;

    // 用户真实支付的价格
    private long realPay;

    // 商品的ID列表
    private final Set<String> commodityIds = new HashSet<>();

    // 是否是第一次载入
    private boolean firstLoad = true;

    // 是否使用服务下发价格
    private final boolean serverPrice;

    // 是否合单提交
    private final boolean groupCommit;

    // 购物车传入的价格
    private final long promotionPrice;

    // 数据来源
    private final String cartSource;

    /**
     * Extras are read as strings. Boolean.valueOf is true only for "true" in any letter case, so a
     * missing flag is false. A missing or non-numeric PromotionPrice makes Long.valueOf throw
     * NumberFormatException, which leaves the price at 0. The Intent must carry extras.
     */
    public CartPriceTracker(Intent intent) {
        Bundle bundle = intent.getExtras();
        cartSource = bundle.getString("FromCart");
        serverPrice = Boolean.valueOf(bundle.getString("ServerPrice"));
        groupCommit = Boolean.valueOf(bundle.getString("GroupCommit"));
        long price = 0;
        try {
            price = Long.valueOf(bundle.getString("PromotionPrice"));
        } catch (NumberFormatException ignored) {
        }
        promotionPrice = price;
    }

    public void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        JSONObject dataObj = jsonObject.getJSONObject("data");
        // Null input and responses without data are skipped without using up the first load.
        // firstLoad is cleared before the loop, so only the first data object is counted and
        // trackTotal runs at most once.
        if (dataObj != null && firstLoad) {
            firstLoad = false;
            for (Map.Entry<String, Object> entry : dataObj.entrySet()) {
                if (entry == null) {
                    continue;
                }
                JSONObject jObj = toJsonObject(entry.getValue());
                if (jObj != null) {
                    String tag = jObj.getString("tag");
                    PriceParser parser = parsers.get(tag);
                    if (parser != null) {
                        // Each parser adjusts the running total, so entry order does not matter.
                        // Example: a real-pay price of 12.5 adds 1250, a selected coupon of -3
                        // adds 300, and a selected delivery option with fareCent 600 subtracts
                        // 600, giving 950.
                        purchasePrice = parser.applyPrice(jObj, purchasePrice);
                        if (parser instanceof RealPayParser) {
                            // The real-pay entry is parsed again from 0 to keep its own amount; if
                            // there are several, the last one read wins.
                            realPay = parser.applyPrice(jObj, 0);
                        }
                    }
                    if (TextUtils.equals(tag, "itemInfo")){
                        // A null id is stored like any other, and duplicate ids collapse to one.
                        commodityIds.add(extractItemId(jObj));
                    }
                }
            }
            trackTotal();
        }
    }

    /**
     * Ids are joined with "|", e.g. "101|205". With a cart source the count is added and the event
     * is the tsm, server or local submit; without one it is the detail submit.
     */
    public void trackSubmit() {
        Map<String, Object> args = new HashMap<>();
        args.put("CommodityIds", TextUtils.join("|", commodityIds));
        if (!TextUtils.isEmpty(cartSource)){
            args.put("CommodityCount", commodityIds.size());
            if (!"tsm_native_tmall".equals(cartSource)) {
                String event = "purchase_cart_" + (serverPrice ? "server_submit" : "local_submit");
                EventCenter2.getInstance().trackEvent("event_control", event, args);
            } else {
                EventCenter2.getInstance().trackEvent("event_control", "purchase_cart_tsm_submit", args);
            }
        }else {
            EventCenter2.getInstance().trackEvent("event_control", "purchase_detail_submit", args);
        }
    }

    /**
     * The tsm and detail branches send no arguments. Other cart sources send the match string and,
     * when the server sent the price, a second event carrying all three prices.
     */
    public void trackTotal() {
        if (!TextUtils.isEmpty(cartSource)) {
            if (!"tsm_native_tmall".equals(cartSource)) {
                HashMap<String, Object> args = new HashMap<>();
                String event = "purchase_cart_" + (serverPrice ? "server_total" : "local_total");
                args.put("GroupCommit", groupCommit);
                // The format is realPay:purchasePrice:promotionPrice, e.g. "1250:950:950".
                args.put("matchPrice", realPay + ":" + purchasePrice + ":" + promotionPrice);
                EventCenter2.getInstance().trackEvent("event_control", event, args);

                // 服务端下发了价格
                if (serverPrice) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Cart_Price", promotionPrice);
                    map.put("Purchase_Price", purchasePrice);
                    map.put("Real_Pay", realPay);
                    // _match is appended only on exact equality, e.g. when both prices are 950.
                    event = "purchase_cart_price" + (promotionPrice == purchasePrice ? "_match" : "");
                    EventCenter2.getInstance().trackEvent("event_control", event, map);
                }
            } else {
                EventCenter2.getInstance().trackEvent("event_control", "purchase_cart_tsm_total", null);
            }
        } else {
            EventCenter2.getInstance().trackEvent("event_control", "purchase_detail_total", null);
        }
    }

    private String extractItemId(JSONObject jObj) {
        JSONObject fieldObj = jObj.getJSONObject("fields");
        if (fieldObj != null) {
            try {
                return fieldObj.getString("itemInfoId");
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // 价格解析器接口
    interface PriceParser {
        /**
         * Returns basePrice adjusted by this entry. Each implementation returns it unchanged when
         * fields is missing or when a read inside its try block throws.
         */
        long applyPrice(JSONObject jObj, long basePrice);
    }

    // 运费
    public static class DeliveryMethodParser implements PriceParser {
        @Override
        public long applyPrice(JSONObject jObj, long basePrice) {
            JSONObject fieldObj = jObj.getJSONObject("fields");
            if (fieldObj != null) {
                try {
                    // Only the option whose id equals selectedId is charged, and the loop stops at
                    // the first match. No selection or no match leaves the price unchanged.
                    String selectedId = fieldObj.getString("selectedId");
                    if (!TextUtils.isEmpty(selectedId)) {
                        JSONArray optionArray = fieldObj.getJSONArray("options");
                        if (optionArray != null && !optionArray.isEmpty()) {
                            for (Object obj : optionArray) {
                                JSONObject op = toJsonObject(obj);
                                if (op != null && selectedId.equals(op.getString("id"))) {
                                    basePrice -= op.getLongValue("fareCent");
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            return basePrice;
        }
    }

    // 真实支付
    public static class RealPayParser implements PriceParser {
        @Override
        public long applyPrice(JSONObject jObj, long basePrice) {
            JSONObject fieldObj = jObj.getJSONObject("fields");
            if (fieldObj != null) {
                try {
                    // A missing or zero mallTotalPrice falls back to the float price times 100,
                    // truncated toward zero, e.g. 12.5 gives 1250.
                    long realPay = fieldObj.getLongValue("mallTotalPrice");
                    if (realPay == 0) {
                        realPay = (long) (fieldObj.getFloatValue("price") * 100);
                    }
                    basePrice += realPay;
                } catch (Exception ignored) {
                }
            }
            return basePrice;
        }
    }

    // 积分
    public static class PointParser implements PriceParser {
        @Override
        public long applyPrice(JSONObject jObj, long basePrice) {
            JSONObject fieldObj = jObj.getJSONObject("fields");
            if (fieldObj != null) {
                try {
                    // Only a checked entry counts. Math.abs adds the amount whether it is sent as
                    // positive or negative, e.g. -2.5 adds 250.
                    if (fieldObj.getBooleanValue("checked")) {
                        basePrice += Math.abs((long) (fieldObj.getFloatValue("value") * 100));
                    }
                } catch (Exception ignored) {
                }
            }
            return basePrice;
        }
    }

    // 税费
    public static class TaxParser implements PriceParser {
        @Override
        public long applyPrice(JSONObject jObj, long basePrice) {
            JSONObject fieldObj = jObj.getJSONObject("fields");
            if (fieldObj != null) {
                try {
                    // Struck-through tax is not subtracted, and a missing tax reads as 0.
                    if (!fieldObj.getBooleanValue("strikeThrough")) {
                        basePrice -= fieldObj.getLongValue("tax");
                    }
                } catch (Exception ignored) {
                }
            }
            return basePrice;
        }
    }

    // 优惠券
    public static class CouponParser implements PriceParser {
        @Override
        public long applyPrice(JSONObject jObj, long basePrice) {
            JSONObject fieldObj = jObj.getJSONObject("fields");
            if (fieldObj != null) {
                try {
                    // Same rule as points, but keyed on selected.
                    if (fieldObj.getBooleanValue("selected")) {
                        basePrice += Math.abs((long) (fieldObj.getFloatValue("value") * 100));
                    }
                } catch (Exception ignored) {
                }
            }
            return basePrice;
        }
    }

    /**
     * 传入的o必须为JSONObject或者JavaBean
     */
    public static JSONObject toJsonObject(Object o){
        // Input that is not a JSONObject goes through JSON.toJSON; the cast throws
        // ClassCastException when that result is not a JSONObject, such as for a plain string.
        return o instanceof JSONObject ? (JSONObject) o : (JSONObject) JSON.toJSON(o);
    }

}
