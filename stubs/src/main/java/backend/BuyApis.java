// Part of the in-process backend that stands in for the servers: the order confirmation page
// (build the order from an item or cart lines, adjust it on each change, create it). The catalogue
// (shops, items with SKUs, prices, stock, delivery options, coupons, gifts, installments, date
// picker, input, terms) is backend/buy.json, plus the cart's catalogue for cart lines; the buyer's
// addresses are the address area's, created orders go to the order area's store.
// Answer layout: {data: {key: {tag, type, id, status, fields}}, hierarchy: {root, structure},
// linkage: {token, request: [keys whose change needs an adjust], common}}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BuyApis {

    private static JsonObject seed;
    private static final Map<String, JsonObject> drafts = new HashMap<String, JsonObject>();
    /** Ids of the orders createOrder put into the order store, newest last. */
    public static List<String> createdOrders = new ArrayList<String>();
    private static JsonArray cartItems;
    private static long nextOrderId;
    private static int nextToken;

    private BuyApis() {
    }

    static void register() {
        Backend.onReset(() -> {
            seed = Backend.seed("buy");
            drafts.clear();
            createdOrders = new ArrayList<String>();
            cartItems = Backend.seed("cart").getAsJsonArray("items");
            nextOrderId = seed.get("nextOrderId").getAsLong();
        });
        Backend.register("mtop.trade.buildOrder", "3.0", BuyApis::build);
        Backend.register("mtop.trade.adjustBuildOrder", "1.0", BuyApis::adjust);
        Backend.register("mtop.trade.createOrder", "3.0", BuyApis::create);
    }

    // ---------------------------------------------------------------- build

    private static JsonElement build(ApiRequest r) throws ApiError {
        JsonArray lines = new JsonArray();
        // A deep link (orderType 3) sends its own query keys: id, sku, num, cartIds.
        if ("false".equals(r.string("buyNow", "true")) || r.string("itemId", r.string("id", null)) == null) {
            for (String cartId : r.string("cartIds", "").split(",")) {
                lines.add(cartLine(cartId.trim()));
            }
        } else {
            JsonObject line = new JsonObject();
            line.addProperty("itemId", r.string("itemId", r.string("id", "")));
            line.addProperty("skuId", r.string("skuId", r.string("sku", "")));
            line.addProperty("quantity", Math.max(1, r.number("quantity", r.number("num", 1))));
            lines.add(line);
        }
        JsonObject defaultAddress = null;
        for (JsonElement e : AddressApis.addresses) {
            if (defaultAddress == null || "1".equals(str(e.getAsJsonObject(), "status"))) {
                defaultAddress = e.getAsJsonObject();
            }
        }
        if (defaultAddress == null) {
            throw new ApiError("NO_ADDRESS", "You have no delivery address yet; please add one");
        }
        String token = "t" + (++nextToken);
        JsonObject nodes = new JsonObject();
        JsonObject structure = new JsonObject();
        JsonArray request = new JsonArray();
        JsonArray top = new JsonArray();
        structure.add("root_1", top);

        add(nodes, "root_1", "biz", "root", fields("joinId", token));
        JsonObject address = add(nodes, "address_1", "biz", "address", fields("selectedId", str(defaultAddress, "deliverId")));
        address.getAsJsonObject("fields").addProperty("title", "Delivery address");
        top.add("address_1");
        request.add("address_1");

        Map<String, List<Integer>> shops = new LinkedHashMap<String, List<Integer>>();
        for (int n = 0; n < lines.size(); n++) {
            JsonObject line = lines.get(n).getAsJsonObject();
            JsonObject item = item(str(line, "itemId"));
            JsonObject sku = sku(item, str(line, "skuId"));
            if (sku.get("stock").getAsLong() <= 0) {
                throw new ApiError("OUT_OF_STOCK", item.get("title").getAsString() + " is out of stock");
            }
            if (line.get("quantity").getAsLong() > sku.get("stock").getAsLong()) {
                throw new ApiError("QUANTITY_ERROR", "Quantity out of range; " + sku.get("stock").getAsLong() + " in stock");
            }
            line.addProperty("skuId", str(sku, "id"));
            String shopId = str(item, "shopId");
            if (!shops.containsKey(shopId)) {
                shops.put(shopId, new ArrayList<Integer>());
            }
            shops.get(shopId).add(n);
        }
        JsonObject install = null;
        String installShop = null;
        JsonObject presale = null;
        JsonObject terms = null;
        for (Map.Entry<String, List<Integer>> shop : shops.entrySet()) {
            String s = shop.getKey();
            JsonObject shopInfo = seed.getAsJsonObject("shops").getAsJsonObject(s);
            JsonArray order = new JsonArray();
            structure.add("order_" + s, order);
            top.add("order_" + s);
            JsonObject info = add(nodes, "orderInfo_" + s, "biz", "orderInfo", fields("title", str(shopInfo, "name")));
            info.getAsJsonObject("fields").addProperty("icon", str(shopInfo, "icon"));
            order.add("orderInfo_" + s);
            if (shopInfo.has("promotions")) {
                JsonObject p = fields("title", "Shop offers");
                p.add("items", shopInfo.getAsJsonArray("promotions").deepCopy());
                add(nodes, order, "shopPromotionDetail_" + s, "biz", "shopPromotionDetail", p);
            }
            JsonArray installed = new JsonArray();
            JsonObject shipDate = null;
            JsonObject coupon = null;
            JsonObject input = null;
            JsonArray delivery = null;
            for (int n : shop.getValue()) {
                JsonObject line = lines.get(n).getAsJsonObject();
                JsonObject item = item(str(line, "itemId"));
                JsonObject sku = sku(item, str(line, "skuId"));
                JsonArray group = new JsonArray();
                structure.add("itemGroup_" + n, group);
                order.add("itemGroup_" + n);
                JsonObject itemFields = fields("itemId", str(item, "id"));
                itemFields.addProperty("skuId", str(sku, "id"));
                itemFields.addProperty("cartId", str(line, "cartId"));
                add(nodes, group, "item_" + n, "biz", "item", itemFields);
                JsonObject infoFields = fields("itemInfoId", str(item, "id"));
                infoFields.addProperty("title", str(item, "title"));
                infoFields.addProperty("pic", str(item, "pic"));
                infoFields.addProperty("skuInfo", str(sku, "props"));
                if (item.has("services")) {
                    JsonObject icons = new JsonObject();
                    icons.add("services", item.getAsJsonArray("services").deepCopy());
                    infoFields.add("icons", icons);
                }
                add(nodes, group, "itemInfo_" + n, "biz", "itemInfo", infoFields);
                add(nodes, group, "itemPay_" + n, "biz", "itemPay", fields("currencySymbol", "¥"));
                JsonObject quantity = fields("quantity", null);
                quantity.addProperty("quantity", line.get("quantity").getAsLong());
                quantity.addProperty("min", 1);
                quantity.addProperty("max", sku.get("stock").getAsLong());
                quantity.addProperty("step", 1);
                add(nodes, group, "quantity_" + n, "biz", "quantity", quantity);
                request.add("quantity_" + n);
                if (item.has("gifts")) {
                    JsonObject gifts = item.getAsJsonObject("gifts");
                    JsonObject f = fields("title", str(gifts, "title"));
                    f.addProperty("mode", gifts.get("mode").getAsInt());
                    f.add("gifts", gifts.getAsJsonArray("items").deepCopy());
                    add(nodes, group, "activity_" + n, "biz", "activity", f);
                    request.add("activity_" + n);
                }
                if (item.has("nodes")) {
                    for (JsonElement e : item.getAsJsonArray("nodes")) {
                        JsonObject extra = e.getAsJsonObject();
                        String key = str(extra, "key") + "_" + n;
                        add(nodes, group, key, str(extra, "type"), str(extra, "tag"), extra.getAsJsonObject("fields").deepCopy());
                        if (extra.has("request")) {
                            request.add(key);
                        }
                        if (extra.has("children")) {
                            JsonArray children = new JsonArray();
                            structure.add(key, children);
                            for (JsonElement c : extra.getAsJsonArray("children")) {
                                JsonObject child = c.getAsJsonObject();
                                add(nodes, children, str(child, "key") + "_" + n, str(child, "type"), str(child, "tag"),
                                        child.getAsJsonObject("fields").deepCopy());
                            }
                        }
                    }
                }
                presale = presale == null && item.has("presale") ? item.getAsJsonObject("presale") : presale;
                if (item.has("datePicker")) {
                    JsonObject picker = item.getAsJsonObject("datePicker");
                    long day = 24L * 3600 * 1000;
                    long today = System.currentTimeMillis() / day * day;
                    JsonObject f = fields("title", str(picker, "title"));
                    f.addProperty("mode", "date");
                    f.addProperty("beginDate", today + day);
                    f.addProperty("endDate", today + picker.get("days").getAsLong() * day);
                    add(nodes, group, "datePicker_" + n, "datePicker", null, f);
                }
                if (item.has("installation")) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("imageUrl", str(item, "pic"));
                    installed.add(pic);
                }
                shipDate = shipDate == null && item.has("shipDate") ? item.getAsJsonObject("shipDate") : shipDate;
                if (delivery == null) {
                    delivery = item.getAsJsonArray("delivery");
                }
                coupon = coupon == null && item.has("coupon") ? item.getAsJsonObject("coupon") : coupon;
                input = input == null && item.has("input") ? item.getAsJsonObject("input") : input;
                terms = terms == null && item.has("terms") ? item.getAsJsonObject("terms") : terms;
                if (install == null && item.has("installment")) {
                    install = item.getAsJsonObject("installment");
                    installShop = s;
                }
            }
            JsonObject d = fields("title", "Delivery");
            d.add("options", delivery.deepCopy());
            d.addProperty("selectedId", str(delivery.get(0).getAsJsonObject(), "id"));
            add(nodes, order, "deliveryMethod_" + s, "biz", "deliveryMethod", d);
            request.add("deliveryMethod_" + s);
            if (installed.size() > 0) {
                JsonObject a = fields("selectedId", str(defaultAddress, "deliverId"));
                a.addProperty("addressState", "normal");
                a.addProperty("desc", "Installation address");
                a.add("supportItems", installed);
                add(nodes, order, "serviceAddress_" + s, "biz", "serviceAddress", a);
                request.add("serviceAddress_" + s);
            }
            if (shipDate != null) {
                JsonObject picker = new JsonObject();
                JsonArray dates = new JsonArray();
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
                for (int i = 1; i <= shipDate.get("days").getAsInt(); i++) {
                    dates.add(day.format(new java.util.Date(System.currentTimeMillis() + i * 24L * 3600 * 1000)));
                }
                picker.add("dates", dates);
                picker.add("periods", shipDate.getAsJsonArray("periods").deepCopy());
                picker.addProperty("tip", "Choose a day and a time");
                picker.addProperty("tipsMode", true);
                JsonObject ship = fields("tip", "Choose a delivery time");
                ship.addProperty("datePickerEnabled", true);
                ship.add("picker", picker);
                add(nodes, order, "shipDatePicker_" + s, "biz", "shipDatePicker", ship);
                request.add("shipDatePicker_" + s);
            }
            if (coupon != null) {
                JsonObject c = fields("title", str(coupon, "title"));
                c.addProperty("detailTitle", str(coupon, "detailTitle"));
                c.addProperty("valueCent", coupon.get("valueCent").getAsLong());
                c.addProperty("value", yuan(coupon.get("valueCent").getAsLong()));
                c.addProperty("selected", false);
                JsonObject one = new JsonObject();
                one.addProperty("title", str(coupon, "title"));
                one.addProperty("value", "-¥" + yuan(coupon.get("valueCent").getAsLong()));
                one.addProperty("desc", str(coupon, "detailTitle"));
                JsonArray list = new JsonArray();
                list.add(one);
                c.add("coupons", list);
                add(nodes, order, "coupon_" + s, "biz", "coupon", c);
                request.add("coupon_" + s);
            }
            if (input != null) {
                JsonObject i = fields("title", str(input, "title"));
                i.addProperty("placeholder", str(input, "placeholder"));
                add(nodes, order, "input_" + s, "input", null, i);
            }
            add(nodes, order, "orderPay_" + s, "biz", "orderPay", fields("currencySymbol", "¥"));
        }
        if (install != null) {
            JsonObject t = fields("title", "Pay in installments");
            t.addProperty("subtitle", "Available for this order");
            t.addProperty("checked", false);
            t.addProperty("shopId", installShop);
            add(nodes, top, "installmentToggle_1", "biz", "installmentToggle", t);
            request.add("installmentToggle_1");
            JsonObject p = fields("title", "Installments");
            p.addProperty("poundageTag", "Fee");
            p.addProperty("totalPayTag", "Total");
            p.add("interestFree", install.getAsJsonObject("interestFree").deepCopy());
            p.add("rates", install.getAsJsonObject("rates").deepCopy());
            add(nodes, top, "installmentPicker_1", "biz", "installmentPicker", p);
            request.add("installmentPicker_1");
        }
        if (terms != null) {
            JsonObject t = fields("title", str(terms, "title"));
            t.addProperty("errorMsg", str(terms, "errorMsg"));
            t.addProperty("agreed", false);
            add(nodes, top, "terms_1", "biz", "terms", t);
        }
        JsonObject pay = add(nodes, top, "realPay_1", "biz", "realPay", fields("currencySymbol", "¥"));
        pay.getAsJsonObject("fields").addProperty("labelValue", "Total:");
        JsonObject submit = add(nodes, top, "submitOrder_1", "biz", "submitOrder", fields("text", "Submit order"));
        if (presale != null) {
            JsonObject f = submit.getAsJsonObject("fields");
            f.addProperty("eventUrl", str(presale, "url"));
            f.addProperty("eventParam", "presale");
            f.addProperty("preSaleUrl", str(presale, "url"));
            f.addProperty("preSaleTitle", str(presale, "title"));
            f.addProperty("preSaleId", str(presale, "id"));
        }

        JsonObject draft = new JsonObject();
        draft.addProperty("token", token);
        draft.add("lines", lines);
        draft.add("nodes", nodes);
        draft.add("structure", structure);
        draft.add("request", request);
        drafts.put(token, draft);
        return answer(draft);
    }

    // ---------------------------------------------------------------- adjust / create

    private static JsonElement adjust(ApiRequest r) throws ApiError {
        JsonObject params = params(r);
        JsonObject draft = draft(params);
        apply(draft, params.getAsJsonObject("data"));
        return answer(draft);
    }

    private static JsonElement create(ApiRequest r) throws ApiError {
        JsonObject params = params(r);
        JsonObject draft = draft(params);
        apply(draft, params.getAsJsonObject("data"));
        answer(draft);
        JsonObject nodes = draft.getAsJsonObject("nodes");
        if (nodes.has("terms_1") && !fieldsOf(nodes, "terms_1").get("agreed").getAsBoolean()) {
            throw new ApiError("TERMS_NOT_AGREED", str(fieldsOf(nodes, "terms_1"), "errorMsg"));
        }
        for (Map.Entry<String, JsonElement> e : nodes.entrySet()) {
            String id = str(fieldsOf(nodes, e.getKey()), "selectedId");
            if (e.getKey().startsWith("serviceAddress_") && (id == null || id.isEmpty())) {
                throw new ApiError("SELECTED_SERVICE_NOT_SELECTED_ADDRESS", "Please choose an installation address");
            }
        }
        JsonArray lines = draft.getAsJsonArray("lines");
        for (int n = 0; n < lines.size(); n++) {
            JsonObject line = lines.get(n).getAsJsonObject();
            JsonObject sku = sku(item(str(line, "itemId")), str(line, "skuId"));
            if (quantity(draft, n) > sku.get("stock").getAsLong()) {
                throw new ApiError("OUT_OF_STOCK", "Not enough stock");
            }
        }
        JsonObject address = address(str(fieldsOf(nodes, "address_1"), "selectedId"));
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, JsonElement> e : draft.getAsJsonObject("structure").entrySet()) {
            if (!e.getKey().startsWith("order_")) {
                continue;
            }
            String shop = e.getKey().substring("order_".length());
            JsonObject order = new JsonObject();
            String id = String.valueOf(nextOrderId++);
            ids.add(id);
            order.addProperty("id", id);
            order.addProperty("status", "waitPay");
            order.addProperty("sellerId", shop);
            order.addProperty("postFee", yuan(fieldsOf(nodes, "orderPay_" + shop).get("fareCent").getAsLong()));
            order.addProperty("discount", yuan(fieldsOf(nodes, "orderPay_" + shop).get("discountCent").getAsLong()));
            order.addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
            if (nodes.has("input_" + shop)) {
                order.addProperty("memo", str(fieldsOf(nodes, "input_" + shop), "value"));
            }
            order.add("address", address.deepCopy());
            JsonArray items = new JsonArray();
            for (int n = 0; n < lines.size(); n++) {
                JsonObject line = lines.get(n).getAsJsonObject();
                JsonObject item = item(str(line, "itemId"));
                if (!shop.equals(str(item, "shopId"))) {
                    continue;
                }
                JsonObject sku = sku(item, str(line, "skuId"));
                sku.addProperty("stock", sku.get("stock").getAsLong() - quantity(draft, n));
                JsonObject bought = new JsonObject();
                bought.addProperty("subOrderId", id + (items.size() + 1));
                bought.addProperty("itemId", str(item, "id"));
                bought.addProperty("skuId", str(sku, "id"));
                bought.addProperty("title", str(item, "title"));
                bought.addProperty("skuText", str(sku, "props"));
                bought.addProperty("price", yuan(sku.get("priceCent").getAsLong()));
                bought.addProperty("original", yuan(sku.get("priceCent").getAsLong()));
                bought.addProperty("quantity", quantity(draft, n));
                bought.addProperty("pic", str(item, "pic"));
                items.add(bought);
                if (line.has("cartId") && !line.get("cartId").isJsonNull()) {
                    removeCartLine(str(line, "cartId"));
                }
            }
            order.add("items", items);
            OrderApis.add(order);
            createdOrders.add(id);
        }
        drafts.remove(draft.get("token").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("bizOrderId", String.join(";", ids));
        result.addProperty("signStr", "orderids=" + String.join(",", ids));
        result.addProperty("simplePay", true);
        result.addProperty("nextUrl", "");
        result.addProperty("partSuccess", false);
        return result;
    }

    private static JsonObject params(ApiRequest r) throws ApiError {
        JsonObject params = r.object("params");
        if (params == null || !params.has("data")) {
            throw new ApiError("PARAM_ERROR", "Bad request");
        }
        return params;
    }

    private static JsonObject draft(JsonObject params) throws ApiError {
        JsonObject linkage = params.getAsJsonObject("linkage");
        JsonObject draft = linkage == null ? null : drafts.get(str(linkage, "token"));
        if (draft == null) {
            throw new ApiError("ORDER_EXPIRED", "This order has expired; please start again");
        }
        return draft;
    }

    /** Checks every changed node first, then takes their fields. */
    private static void apply(JsonObject draft, JsonObject data) throws ApiError {
        JsonObject nodes = draft.getAsJsonObject("nodes");
        JsonArray lines = draft.getAsJsonArray("lines");
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject().getAsJsonObject("fields");
            String key = e.getKey();
            if (!nodes.has(key) || f == null) {
                continue;
            }
            if (key.startsWith("quantity_")) {
                int n = Integer.parseInt(key.substring("quantity_".length()));
                JsonObject line = lines.get(n).getAsJsonObject();
                long stock = sku(item(str(line, "itemId")), str(line, "skuId")).get("stock").getAsLong();
                long q = f.get("quantity").getAsLong();
                if (q < 1 || q > stock) {
                    throw new ApiError("QUANTITY_ERROR", "Quantity out of range; " + stock + " in stock");
                }
            } else if (key.equals("address_1")) {
                address(str(f, "selectedId"));
            }
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonObject f = e.getValue().getAsJsonObject().getAsJsonObject("fields");
            if (nodes.has(e.getKey()) && f != null) {
                nodes.getAsJsonObject(e.getKey()).add("fields", f.deepCopy());
            }
        }
    }

    // ---------------------------------------------------------------- prices

    /** Recomputes the derived nodes (prices, address options, installments) and answers. */
    private static JsonObject answer(JsonObject draft) throws ApiError {
        JsonObject nodes = draft.getAsJsonObject("nodes");
        JsonArray lines = draft.getAsJsonArray("lines");
        JsonObject address = fieldsOf(nodes, "address_1");
        JsonArray options = new JsonArray();
        for (JsonElement e : AddressApis.addresses) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(a, "deliverId"));
            o.addProperty("fullName", str(a, "fullName"));
            o.addProperty("mobile", str(a, "mobile"));
            o.addProperty("provinceName", str(a, "province"));
            o.addProperty("cityName", str(a, "city"));
            o.addProperty("areaName", str(a, "area"));
            o.addProperty("townName", str(a, "town"));
            o.addProperty("addressDetail", str(a, "addressDetail"));
            options.add(o);
        }
        address.add("options", options);
        for (Map.Entry<String, JsonElement> e : nodes.entrySet()) {
            if ("richSelect".equals(str(e.getValue().getAsJsonObject(), "type"))) {
                JsonObject f = fieldsOf(nodes, e.getKey());
                for (JsonElement o : f.getAsJsonArray("options")) {
                    if (str(o.getAsJsonObject(), "id").equals(str(f, "selectedId"))) {
                        f.addProperty("desc", str(o.getAsJsonObject(), "title"));
                    }
                }
            }
            if ("townRemind".equals(str(e.getValue().getAsJsonObject(), "tag"))) {
                fieldsOf(nodes, e.getKey()).add("townAddress", address(str(address, "selectedId")).deepCopy());
            }
            if ("bridge".equals(str(e.getValue().getAsJsonObject(), "type"))) {
                JsonObject f = fieldsOf(nodes, e.getKey());
                f.addProperty("selectedOptionName", str(f, "data"));
            }
            if (e.getKey().startsWith("serviceAddress_")) {
                JsonArray service = new JsonArray();
                for (JsonElement a : options) {
                    JsonObject o = new JsonObject();
                    o.addProperty("serviceAddressId", str(a.getAsJsonObject(), "id"));
                    for (String k : new String[] {"fullName", "mobile", "provinceName", "cityName", "areaName", "addressDetail"}) {
                        o.addProperty(k, str(a.getAsJsonObject(), k));
                    }
                    o.addProperty("useable", true);
                    service.add(o);
                }
                fieldsOf(nodes, e.getKey()).add("options", service);
            }
        }

        long total = 0;
        for (Map.Entry<String, JsonElement> e : draft.getAsJsonObject("structure").entrySet()) {
            if (!e.getKey().startsWith("order_")) {
                continue;
            }
            String shop = e.getKey().substring("order_".length());
            long sum = 0;
            long count = 0;
            for (int n = 0; n < lines.size(); n++) {
                JsonObject line = lines.get(n).getAsJsonObject();
                JsonObject item = item(str(line, "itemId"));
                if (!shop.equals(str(item, "shopId"))) {
                    continue;
                }
                long price = sku(item, str(line, "skuId")).get("priceCent").getAsLong();
                long q = quantity(draft, n);
                JsonObject pay = fieldsOf(nodes, "itemPay_" + n);
                pay.addProperty("price", yuan(price));
                pay.addProperty("quantity", String.valueOf(q));
                sum += price * q;
                count += q;
            }
            JsonObject delivery = fieldsOf(nodes, "deliveryMethod_" + shop);
            long fare = 0;
            for (JsonElement o : delivery.getAsJsonArray("options")) {
                if (str(o.getAsJsonObject(), "id").equals(str(delivery, "selectedId"))) {
                    fare = o.getAsJsonObject().get("fareCent").getAsLong();
                }
            }
            sum += fare;
            long discount = 0;
            if (nodes.has("coupon_" + shop)) {
                JsonObject coupon = fieldsOf(nodes, "coupon_" + shop);
                if (coupon.get("selected").getAsBoolean()) {
                    discount = Math.min(sum, coupon.get("valueCent").getAsLong());
                    sum -= discount;
                }
            }
            JsonObject orderPay = fieldsOf(nodes, "orderPay_" + shop);
            orderPay.addProperty("discountCent", discount);
            orderPay.addProperty("price", yuan(sum));
            orderPay.addProperty("priceCent", sum);
            orderPay.addProperty("fareCent", fare);
            orderPay.addProperty("quantity", String.valueOf(count));
            total += sum;
        }
        JsonObject realPay = fieldsOf(nodes, "realPay_1");
        realPay.addProperty("price", yuan(total));
        realPay.addProperty("mallTotalPrice", total);

        if (nodes.has("installmentToggle_1")) {
            boolean on = fieldsOf(nodes, "installmentToggle_1").get("checked").getAsBoolean();
            JsonObject picker = nodes.getAsJsonObject("installmentPicker_1");
            picker.addProperty("status", on ? "normal" : "hidden");
            JsonObject f = picker.getAsJsonObject("fields");
            String shop = str(fieldsOf(nodes, "installmentToggle_1"), "shopId");
            long price = fieldsOf(nodes, "orderPay_" + shop).get("priceCent").getAsLong();
            JsonObject one = new JsonObject();
            JsonObject old = f.has("pickers") ? f.getAsJsonArray("pickers").get(0).getAsJsonObject() : null;
            one.addProperty("shopName", str(fieldsOf(nodes, "orderInfo_" + shop), "title"));
            one.addProperty("orderPrice", yuan(price));
            one.addProperty("selectedNum", old == null ? 0 : old.get("selectedNum").getAsInt());
            JsonArray choices = new JsonArray();
            for (Map.Entry<String, JsonElement> rate : f.getAsJsonObject("rates").entrySet()) {
                long fee = Math.round(price * rate.getValue().getAsDouble());
                JsonObject o = new JsonObject();
                o.addProperty("num", Integer.parseInt(rate.getKey()));
                o.addProperty("title", rate.getKey() + " months");
                o.addProperty("subtitle", "¥" + yuan((price + fee) / Integer.parseInt(rate.getKey())) + " a month");
                o.addProperty("poundage", yuan(fee));
                choices.add(o);
            }
            one.add("options", choices);
            JsonArray pickers = new JsonArray();
            pickers.add(one);
            f.add("pickers", pickers);
        }

        JsonObject linkage = new JsonObject();
        linkage.addProperty("token", draft.get("token").getAsString());
        linkage.add("request", draft.getAsJsonArray("request").deepCopy());
        linkage.add("common", new JsonObject());
        JsonObject hierarchy = new JsonObject();
        hierarchy.addProperty("root", "root_1");
        hierarchy.add("structure", draft.getAsJsonObject("structure").deepCopy());
        JsonObject result = new JsonObject();
        result.add("data", nodes.deepCopy());
        result.add("hierarchy", hierarchy);
        result.add("linkage", linkage);
        return result;
    }

    private static long quantity(JsonObject draft, int n) {
        return fieldsOf(draft.getAsJsonObject("nodes"), "quantity_" + n).get("quantity").getAsLong();
    }

    // ---------------------------------------------------------------- lookups

    /** An item of the buy catalogue, else the cart's item in the same shape. */
    static JsonObject item(String id) throws ApiError {
        for (JsonElement e : seed.getAsJsonArray("items")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        for (JsonElement e : cartItems) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "itemId").equals(id)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("title", str(c, "title"));
                item.addProperty("pic", str(c, "pic"));
                JsonArray skus = new JsonArray();
                for (Map.Entry<String, JsonElement> k : c.getAsJsonObject("skus").entrySet()) {
                    JsonObject sku = new JsonObject();
                    sku.addProperty("id", k.getKey());
                    sku.addProperty("props", str(k.getValue().getAsJsonObject(), "title"));
                    sku.addProperty("priceCent", k.getValue().getAsJsonObject().get("price").getAsLong());
                    sku.addProperty("stock", k.getValue().getAsJsonObject().get("stock").getAsLong());
                    skus.add(sku);
                }
                item.add("skus", skus);
                item.add("delivery", seed.getAsJsonArray("cartDelivery"));
                for (JsonElement shop : Backend.seed("cart").getAsJsonArray("shops")) {
                    if (str(shop.getAsJsonObject(), "shopId").equals(str(c, "shopId"))) {
                        item.addProperty("shopId", str(shop.getAsJsonObject(), "sellerId"));
                        if (!seed.getAsJsonObject("shops").has(str(item, "shopId"))) {
                            JsonObject s = new JsonObject();
                            s.addProperty("name", str(shop.getAsJsonObject(), "title"));
                            seed.getAsJsonObject("shops").add(str(item, "shopId"), s);
                        }
                    }
                }
                seed.getAsJsonArray("items").add(item);
                return item;
            }
        }
        throw new ApiError("ITEM_NOT_FOUND", "This item is not available");
    }

    /** The SKU of the id; the first one when the id is empty. */
    static JsonObject sku(JsonObject item, String skuId) throws ApiError {
        JsonArray skus = item.getAsJsonArray("skus");
        for (JsonElement e : skus) {
            if (skuId == null || skuId.isEmpty() || str(e.getAsJsonObject(), "id").equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("SKU_NOT_FOUND", "This option is not offered");
    }

    /** The cart line {cartId, itemId, skuId, quantity} of the id, from the cart area's store. */
    private static JsonObject cartLine(String cartId) throws ApiError {
        for (JsonElement e : CartApis.lines()) {
            if (str(e.getAsJsonObject(), "cartId").equals(cartId)) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.addProperty("quantity", Math.max(1, line.get("quantity").getAsLong()));
                return line;
            }
        }
        throw new ApiError("CART_ITEM_NOT_FOUND", "This item is no longer in your cart");
    }

    /** Takes a bought line out of the cart area's store. */
    private static void removeCartLine(String cartId) {
        JsonArray lines = CartApis.lines();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (str(lines.get(i).getAsJsonObject(), "cartId").equals(cartId)) {
                lines.remove(i);
            }
        }
    }

    private static JsonObject address(String deliverId) throws ApiError {
        for (JsonElement e : AddressApis.addresses) {
            if (str(e.getAsJsonObject(), "deliverId").equals(deliverId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("DELIVERY_ADDRESS_ERROR", "This address does not exist");
    }

    private static JsonObject fieldsOf(JsonObject nodes, String key) {
        return nodes.getAsJsonObject(key).getAsJsonObject("fields");
    }

    private static JsonObject fields(String name, String value) {
        JsonObject f = new JsonObject();
        if (value != null) {
            f.addProperty(name, value);
        }
        return f;
    }

    private static JsonObject add(JsonObject nodes, String key, String type, String tag, JsonObject fields) {
        JsonObject node = new JsonObject();
        node.addProperty("type", type);
        if (tag != null) {
            node.addProperty("tag", tag);
        }
        node.addProperty("id", key.substring(key.indexOf('_') + 1));
        node.addProperty("status", "normal");
        node.add("fields", fields);
        nodes.add(key, node);
        return node;
    }

    private static JsonObject add(JsonObject nodes, JsonArray parent, String key, String type, String tag, JsonObject fields) {
        parent.add(key);
        return add(nodes, key, type, tag, fields);
    }

    private static String yuan(long cent) {
        return String.format(Locale.US, "%.2f", cent / 100.0);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
