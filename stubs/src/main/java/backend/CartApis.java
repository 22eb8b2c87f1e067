// Part of the in-process backend that stands in for the servers: the buyer's cart (query by
// page, check, quantity, SKU, delete, to favourites, add), the shops' coupons and the service
// descriptions, over state seeded from backend/cart.json.
//
// A cart answer is the component tree the app's cart engine reads: "data" maps keys (tag_id) to
// {tag, id, fields}, "structure" maps a key to its children's keys from "root". Each shop is a
// bundle with no row of its own (shop, then its groups with their lines); lines whose item is
// invalid sit directly in one bundle "invalid" at the end; "footer" holds the count and the total
// of the checked valid lines.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CartApis {

    public static final String QUERY = "mtop.trade.cart.querybag";
    public static final String UPDATE = "mtop.trade.cart.updatebag";
    public static final String TO_FAVOR = "mtop.trade.cart.bagtofavor";
    public static final String ADD = "mtop.trade.cart.addbag";

    private static JsonObject state;

    private CartApis() {
    }

    static void register() {
        Backend.onReset(new Runnable() {
            @Override
            public void run() {
                state = Backend.seed("cart");
            }
        });
        Backend.register(QUERY, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                return cart((int) r.number("p", 1), false);
            }
        });
        Backend.register(UPDATE, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return update(r.object("p"));
            }
        });
        Backend.register(TO_FAVOR, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                JsonObject p = r.object("p");
                for (JsonElement e : p.getAsJsonArray("items")) {
                    JsonObject line = line(e.getAsJsonObject().get("cartId").getAsString());
                    state.getAsJsonArray("favorites").add(line.get("itemId").getAsString());
                    state.getAsJsonArray("lines").remove(line);
                }
                syncChecked(p);
                return cart(0, true);
            }
        });
        Backend.register(ADD, "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return add(r.string("itemId", ""), r.string("skuId", ""), r.number("quantity", 1));
            }
        });
        Backend.register("mtop.shop.querybuyerbonus", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                JsonArray result = new JsonArray();
                for (JsonElement e : coupons(r.string("sellerId", ""))) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    boolean owned = c.has("owned") && c.get("owned").getAsBoolean();
                    c.addProperty("canApply", !owned);
                    c.addProperty("ownNum", owned ? "1" : "0");
                    result.add(c);
                }
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
        });
        Backend.Handler take = new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                long activityId = r.number("activityId", 0);
                for (JsonElement e : coupons(r.string("sellerId", ""))) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("activityId").getAsLong() == activityId) {
                        if (c.has("owned") && c.get("owned").getAsBoolean()) {
                            throw new ApiError("COUPON_ALREADY_TAKEN", "You already have this coupon");
                        }
                        c.addProperty("owned", true);
                        return new JsonObject();
                    }
                }
                throw new ApiError("COUPON_NOT_FOUND", "This coupon is no longer offered");
            }
        };
        Backend.register("mtop.shop.getshopbonus", "1.0", take);
        Backend.register("mtop.shop.getshopcoupon", "1.0", take);
        Backend.register("mtop.order.queryOrderService", "3.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                Set<String> ids = new HashSet<String>();
                for (String id : r.string("serviceIds", "").split(",")) {
                    ids.add(id.trim());
                }
                JsonArray result = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("services")) {
                    if (ids.contains(e.getAsJsonObject().get("id").getAsString())) {
                        result.add(e);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
        });
    }

    /** The buyer's stored cart lines (tests read the state through this). */
    public static JsonArray lines() {
        return state.getAsJsonArray("lines");
    }

    /** The feature switches every cart answer carries (tests may change them). */
    public static JsonObject controlParas() {
        return state.getAsJsonObject("controlParas");
    }

    public static JsonArray favorites() {
        return state.getAsJsonArray("favorites");
    }

    private static JsonArray coupons(String sellerId) {
        JsonObject all = state.getAsJsonObject("coupons");
        return all.has(sellerId) ? all.getAsJsonArray(sellerId) : new JsonArray();
    }

    // ---- updates

    private static JsonObject update(JsonObject p) throws ApiError {
        String operate = p.get("operate").getAsString();
        JsonArray items = p.getAsJsonArray("items");
        for (JsonElement e : items) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject line = line(sent.get("cartId").getAsString());
            if ("check".equals(operate)) {
                if (valid(item(line))) {
                    line.addProperty("checked", sent.get("checked").getAsBoolean());
                }
            } else if ("count".equals(operate)) {
                long quantity = sent.get("quantity").getAsLong();
                long stock = sku(line, line.get("skuId").getAsString()).get("stock").getAsLong();
                if (quantity < 1) {
                    throw new ApiError("QUANTITY_TOO_SMALL", "Buy at least one");
                }
                if (quantity > stock) {
                    throw new ApiError("QUANTITY_OVER_STOCK", "Only " + stock + " left in stock");
                }
                line.addProperty("quantity", quantity);
            } else if ("delete".equals(operate)) {
                state.getAsJsonArray("lines").remove(line);
            } else if ("sku".equals(operate)) {
                String skuId = sent.get("skuId").getAsString();
                JsonObject sku = sku(line, skuId);
                JsonObject same = null;
                for (JsonElement o : state.getAsJsonArray("lines")) {
                    JsonObject other = o.getAsJsonObject();
                    if (other != line && other.get("itemId").equals(line.get("itemId"))
                            && other.get("skuId").getAsString().equals(skuId)) {
                        same = other;
                    }
                }
                if (same != null) {
                    long sum = same.get("quantity").getAsLong() + line.get("quantity").getAsLong();
                    same.addProperty("quantity", Math.min(sum, sku.get("stock").getAsLong()));
                    state.getAsJsonArray("lines").remove(line);
                } else {
                    line.addProperty("skuId", skuId);
                }
            } else {
                throw new ApiError("OPERATE_UNKNOWN", "Unknown cart operation");
            }
        }
        syncChecked(p);
        return cart(0, true);
    }

    /** With "checkedIds", exactly those valid lines are checked. */
    private static void syncChecked(JsonObject p) {
        if (!p.has("checkedIds")) {
            return;
        }
        Set<String> ids = new HashSet<String>();
        for (JsonElement e : p.getAsJsonArray("checkedIds")) {
            ids.add(e.getAsString());
        }
        for (JsonElement e : state.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (valid(item(line))) {
                line.addProperty("checked", ids.contains(line.get("cartId").getAsString()));
            }
        }
    }

    private static JsonObject add(String itemId, String skuId, long quantity) throws ApiError {
        JsonObject item = itemById(itemId);
        if (item == null || !valid(item)) {
            throw new ApiError("ITEM_NOT_AVAILABLE", "This item can not be bought");
        }
        JsonObject skus = item.getAsJsonObject("skus");
        if (!skus.has(skuId)) {
            if (skus.size() != 1) {
                throw new ApiError("SKU_NEEDED", "Choose a size or colour first");
            }
            skuId = skus.keySet().iterator().next();
        }
        long stock = skus.getAsJsonObject(skuId).get("stock").getAsLong();
        JsonObject line = null;
        for (JsonElement e : state.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("itemId").getAsString().equals(itemId) && l.get("skuId").getAsString().equals(skuId)) {
                line = l;
            }
        }
        long now = line == null ? 0 : line.get("quantity").getAsLong();
        if (quantity < 1 || now + quantity > stock) {
            throw new ApiError("QUANTITY_OVER_STOCK", "Only " + stock + " left in stock");
        }
        if (line == null) {
            long next = 800;
            for (JsonElement e : state.getAsJsonArray("lines")) {
                next = Math.max(next, e.getAsJsonObject().get("cartId").getAsLong());
            }
            line = new JsonObject();
            line.addProperty("cartId", String.valueOf(next + 1));
            line.addProperty("itemId", itemId);
            line.addProperty("skuId", skuId);
            line.addProperty("checked", true); // a newly added line comes in checked
            line.addProperty("groupId", shop(item.get("shopId").getAsString()).getAsJsonArray("groups")
                    .get(0).getAsJsonObject().get("groupId").getAsString());
            state.getAsJsonArray("lines").add(line);
        }
        line.addProperty("quantity", now + quantity);
        JsonObject data = new JsonObject();
        data.addProperty("cartId", line.get("cartId").getAsString());
        return data;
    }

    // ---- lookups

    private static JsonObject line(String cartId) throws ApiError {
        for (JsonElement e : state.getAsJsonArray("lines")) {
            if (e.getAsJsonObject().get("cartId").getAsString().equals(cartId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("CART_ITEM_NOT_FOUND", "This item is no longer in your cart");
    }

    /** The catalogue's items (FillerApis reads them too). */
    static JsonArray items() {
        return state.getAsJsonArray("items");
    }

    static JsonObject itemById(String itemId) {
        for (JsonElement e : items()) {
            if (e.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject item(JsonObject line) {
        return itemById(line.get("itemId").getAsString());
    }

    private static JsonObject sku(JsonObject line, String skuId) throws ApiError {
        JsonObject skus = item(line).getAsJsonObject("skus");
        if (!skus.has(skuId)) {
            throw new ApiError("SKU_NOT_FOUND", "This option is not offered");
        }
        return skus.getAsJsonObject(skuId);
    }

    static JsonObject shop(String shopId) {
        for (JsonElement e : state.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean valid(JsonObject item) {
        return !item.has("valid") || item.get("valid").getAsBoolean();
    }

    // ---- the answer

    private static String price(long cents) {
        return "¥" + cents / 100 + "." + String.format("%02d", cents % 100);
    }

    /** Page p of the cart (pageSize shops a page), or all of it. */
    private static JsonObject cart(int p, boolean all) {
        JsonArray shops = state.getAsJsonArray("shops");
        int size = state.get("pageSize").getAsInt();
        int pages = Math.max(1, (shops.size() + size - 1) / size);
        p = all ? pages : Math.max(1, Math.min(p, pages));
        int from = all ? 0 : (p - 1) * size;
        int to = Math.min(shops.size(), p * size);
        JsonObject data = new JsonObject();
        JsonObject tree = new JsonObject();
        JsonArray root = new JsonArray();
        if (from == 0 && state.has("banner")) {
            put(data, tree, root, "banner", "1", state.getAsJsonObject("banner").deepCopy());
        }
        List<JsonObject> invalid = new ArrayList<JsonObject>();
        for (JsonElement e : state.getAsJsonArray("lines")) {
            if (!valid(item(e.getAsJsonObject()))) {
                invalid.add(e.getAsJsonObject());
            }
        }
        for (int i = from; i < to; i++) {
            JsonObject shop = shops.get(i).getAsJsonObject();
            String shopId = shop.get("shopId").getAsString();
            JsonObject bundle = new JsonObject();
            bundle.addProperty("bundleId", shopId);
            bundle.addProperty("hidden", true);
            JsonArray children = put(data, tree, root, "bundle", shopId, bundle);
            JsonObject shopFields = shop.deepCopy();
            shopFields.remove("groups");
            shopFields.remove("coudan");
            boolean allChecked = true;
            boolean any = false;
            JsonArray groupKeys = new JsonArray();
            for (JsonElement g : shop.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                String groupId = group.get("groupId").getAsString();
                JsonObject checkData = new JsonObject();
                checkData.addProperty("groupId", groupId);
                group.add("checkData", checkData);
                JsonArray lineKeys = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("lines")) {
                    JsonObject line = e.getAsJsonObject();
                    if (line.get("groupId").getAsString().equals(groupId) && !invalid.contains(line)) {
                        lineKeys.add(putLine(data, tree, line, shop));
                        any = true;
                        allChecked &= line.get("checked").getAsBoolean();
                    }
                }
                if (lineKeys.size() > 0) {
                    data.add("group_" + groupId, component("group", groupId, group));
                    tree.add("group_" + groupId, lineKeys);
                    groupKeys.add("group_" + groupId);
                }
            }
            if (!any) {
                root.remove(root.size() - 1);
                data.remove("bundle_" + shopId);
                tree.remove("bundle_" + shopId);
                continue;
            }
            shopFields.addProperty("checked", allChecked);
            data.add("shop_" + shopId, component("shop", shopId, shopFields));
            children.add("shop_" + shopId);
            if (shop.has("coudan")) {
                data.add("promotion_" + shopId, component("promotion", shopId, shop.getAsJsonObject("coudan").deepCopy()));
                tree.add("promotion_" + shopId, new JsonArray());
                children.add("promotion_" + shopId);
            }
            children.addAll(groupKeys);
        }
        if (to == shops.size() && !invalid.isEmpty()) {
            JsonObject bundle = new JsonObject();
            bundle.addProperty("bundleId", "invalid");
            bundle.addProperty("valid", false);
            bundle.addProperty("available", false);
            JsonArray children = put(data, tree, root, "bundle", "invalid", bundle);
            for (JsonObject line : invalid) {
                children.add(putLine(data, tree, line, shop(item(line).get("shopId").getAsString())));
            }
        }
        put(data, tree, root, "footer", "1", footer());
        tree.add("root", root);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("structure", tree);
        JsonObject pageMeta = new JsonObject();
        pageMeta.addProperty("page", p);
        pageMeta.addProperty("pages", pages);
        pageMeta.addProperty("isEndPage", p >= pages);
        answer.add("pageMeta", pageMeta);
        JsonObject extra = new JsonObject();
        extra.addProperty("divisionCode", state.get("divisionCode").getAsString());
        answer.add("extraData", extra);
        if (from == 0) {
            answer.add("controlParas", state.getAsJsonObject("controlParas").deepCopy());
        }
        answer.add("globalSettings", state.getAsJsonObject("globalSettings").deepCopy());
        return answer;
    }

    private static JsonArray put(JsonObject data, JsonObject tree, JsonArray root, String tag, String id,
            JsonObject fields) {
        data.add(tag + "_" + id, component(tag, id, fields));
        root.add(tag + "_" + id);
        JsonArray children = new JsonArray();
        tree.add(tag + "_" + id, children);
        return children;
    }

    private static JsonObject component(String tag, String id, JsonObject fields) {
        JsonObject c = new JsonObject();
        c.addProperty("tag", tag);
        c.addProperty("id", id);
        c.add("fields", fields);
        return c;
    }

    private static String putLine(JsonObject data, JsonObject tree, JsonObject line, JsonObject shop) {
        JsonObject item = item(line);
        String skuId = line.get("skuId").getAsString();
        JsonObject skus = item.getAsJsonObject("skus");
        JsonObject sku = skus.getAsJsonObject(skuId);
        boolean valid = valid(item);
        JsonObject f = new JsonObject();
        f.addProperty("cartId", line.get("cartId").getAsString());
        f.addProperty("itemId", item.get("itemId").getAsString());
        f.addProperty("shopId", shop.get("shopId").getAsString());
        f.addProperty("sellerId", shop.get("sellerId").getAsLong());
        f.addProperty("settlement", shop.get("settlement").getAsString());
        f.addProperty("title", item.get("title").getAsString());
        f.addProperty("pic", item.get("pic").getAsString());
        f.addProperty("valid", valid);
        f.addProperty("available", true);
        f.addProperty("checked", valid && line.get("checked").getAsBoolean());
        if (!valid) {
            f.addProperty("checkable", true);
            f.addProperty("invalidTitle", "Invalid");
            f.addProperty("invalidReason", item.get("invalidReason").getAsString());
        }
        JsonObject quantity = new JsonObject();
        quantity.addProperty("value", line.get("quantity").getAsLong());
        quantity.addProperty("min", 1);
        quantity.addProperty("max", sku.get("stock").getAsLong());
        quantity.addProperty("step", 1);
        f.add("quantity", quantity);
        JsonObject pay = new JsonObject();
        pay.addProperty("amount", sku.get("price").getAsLong());
        pay.addProperty("price", price(sku.get("price").getAsLong()));
        pay.addProperty("symbol", "¥");
        f.add("pay", pay);
        JsonObject skuFields = new JsonObject();
        skuFields.addProperty("skuId", skuId);
        skuFields.addProperty("title", sku.get("title").getAsString());
        skuFields.addProperty("status", skus.size() > 1 ? "CAN_CHANGE_SKU" : "NO_SKU");
        f.add("sku", skuFields);
        if (item.has("services")) {
            f.add("services", item.getAsJsonArray("services").deepCopy());
        }
        JsonArray operations = new JsonArray();
        operations.add("delete");
        if (valid) {
            operations.add("addFavor");
            operations.add("edit");
        }
        f.add("operations", operations);
        String key = "item_" + line.get("cartId").getAsString();
        data.add(key, component("item", line.get("cartId").getAsString(), f));
        tree.add(key, new JsonArray());
        return key;
    }

    /** The count and the total (price × quantity) of the checked valid lines of the whole cart. */
    private static JsonObject footer() {
        long total = 0;
        int count = 0;
        boolean allChecked = true;
        boolean any = false;
        for (Iterator<JsonElement> it = state.getAsJsonArray("lines").iterator(); it.hasNext();) {
            JsonObject line = it.next().getAsJsonObject();
            JsonObject item = item(line);
            if (!valid(item)) {
                continue;
            }
            any = true;
            if (line.get("checked").getAsBoolean()) {
                count++;
                total += item.getAsJsonObject("skus").getAsJsonObject(line.get("skuId").getAsString())
                        .get("price").getAsLong() * line.get("quantity").getAsLong();
            } else {
                allChecked = false;
            }
        }
        JsonObject f = new JsonObject();
        JsonObject checkAll = new JsonObject();
        checkAll.addProperty("checked", any && allChecked);
        f.add("checkAll", checkAll);
        JsonObject pay = new JsonObject();
        pay.addProperty("amount", total);
        pay.addProperty("priceTitle", price(total));
        pay.addProperty("symbol", "¥");
        pay.addProperty("postText", "shipping not included");
        pay.addProperty("serverPrice", true);
        pay.addProperty("promotionPrice", total);
        f.add("pay", pay);
        JsonObject quantity = new JsonObject();
        quantity.addProperty("count", count);
        f.add("quantity", quantity);
        JsonObject submit = new JsonObject();
        submit.addProperty("status", count > 0 ? "NORMAL" : "DISABLE");
        submit.addProperty("text", "Check out (" + count + ")");
        f.add("submit", submit);
        return f;
    }
}
