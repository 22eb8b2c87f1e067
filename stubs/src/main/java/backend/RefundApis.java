// Part of the in-process backend that stands in for the servers: the buyer's refunds (list page by
// page, the refund banner, and the operations the refund buttons call). State: backend/refund.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class RefundApis {

    private static JsonObject seed;
    private static JsonArray refunds;

    private RefundApis() {
    }

    static void register() {
        Backend.onReset(() -> {
            seed = Backend.seed("refund");
            refunds = seed.getAsJsonArray("refunds");
        });
        Backend.register("mtop.taobao.rs.query", "1.0", RefundApis::query);
        // The refund banner goes to a buyer who has refunds.
        Backend.register("mtop.pyramid.wirelessmtoprefundservice.querybannerinfo", "1.0",
                r -> object("resultData", refunds.size() == 0 ? new JsonArray() : seed.getAsJsonArray("banners").deepCopy()));
        // Cancel: the request is closed, its group comes back with the buttons of a closed refund.
        Backend.register("mtop.taobao.rs.cancel", "1.0", r -> {
            JsonObject refund = allowed(r, "cancel");
            refund.addProperty("status", "CLOSED");
            return reply("update", 1, "The refund request is cancelled", refund);
        });
        // Delete: the refund leaves the list; the reply names it so the screen drops its group.
        Backend.register("mtop.taobao.rs.delete", "1.0", r -> {
            JsonObject refund = allowed(r, "delete");
            refunds.remove(refund);
            return reply("delete", 1, "The refund is deleted", refund);
        });
        // Remind: the seller is reminded once; the button goes away.
        Backend.register("mtop.taobao.rs.urge", "1.0", r -> {
            JsonObject refund = allowed(r, "urge");
            refund.addProperty("urged", true);
            return reply("update", 1, "The seller has been reminded", refund);
        });
        // Where is my money: answers with the page that traces the refunded money.
        Backend.register("mtop.taobao.rs.moneygo", "1.0", r -> {
            JsonObject refund = allowed(r, "moneyGo");
            JsonObject data = reply("none", 4, null, refund);
            data.addProperty("url", fill(button("moneyGo").get("url").getAsString(), refund));
            return data;
        });
    }

    /** One page of the buyer's refunds, one group of view modules per refund. */
    private static JsonElement query(ApiRequest r) {
        long pageSize = seed.get("pageSize").getAsLong();
        long page = Math.max(1, r.number("page", 1));
        JsonArray modules = new JsonArray();
        for (long i = (page - 1) * pageSize; i < Math.min(page * pageSize, refunds.size()); i++) {
            modules.add(group(refunds.get((int) i).getAsJsonObject()));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("page", page);
        meta.addProperty("pagesize", pageSize);
        meta.addProperty("total", refunds.size());
        meta.addProperty("showMenuApply", true);
        meta.addProperty("showTaobaoTab", false);
        JsonObject data = object("viewModules", modules);
        data.add("pageMeta", meta);
        return data;
    }

    /** The refund named by the request, if its current buttons offer the operation. */
    private static JsonObject allowed(ApiRequest r, String code) throws ApiError {
        String id = r.string("refundId", "");
        for (JsonElement e : refunds) {
            JsonObject refund = e.getAsJsonObject();
            if (id.equals(refund.get("refundId").getAsString())) {
                for (JsonElement b : buttons(refund)) {
                    if (code.equals(b.getAsString())) {
                        return refund;
                    }
                }
                throw new ApiError("REFUND_STATUS_CHANGED", "This refund cannot do that any more");
            }
        }
        throw new ApiError("REFUND_NOT_FOUND", "The refund does not exist");
    }

    private static JsonObject reply(String status, int type, String msg, JsonObject refund) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("type", type);
        data.addProperty("msg", msg);
        data.addProperty("parentOrderId", refund.get("parentOrderId").getAsString());
        data.add("module", group(refund));
        return data;
    }

    private static JsonArray buttons(JsonObject refund) {
        JsonArray codes = new JsonArray();
        String status = refund.get("status").getAsString();
        for (JsonElement b : seed.getAsJsonObject("statuses").getAsJsonObject(status).getAsJsonArray("buttons")) {
            if (!("urge".equals(b.getAsString()) && refund.has("urged"))) {
                codes.add(b);
            }
        }
        return codes;
    }

    private static JsonArray group(JsonObject refund) {
        JsonObject shop = seed.getAsJsonObject("shops").getAsJsonObject(refund.get("sellerId").getAsString());
        JsonObject status = seed.getAsJsonObject("statuses").getAsJsonObject(refund.get("status").getAsString());
        JsonObject order = module("OrderDescView", refund, "parentOrderId", "sellerId");
        order.getAsJsonObject("fields").addProperty("bizOrderId", refund.get("orderId").getAsString());
        for (Map.Entry<String, JsonElement> e : shop.entrySet()) {
            order.getAsJsonObject("fields").addProperty(e.getKey(), fill(e.getValue().getAsString(), refund));
        }
        order.getAsJsonObject("fields").addProperty("statusCode", refund.get("status").getAsString());
        order.getAsJsonObject("fields").addProperty("statusDesc", status.get("desc").getAsString());
        JsonObject item = module("ItemDescView", refund, "itemPic", "itemTitle", "itemSku");
        item.add("itemClick", operation("itemClick", refund));
        JsonObject buttons = module("OrderButtonView", refund);
        JsonArray list = new JsonArray();
        for (JsonElement b : buttons(refund)) {
            list.add(operation(b.getAsString(), refund));
        }
        buttons.add("buttonList", list);
        JsonArray group = new JsonArray();
        group.add(order);
        group.add(item);
        group.add(module("OrderFeeView", refund, "tradeFee", "refundFee"));
        group.add(buttons);
        return group;
    }

    private static JsonObject module(String name, JsonObject refund, String... keys) {
        JsonObject fields = new JsonObject();
        for (String key : keys) {
            fields.add(key, refund.get(key));
        }
        JsonObject module = object("fields", fields);
        module.addProperty("moduleName", name);
        return module;
    }

    /** A button or click target from the seed's table, with this refund's ids and urls. */
    private static JsonObject operation(String code, JsonObject refund) {
        JsonObject op = button(code);
        op.addProperty("code", code);
        if (op.has("url")) {
            op.addProperty("url", fill(op.get("url").getAsString(), refund));
        }
        JsonObject param = new JsonObject();
        param.add("refundId", refund.get("refundId"));
        param.add("parentOrderId", refund.get("parentOrderId"));
        param.add("orderId", refund.get("orderId"));
        param.addProperty("code", code);
        op.add("param", param);
        return op;
    }

    private static JsonObject button(String code) {
        return seed.getAsJsonObject("buttons").getAsJsonObject(code).deepCopy();
    }

    private static String fill(String text, JsonObject refund) {
        for (Map.Entry<String, JsonElement> e : refund.entrySet()) {
            text = text.replace("{" + e.getKey() + "}", e.getValue().getAsString());
        }
        return text;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
