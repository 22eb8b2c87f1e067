// Part of the in-process backend that stands in for the servers: the logistics of the orders in
// the order store (backend.OrderApis), one package per waybill with its items, courier, trace
// steps (oldest first) and services; seeded from backend/logistics.json, keyed by order id. An
// order of the store without seeded packages that has a trace gets one package of all its items,
// with the carrier of that trace.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

public final class LogisticsApis {

    private static JsonObject packages;

    private LogisticsApis() {
    }

    static void register() {
        Backend.onReset(() -> packages = Backend.seed("logistics").getAsJsonObject("packages"));
        Backend.register("mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId", "1.0",
                LogisticsApis::byOrder);
        Backend.register("mtop.taobao.LogisticsTraceDetailService.queryAllTraceByMailNo", "3.0",
                LogisticsApis::byMailNo);
    }

    private static JsonElement byOrder(ApiRequest r) throws ApiError {
        String orderId = r.string("orderId", "");
        JsonObject order = OrderApis.order(orderId);
        if (order == null) {
            throw new ApiError("ORDER_NOT_FOUND", "The order does not exist");
        }
        JsonArray list = new JsonArray();
        if (packages.has(orderId)) {
            for (JsonElement p : packages.getAsJsonArray(orderId)) {
                list.add(wire(order, p.getAsJsonObject()));
            }
        } else if (order.has("trace")) {
            JsonObject p = new JsonObject();
            p.add("trace", order.get("trace"));
            p.add("partnerName", order.get("partnerName"));
            list.add(wire(order, p));
        }
        JsonObject data = new JsonObject();
        data.add("orderList", list);
        return data;
    }

    private static JsonElement byMailNo(ApiRequest r) throws ApiError {
        String mailNo = r.string("mailNo", "");
        for (Map.Entry<String, JsonElement> e : packages.entrySet()) {
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject p = el.getAsJsonObject();
                if (!mailNo.equals(p.get("mailNo").getAsString())) {
                    continue;
                }
                JsonObject result = new JsonObject();
                result.addProperty("mailNo", mailNo);
                JsonObject status = new JsonObject();
                status.addProperty("status", p.get("logisticStatusDesc").getAsString());
                result.add("packageStatus", status);
                JsonObject cp = new JsonObject();
                cp.addProperty("tpName", p.get("partnerName").getAsString());
                cp.addProperty("cpLogUrl", p.get("partnerLogo").getAsString());
                result.add("cp", cp);
                JsonArray steps = new JsonArray();
                for (JsonElement s : p.getAsJsonArray("trace")) {
                    JsonObject step = new JsonObject();
                    step.add("desc", s.getAsJsonObject().get("message"));
                    step.add("time", s.getAsJsonObject().get("time"));
                    steps.add(step);
                }
                result.add("fullTraceDetail", steps);
                JsonArray results = new JsonArray();
                results.add(result);
                JsonObject data = new JsonObject();
                data.add("result", results);
                return data;
            }
        }
        throw new ApiError("MAILNO_NOT_FOUND", "No trace for this waybill number");
    }

    /** The package as the page reads it: its items from the order (price in cents), its steps. */
    private static JsonObject wire(JsonObject order, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("items");
        out.remove("trace");
        out.remove("partnerLogo");
        out.addProperty("orderCode", order.get("id").getAsString());
        JsonArray items = new JsonArray();
        for (JsonElement el : order.getAsJsonArray("items")) {
            JsonObject it = el.getAsJsonObject();
            if (p.has("items") && !p.getAsJsonArray("items").contains(it.get("itemId"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("itemId", it.get("itemId"));
            item.add("title", it.get("title"));
            item.add("itemPic", it.get("pic"));
            item.add("itemSku", it.get("skuText"));
            item.addProperty("price", new BigDecimal(it.get("price").getAsString()).movePointRight(2).intValue());
            item.add("quantity", it.get("quantity"));
            items.add(item);
        }
        out.add("packageItemList", items);
        out.add("transitList", p.get("trace").deepCopy());
        return out;
    }
}
