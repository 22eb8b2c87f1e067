// Part of the in-process backend that stands in for the servers: the buyer's orders (list by tab
// and item title with a banner on page 1, detail, pay, operations, balance payment), seeded from
// backend/order.json. Answers use the cell layout the order parser reads:
// {"data":{"group":[{"<orderId>":[CELL…]}], "meta":{"page":{…}, "template":CELL, "gallery":CELL}}},
// CELL = {"cellType", "cellData":[{"type","tag","id","fields"}]}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class OrderApis {

    private static JsonObject seed;
    private static List<JsonObject> orders = new ArrayList<JsonObject>();

    private OrderApis() {
    }

    public static void register() {
        Backend.onReset(new Runnable() {
            @Override
            public void run() {
                seed = Backend.seed("order");
                orders = new ArrayList<JsonObject>();
                for (JsonElement e : seed.getAsJsonArray("orders")) {
                    orders.add(e.getAsJsonObject());
                }
            }
        });
        Backend.register("mtop.order.queryBoughtList", "4.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return queryList(r);
            }
        });
        Backend.register("mtop.order.queryDetail", "4.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return queryDetail(r);
            }
        });
        Backend.register("mtop.order.doPay", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return doPay(r);
            }
        });
        Backend.register("mtop.order.doOp", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return doOp(r);
            }
        });
        Backend.register("mtop.order.doAny", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return doAny(r);
            }
        });
        Backend.register("mtop.order.queryTailOrder", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return queryTail(r);
            }
        });
    }

    /** An order of the store, or null. */
    public static synchronized JsonObject order(String id) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Puts an order made by createOrder (BuyApis) at the top of the store. */
    public static synchronized void add(JsonObject order) {
        orders.add(0, order);
    }

    /**
     * Called by the payment stand-in when a payment went through: paying moves the orders to
     * waitSend, confirming receipt moves them to waitRate.
     */
    public static synchronized void paid(List<String> orderIds, boolean confirm) {
        for (String id : orderIds) {
            JsonObject o = order(id);
            if (o == null) {
                continue;
            }
            String status = status(o);
            if (confirm && "waitConfirm".equals(status)) {
                o.addProperty("status", "waitRate");
            } else if (!confirm && "waitPay".equals(status)) {
                o.addProperty("status", "waitSend");
                o.addProperty("paid", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            }
        }
    }

    // ---- list and detail ----

    private static JsonElement queryList(ApiRequest r) {
        String tab = r.string("tabCode", "all");
        JsonObject condition = r.object("condition");
        String title = condition == null || !condition.has("itemTitle") ? null
                : condition.get("itemTitle").getAsString().toLowerCase(Locale.ROOT);
        String orderId = condition == null || !condition.has("orderId") ? null : condition.get("orderId").getAsString();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject o : orders) {
            if (("all".equals(tab) || tab.equals(status(o))) && (orderId == null || orderId.equals(id(o)))
                    && (title == null || hasTitle(o, title))) {
                found.add(o);
            }
        }
        int size = seed.get("pageSize").getAsInt();
        long page = Math.max(1, r.number("page", 1));
        int total = Math.max(1, (found.size() + size - 1) / size);
        JsonArray group = new JsonArray();
        for (int i = (int) (page - 1) * size; i < found.size() && i < page * size; i++) {
            JsonObject entry = new JsonObject();
            entry.add(id(found.get(i)), listCells(found.get(i)));
            group.add(entry);
        }
        JsonObject meta = new JsonObject();
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("currentPage", page);
        pageInfo.addProperty("totalPage", total);
        meta.add("page", pageInfo);
        if (page == 1) {
            meta.add("template", templateCell());
            JsonObject gallery = new JsonObject();
            JsonArray pics = new JsonArray();
            pics.add(seed.get("gallery").deepCopy());
            gallery.add("pics", pics);
            meta.add("gallery", cell("gallery", comp("gallery", gallery)));
        }
        return answer(group, meta);
    }

    private static JsonElement queryDetail(ApiRequest r) throws ApiError {
        JsonObject o = order(r.string("bizOrderId", ""));
        if (o == null) {
            throw new ApiError("ORDER_NOT_FOUND", "The order does not exist");
        }
        JsonArray cells = new JsonArray();
        cells.add(storageCell(o));
        cells.add(cell("status", comp("status", statusFields(o, true))));
        cells.add(cell("address", comp("address", addressFields(o))));
        if (o.has("trace")) {
            cells.add(cell("holder", comp("logisticsHolder", new JsonObject())));
        }
        cells.add(cell("seller", comp("seller", sellerFields(o))));
        addItems(cells, o);
        if (o.has("memo")) {
            JsonObject memo = new JsonObject();
            memo.addProperty("content", o.get("memo").getAsString());
            cells.add(cell("memo", comp("memo", memo)));
        }
        if (o.has("step")) {
            cells.add(cell("step", comp("step", stepFields(o))));
        }
        cells.add(cell("payDetail", comp("payDetail", payDetailFields(o))));
        cells.add(cell("orderInfo", comp("orderInfo", orderInfoFields(o))));
        JsonObject talk = new JsonObject();
        talk.add("values", seed.get("talkSeller").deepCopy());
        cells.add(cell("talkSeller", comp("talkSeller", talk)));
        cells.add(cell("orderop", comp("orderop", opFields(o))));
        JsonArray group = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.add(id(o), cells);
        group.add(entry);
        JsonObject meta = new JsonObject();
        meta.add("template", templateCell());
        return answer(group, meta);
    }

    private static JsonArray listCells(JsonObject o) {
        JsonArray cells = new JsonArray();
        cells.add(storageCell(o));
        JsonArray head = new JsonArray();
        head.add(comp("seller", sellerFields(o)));
        head.add(comp("status", statusFields(o, false)));
        if ("waitPay".equals(status(o)) && !o.has("step")) {
            JsonObject box = new JsonObject();
            box.addProperty("type", "checkbox");
            box.addProperty("id", "checkbox_" + id(o));
            JsonObject fields = new JsonObject();
            fields.addProperty("checked", false);
            box.add("fields", fields);
            head.add(box);
        }
        JsonObject headCell = new JsonObject();
        headCell.addProperty("cellType", "head");
        headCell.add("cellData", head);
        cells.add(headCell);
        addItems(cells, o);
        JsonObject pay = new JsonObject();
        pay.add("total", desc(count(o) + (count(o) == 1 ? " item, total " : " items, total "), "¥" + money(total(o)), ""));
        pay.add("postFee", desc("(shipping ", "¥" + o.get("postFee").getAsString(), ")"));
        pay.add("actualFee", desc("waitPay".equals(status(o)) ? "To pay: " : "Paid: ", "¥" + money(total(o)), ""));
        cells.add(cell("pay", comp("pay", pay)));
        cells.add(cell("orderop", comp("orderop", opFields(o))));
        return cells;
    }

    private static void addItems(JsonArray cells, JsonObject o) {
        JsonArray items = o.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject it = items.get(i).getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("pic", it.get("pic").getAsString());
            f.addProperty("title", it.get("title").getAsString());
            f.addProperty("skuText", it.get("skuText").getAsString());
            f.addProperty("quantity", String.valueOf(it.get("quantity").getAsInt()));
            JsonObject price = new JsonObject();
            price.addProperty("promotion", "¥" + it.get("price").getAsString());
            price.addProperty("original", "¥" + it.get("original").getAsString());
            f.add("priceInfo", price);
            f.addProperty("index", i);
            JsonObject item = comp("item", f);
            item.addProperty("id", "item_" + (i + 1));
            JsonArray data = new JsonArray();
            data.add(item);
            JsonElement services = seed.getAsJsonObject("services").get(it.get("itemId").getAsString());
            if (services != null) {
                JsonObject service = new JsonObject();
                service.add("mainService", services.deepCopy());
                data.add(comp("serviceInfo", service));
            }
            String status = status(o);
            if ("waitSend".equals(status) || "waitConfirm".equals(status)) {
                JsonObject op = new JsonObject();
                op.add("values", strings("applyRefund"));
                op.addProperty("index", i);
                data.add(comp("suborderop", op));
            }
            JsonObject c = new JsonObject();
            c.addProperty("cellType", "sub");
            c.add("cellData", data);
            cells.add(c);
        }
    }

    private static JsonObject storageCell(JsonObject o) {
        JsonObject f = new JsonObject();
        JsonArray subIds = new JsonArray();
        JsonArray itemIds = new JsonArray();
        JsonArray types = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            subIds.add(e.getAsJsonObject().get("subOrderId").getAsString());
            itemIds.add(e.getAsJsonObject().get("itemId").getAsString());
            types.add("itemNative");
        }
        JsonObject shop = shop(o);
        f.addProperty("mainOrderId", id(o));
        f.add("subOrderIds", subIds);
        f.add("subAuctionIds", itemIds);
        f.add("itemTypes", types);
        // a tap on an item runs the template event "<item tag>_<orderType>" in the list (the order's
        // detail), "<item tag>_<itemTypes[i]>" on the detail (the item's page)
        f.addProperty("orderType", "orderNative");
        f.addProperty("orderStatus", status(o));
        f.addProperty("sellerId", o.get("sellerId").getAsString());
        f.addProperty("sellerNick", shop.get("nick").getAsString());
        f.addProperty("phone", shop.get("phone").getAsString());
        f.addProperty("pageName", "Order details");
        f.addProperty("archive", "false");
        f.addProperty("isB2C", true);
        return cell("storage", comp("storage", f));
    }

    /** The order's own delivery address (orders made by createOrder), else the seeded one. */
    private static JsonObject addressFields(JsonObject o) {
        if (!o.has("address")) {
            return seed.getAsJsonObject("address").deepCopy();
        }
        JsonObject a = o.getAsJsonObject("address");
        JsonObject f = new JsonObject();
        f.addProperty("name", text(a, "fullName"));
        f.addProperty("mobilephone", text(a, "mobile"));
        f.addProperty("value", text(a, "province") + text(a, "city") + text(a, "area") + text(a, "town")
                + text(a, "addressDetail"));
        return f;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject sellerFields(JsonObject o) {
        JsonObject shop = shop(o);
        JsonObject f = new JsonObject();
        f.addProperty("shopName", shop.get("shopName").getAsString());
        f.addProperty("shopIcon", shop.get("shopIcon").getAsString());
        f.addProperty("nick", shop.get("nick").getAsString());
        return f;
    }

    private static JsonObject statusFields(JsonObject o, boolean detail) {
        JsonObject f = new JsonObject();
        f.addProperty("text", seed.getAsJsonObject("statuses").get(status(o)).getAsString());
        if (detail) {
            String status = status(o);
            String extra = "waitPay".equals(status) ? "Please pay within 24 hours"
                    : "waitConfirm".equals(status) ? "Receipt is confirmed automatically in "
                    + o.get("confirmDays").getAsInt() + " days" : null;
            if (extra != null) {
                f.addProperty("extraValues", extra);
            }
        }
        return f;
    }

    private static JsonObject stepFields(JsonObject o) {
        JsonObject step = o.getAsJsonObject("step");
        JsonArray steps = new JsonArray();
        steps.add(stepInfo("Step 1: deposit", "¥" + step.get("deposit").getAsString(), "Paid", false));
        steps.add(stepInfo("Step 2: balance", "¥" + step.get("balance").getAsString(), "To pay from "
                + step.get("balanceStart").getAsString(), true));
        JsonObject f = new JsonObject();
        f.add("extraPayInfos", steps);
        return f;
    }

    private static JsonObject stepInfo(String name, String fee, String status, boolean current) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("totalFee", fee);
        s.addProperty("status", status);
        s.addProperty("current", current);
        return s;
    }

    private static JsonObject payDetailFields(JsonObject o) {
        JsonObject f = new JsonObject();
        JsonArray post = new JsonArray();
        post.add(fee("Shipping", "¥" + o.get("postFee").getAsString()));
        f.add("postFees", post);
        JsonArray promotions = new JsonArray();
        BigDecimal saved = discount(o);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            saved = saved.add(new BigDecimal(it.get("original").getAsString()).subtract(new BigDecimal(it.get("price").getAsString()))
                    .multiply(new BigDecimal(it.get("quantity").getAsInt())));
        }
        promotions.add(fee("Discount", "-¥" + money(saved)));
        f.add("promotions", promotions);
        f.add("actualFee", fee("waitPay".equals(status(o)) ? "To pay" : "Paid", "¥" + money(total(o))));
        return f;
    }

    private static JsonObject orderInfoFields(JsonObject o) {
        JsonArray rows = new JsonArray();
        JsonObject no = label("Order no.", id(o));
        no.addProperty("copy", true);
        rows.add(no);
        rows.add(label("Created", o.get("created").getAsString()));
        if (o.has("paid")) {
            rows.add(label("Paid", o.get("paid").getAsString()));
        }
        JsonObject f = new JsonObject();
        f.add("extraPayInfos", rows);
        return f;
    }

    private static JsonObject opFields(JsonObject o) {
        JsonArray values = seed.getAsJsonObject("operations").getAsJsonArray(status(o)).deepCopy();
        if (o.has("step") && "waitPay".equals(status(o))) {
            values = strings("cancelOrder", "stepPay");
        }
        JsonObject f = new JsonObject();
        f.add("values", values);
        return f;
    }

    private static JsonObject templateCell() {
        return cell("template", comp("template", seed.getAsJsonObject("templates").deepCopy()));
    }

    // ---- operations ----

    private static JsonElement doPay(ApiRequest r) throws ApiError {
        String code = r.string("code", "pay");
        boolean confirm = "confirmGood".equals(code);
        List<String> ids = Arrays.asList(r.string("orderId", "").split(","));
        JsonObject result = new JsonObject();
        for (String id : ids) {
            JsonObject o = order(id.trim());
            if (o == null) {
                throw new ApiError("ORDER_NOT_FOUND", "The order does not exist");
            }
            if (!(confirm ? "waitConfirm" : "waitPay").equals(status(o))) {
                result.addProperty("canPay", false);
                result.addProperty("reason", "Order " + id + " cannot be " + (confirm ? "confirmed" : "paid") + " now");
                return result;
            }
        }
        JsonArray outIds = new JsonArray();
        JsonArray orderIds = new JsonArray();
        for (String id : ids) {
            outIds.add("2026" + id.trim());
            orderIds.add(id.trim());
        }
        result.addProperty("canPay", true);
        result.addProperty("simplePay", true);
        result.addProperty("payType", confirm ? "1" : "0");
        result.add("orderOutIds", outIds);
        result.add("orderIds", orderIds);
        result.addProperty("signStr", "sign=" + String.join("_", ids));
        return result;
    }

    private static JsonElement doOp(ApiRequest r) throws ApiError {
        String code = r.string("code", "");
        JsonObject o = order(r.string("orderId", ""));
        if (o == null) {
            throw new ApiError("ORDER_NOT_FOUND", "The order does not exist");
        }
        String status = status(o);
        String msg;
        if ("cancelOrder".equals(code) || "cancelApply".equals(code)) {
            need(status, "waitPay", "waitSend");
            JsonObject extra = r.object("extra");
            if (extra == null || !extra.has("reasonId")) {
                throw new ApiError("REASON_REQUIRED", "Please choose a reason");
            }
            o.addProperty("status", "canceled");
            o.addProperty("cancelReason", extra.get("reasonId").getAsString());
            msg = "The order was cancelled";
        } else if ("delOrder".equals(code)) {
            need(status, "waitRate", "finished", "canceled");
            orders.remove(o);
            msg = "The order was deleted";
        } else if ("delayTimeout".equals(code)) {
            need(status, "waitConfirm");
            o.addProperty("confirmDays", o.get("confirmDays").getAsInt() + 3);
            msg = "Receipt time extended by 3 days";
        } else {
            throw new ApiError("OP_NOT_SUPPORTED", "This operation is not supported");
        }
        return doAnyResult(msg, code);
    }

    private static JsonElement doAny(ApiRequest r) throws ApiError {
        String code = r.string("code", "");
        JsonObject o = order(r.string("orderId", ""));
        if (o == null) {
            throw new ApiError("ORDER_NOT_FOUND", "The order does not exist");
        }
        if ("remindSend".equals(code)) {
            need(status(o), "waitSend");
            o.addProperty("reminded", true);
            return doAnyResult("The seller was reminded to ship", code);
        }
        return doAnyResult("Done", code);
    }

    private static JsonElement queryTail(ApiRequest r) throws ApiError {
        JsonObject o = order(r.string("orderId", ""));
        if (o == null || !o.has("step")) {
            throw new ApiError("NO_BALANCE", "This order has no balance to pay");
        }
        JsonObject step = o.getAsJsonObject("step");
        JsonObject tail = new JsonObject();
        tail.addProperty("title", "Pay the balance");
        JsonObject tips = new JsonObject();
        tips.addProperty("desc", "The deposit is not refunded if the balance is not paid in time");
        tail.add("warnTips", tips);
        JsonArray detail = new JsonArray();
        detail.add(detailInfo("Deposit", "¥" + step.get("deposit").getAsString() + " paid", false));
        detail.add(detailInfo("Balance", "¥" + step.get("balance").getAsString(), true));
        tail.add("detailInfo", detail);
        JsonArray multi = new JsonArray();
        multi.add(detailInfo("Balance period", step.get("balanceStart").getAsString() + " - "
                + step.get("balanceEnd").getAsString(), false));
        tail.add("multiDetailInfo", multi);
        tail.add("op", seed.get("tailOps").deepCopy());
        tail.addProperty("mainOrderId", id(o));
        return tail;
    }

    // ---- helpers ----

    private static void need(String status, String... allowed) throws ApiError {
        if (!Arrays.asList(allowed).contains(status)) {
            throw new ApiError("ORDER_STATUS_CHANGED", "The order status has changed, please refresh");
        }
    }

    private static JsonObject doAnyResult(String msg, String code) {
        JsonObject result = new JsonObject();
        result.addProperty("eventType", "toast");
        result.addProperty("msg", msg);
        result.addProperty("code", code);
        return result;
    }

    private static JsonObject answer(JsonArray group, JsonObject meta) {
        JsonObject inner = new JsonObject();
        inner.add("group", group);
        inner.add("meta", meta);
        JsonObject data = new JsonObject();
        data.add("data", inner);
        return data;
    }

    private static JsonObject cell(String type, JsonObject... comps) {
        JsonObject c = new JsonObject();
        c.addProperty("cellType", type);
        JsonArray data = new JsonArray();
        for (JsonObject comp : comps) {
            data.add(comp);
        }
        c.add("cellData", data);
        return c;
    }

    private static JsonObject comp(String tag, JsonObject fields) {
        JsonObject c = new JsonObject();
        c.addProperty("type", "biz");
        c.addProperty("tag", tag);
        c.addProperty("id", tag + "_1");
        c.add("fields", fields);
        return c;
    }

    private static JsonObject desc(String prefix, String value, String suffix) {
        JsonObject d = new JsonObject();
        d.addProperty("prefix", prefix);
        d.addProperty("value", value);
        d.addProperty("suffix", suffix);
        return d;
    }

    private static JsonObject fee(String name, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("value", value);
        return f;
    }

    private static JsonObject label(String name, String value) {
        JsonObject l = new JsonObject();
        l.addProperty("name", name);
        l.addProperty("value", value);
        return l;
    }

    private static JsonObject detailInfo(String name, String value, boolean highLight) {
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("value", value);
        d.addProperty("highLight", highLight);
        return d;
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static boolean hasTitle(JsonObject o, String title) {
        for (JsonElement e : o.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(title)) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal total(JsonObject o) {
        BigDecimal sum = new BigDecimal(o.get("postFee").getAsString()).subtract(discount(o));
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            sum = sum.add(new BigDecimal(it.get("price").getAsString()).multiply(new BigDecimal(it.get("quantity").getAsInt())));
        }
        return sum;
    }

    /** The coupon taken off when the order was created (orders made by createOrder). */
    private static BigDecimal discount(JsonObject o) {
        return o.has("discount") ? new BigDecimal(o.get("discount").getAsString()) : BigDecimal.ZERO;
    }

    private static int count(JsonObject o) {
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            n += e.getAsJsonObject().get("quantity").getAsInt();
        }
        return n;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JsonObject shop(JsonObject o) {
        return seed.getAsJsonObject("shops").getAsJsonObject(o.get("sellerId").getAsString());
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static String status(JsonObject o) {
        return o.get("status").getAsString();
    }
}
