// Part of the in-process backend that stands in for the servers: the market's site of the buyer and
// the "guess you like" recommendations (pages of a small catalogue). State: backend/market.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.LoginManager2;

public final class MarketApis {

    /** The site-info call of the market page (the code names no API; this name is chosen). */
    public static final String SITE_INFO_API = "mtop.market.site.query";

    private static JsonObject seed;

    private MarketApis() {
    }

    static void register() {
        Backend.onReset(() -> seed = Backend.seed("market"));
        // The buyer's site, or the default site for a buyer without one.
        Backend.register(SITE_INFO_API, "1.0", r -> {
            JsonObject sites = seed.getAsJsonObject("sites");
            String userId = LoginManager2.isLoggedIn() ? LoginManager2.getUserInfo().userId : "";
            JsonObject data = new JsonObject();
            data.addProperty("success", true);
            data.add("siteInfo", (sites.has(userId) ? sites.get(userId) : sites.get("default")).deepCopy());
            return data;
        });
        Backend.register("mtop.taobao.aladdin.service.AldRecommendService.surprise.orderDetail", "2.0",
                MarketApis::recommend);
    }

    /**
     * Page `page` (from 1) of `pageSize` items, leaving out the ids in orderItem. The items on
     * sale in the shops (backend/cart.json, which the SKU panel can add to the cart) come first,
     * then the market's own catalogue.
     */
    private static JsonElement recommend(ApiRequest r) {
        Set<String> own = new HashSet<String>(Arrays.asList(r.string("orderItem", "").split("[;,]")));
        JsonArray all = new JsonArray();
        for (JsonElement e : Backend.seed("cart").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("valid") && !item.get("valid").getAsBoolean()) {
                continue;
            }
            long price = Long.MAX_VALUE;
            for (Map.Entry<String, JsonElement> sku : item.getAsJsonObject("skus").entrySet()) {
                price = Math.min(price, sku.getValue().getAsJsonObject().get("price").getAsLong());
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", item.get("itemId").getAsString());
            rec.addProperty("title", item.get("title").getAsString());
            rec.addProperty("imgUrl", item.get("pic").getAsString());
            rec.addProperty("price", String.format(Locale.ROOT, "%.2f", price / 100.0));
            rec.addProperty("pageParam", "scm=rec." + item.get("itemId").getAsString());
            all.add(rec);
        }
        all.addAll(seed.getAsJsonArray("catalogue"));
        JsonArray left = new JsonArray();
        for (JsonElement e : all) {
            if (!own.contains(e.getAsJsonObject().get("id").getAsString())) {
                left.add(e);
            }
        }
        long size = Math.max(1, r.number("pageSize", 10));
        long from = (Math.max(1, r.number("page", 1)) - 1) * size;
        JsonArray items = new JsonArray();
        for (long i = from; i < Math.min(from + size, left.size()); i++) {
            items.add(left.get((int) i).deepCopy());
        }
        JsonObject value = new JsonObject();
        value.add("data", items);
        value.addProperty("ctrlClickParam", seed.get("ctrlClickParam").getAsString());
        value.addProperty("id", r.string("appId", ""));
        value.addProperty("hasMore", from + size < left.size());
        JsonObject data = new JsonObject();
        data.add("resultValue", value);
        return data;
    }
}
