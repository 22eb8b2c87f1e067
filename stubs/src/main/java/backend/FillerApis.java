// Part of the in-process backend that stands in for the servers: the coudan (filler items) page's
// bag price against the seller's tiered promotion (seed backend/filler.json), its suggested items,
// and the item detail the SKU panel stand-in asks for. Items, shops and cart lines are the cart's
// (CartApis' catalogue and live lines).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FillerApis {

    public static final String BAG_PRICE = "mtop.trade.queryBagPrice";
    public static final String RECOMMEND = "mtop.relationrecommend.WirelessRecommend.recommend";
    /** Name chosen: the item detail SDK stand-in's query. */
    public static final String ITEM_DETAIL = "mtop.item.detail.query";

    private static JsonObject state;
    private static int pageViews;

    private FillerApis() {
    }

    static void register() {
        Backend.onReset(new Runnable() {
            @Override
            public void run() {
                state = Backend.seed("filler");
                pageViews = 0;
            }
        });
        Backend.register(BAG_PRICE, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                JsonObject data = new JsonObject();
                data.add("poolOrderData", bagPrice(r.string("sellerId", "")));
                return data;
            }
        });
        Backend.register(RECOMMEND, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                JsonObject p = r.object("params");
                return recommend(p == null ? new JsonObject() : p);
            }
        });
        Backend.register(ITEM_DETAIL, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                JsonObject item = CartApis.itemById(r.string("id", ""));
                if (item == null) {
                    throw new ApiError("ITEM_NOT_FOUND", "This item is no longer offered");
                }
                JsonObject data = new JsonObject();
                data.addProperty("itemId", item.get("itemId").getAsString());
                data.addProperty("title", item.get("title").getAsString());
                data.addProperty("pic", item.get("pic").getAsString());
                JsonArray skus = new JsonArray();
                for (Map.Entry<String, JsonElement> e : item.getAsJsonObject("skus").entrySet()) {
                    JsonObject sku = e.getValue().getAsJsonObject().deepCopy();
                    sku.addProperty("skuId", e.getKey());
                    if (!CartApis.valid(item)) {
                        sku.addProperty("stock", 0);
                    }
                    skus.add(sku);
                }
                data.add("skus", skus);
                return data;
            }
        });
    }

    /** The seller's checked valid lines against its tiers: level reached, next level and gap. */
    private static JsonObject bagPrice(String sellerId) {
        JsonObject bean = new JsonObject();
        bean.addProperty("sellerId", sellerId);
        JsonObject promotion = state.getAsJsonObject("promotions").getAsJsonObject(sellerId);
        long cents = 0;
        long pieces = 0;
        JsonArray itemIds = new JsonArray();
        for (JsonElement e : CartApis.lines()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = CartApis.itemById(line.get("itemId").getAsString());
            if (item == null || !CartApis.valid(item) || !sellerId.equals(sellerOf(item))
                    || !line.get("checked").getAsBoolean()) {
                continue;
            }
            long quantity = line.get("quantity").getAsLong();
            cents += item.getAsJsonObject("skus").getAsJsonObject(line.get("skuId").getAsString())
                    .get("price").getAsLong() * quantity;
            pieces += quantity;
            itemIds.add(item.get("itemId").getAsString());
        }
        bean.addProperty("totalPrice", String.valueOf(cents));
        bean.add("itemIds", itemIds);
        if (promotion == null) {
            bean.addProperty("poolOrderDisplayType", 0);
            return bean;
        }
        String unit = promotion.get("unit").getAsString();
        long measure = "1".equals(unit) ? pieces : cents;
        JsonObject reached = null;
        JsonObject next = null;
        for (JsonElement e : promotion.getAsJsonArray("tiers")) {
            JsonObject tier = e.getAsJsonObject();
            if (tier.get("condition").getAsLong() <= measure) {
                reached = tier;
            } else if (next == null) {
                next = tier;
            }
        }
        bean.addProperty("poolOrderDisplayType", reached == null ? 1 : next == null ? 3 : 2);
        if (reached != null) {
            bean.addProperty("currentCondition", reached.get("condition").getAsLong() + ":" + unit);
            bean.add("currentAction", reached.getAsJsonArray("actions").deepCopy());
        }
        if (next != null) {
            long condition = next.get("condition").getAsLong();
            bean.addProperty("advancedCondition", condition + ":" + unit);
            bean.add("advancedAction", next.getAsJsonArray("actions").deepCopy());
            bean.addProperty("gap", (condition - measure) + ":" + unit);
        }
        return bean;
    }

    /** The seller's items that are not in the cart, those priced nearest the gap first. */
    private static JsonObject recommend(JsonObject p) {
        String sellerId = p.has("sellerId") ? p.get("sellerId").getAsString() : "";
        Set<String> left = new HashSet<String>();
        for (String id : (p.has("itemIds") ? p.get("itemIds").getAsString() : "").split(",")) {
            left.add(id.trim());
        }
        for (JsonElement e : CartApis.lines()) {
            left.add(e.getAsJsonObject().get("itemId").getAsString());
        }
        final double gap = yuan(p, "priceb") > 0 ? yuan(p, "priceb") - yuan(p, "pricea") : 0;
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonElement e : CartApis.items()) {
            JsonObject item = e.getAsJsonObject();
            String itemId = item.get("itemId").getAsString();
            if (!sellerId.equals(sellerOf(item)) || !CartApis.valid(item) || left.contains(itemId)) {
                continue;
            }
            long lowest = Long.MAX_VALUE;
            long stock = 0;
            for (Map.Entry<String, JsonElement> s : item.getAsJsonObject("skus").entrySet()) {
                lowest = Math.min(lowest, s.getValue().getAsJsonObject().get("price").getAsLong());
                stock += s.getValue().getAsJsonObject().get("stock").getAsLong();
            }
            if (stock == 0) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("itemId", itemId);
            r.addProperty("url", state.get("detailUrl").getAsString() + itemId);
            r.addProperty("itemName", item.get("title").getAsString());
            r.addProperty("pic", item.get("pic").getAsString());
            r.addProperty("promotionPrice", lowest / 100.0);
            r.addProperty("monthSellCount", item.has("monthSales") ? item.get("monthSales").getAsLong() : 0);
            r.addProperty("isSku", item.getAsJsonObject("skus").size() > 1);
            result.add(r);
        }
        Collections.sort(result, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Math.abs(a.get("promotionPrice").getAsDouble() - gap),
                        Math.abs(b.get("promotionPrice").getAsDouble() - gap));
            }
        });
        JsonArray items = new JsonArray();
        for (JsonObject r : result) {
            items.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("result", items);
        data.addProperty("scm", "coudan." + sellerId);
        data.addProperty("pvid", "pv-" + (++pageViews));
        return data;
    }

    private static double yuan(JsonObject p, String key) {
        try {
            return p.has(key) ? Double.parseDouble(p.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String sellerOf(JsonObject item) {
        JsonObject shop = CartApis.shop(item.get("shopId").getAsString());
        return shop == null ? null : shop.get("sellerId").getAsString();
    }
}
