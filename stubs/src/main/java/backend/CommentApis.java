// Part of the in-process backend that stands in for the servers: order comments (render what to
// rate, picture upload, submit), seeded from backend/comment.json. The orders are the order store's
// (OrderApis): rating every item moves an order from waitRate to finished.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CommentApis {

    private static JsonObject seed;
    private static List<JsonObject> comments = new ArrayList<JsonObject>();
    private static Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    private CommentApis() {
    }

    public static void register() {
        Backend.onReset(new Runnable() {
            @Override
            public void run() {
                seed = Backend.seed("comment");
                comments = new ArrayList<JsonObject>();
                for (JsonElement e : seed.getAsJsonArray("comments")) {
                    comments.add(e.getAsJsonObject());
                }
                uploads = new HashMap<String, byte[]>();
            }
        });
        Backend.register("mtop.order.renderRate", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return render(r);
            }
        });
        Backend.register("mtop.order.uploadRatePic", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return upload(r);
            }
        });
        Backend.register("mtop.order.submitRate", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                return submit(r);
            }
        });
    }

    /** The stored comment of a sub-order, or null. */
    public static synchronized JsonObject comment(String subOrderId) {
        for (JsonObject c : comments) {
            if (c.get("subOrderId").getAsString().equals(subOrderId)) {
                return c;
            }
        }
        return null;
    }

    private static JsonElement render(ApiRequest r) throws ApiError {
        JsonObject o = order(r);
        boolean append = r.number("mode", 0) == 3;
        if (!append && !"waitRate".equals(o.get("status").getAsString())) {
            throw new ApiError("RATE_CLOSED", "This order cannot be rated now");
        }
        boolean all = Boolean.parseBoolean(r.string("queryAllAppendable", "false"));
        String subId = r.string("subOrderId", "");
        JsonArray subOrders = new JsonArray();
        JsonObject earlier = null;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String id = it.get("subOrderId").getAsString();
            JsonObject c = comment(id);
            if (!(all ? append == (c != null) : id.equals(subId))) {
                continue;
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("subOrderId", Long.parseLong(id));
            sub.addProperty("itemId", it.get("itemId").getAsString());
            sub.addProperty("sellerId", o.get("sellerId").getAsString());
            sub.addProperty("imageUrl", it.get("pic").getAsString());
            sub.addProperty("icon", it.get("pic").getAsString());
            sub.addProperty("picCount", seed.get("picCount").getAsInt());
            sub.addProperty("desp", it.get("title").getAsString());
            if (append) {
                if (c == null) {
                    throw new ApiError("NO_COMMENT", "This item has no comment to add to");
                }
                JsonObject history = new JsonObject();
                history.addProperty("text", c.get("content").getAsString());
                history.add("pics", c.get("pics").deepCopy());
                history.addProperty("time", c.get("time").getAsString());
                sub.add("history", history);
                earlier = c;
            } else if (c != null) {
                throw new ApiError("ALREADY_RATED", "This item is rated already");
            }
            subOrders.add(sub);
        }
        if (subOrders.size() == 0) {
            throw new ApiError("SUB_ORDER_NOT_FOUND", "Nothing to rate in this order");
        }
        JsonArray dsr = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("dsr")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("score", earlier == null ? 0 : score(earlier, row.get("type").getAsInt()));
            dsr.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("subOrders", subOrders);
        data.add("dsrInfos", dsr);
        data.addProperty("anonymity", seed.get("anonymity").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("renderData", data);
        return answer;
    }

    private static JsonElement upload(ApiRequest r) throws ApiError {
        JsonObject o = order(r);
        String name = r.string("fileName", "");
        byte[] content = Base64.getDecoder().decode(r.string("fileData", ""));
        if (name.isEmpty() || content.length == 0) {
            throw new ApiError("NO_FILE", "No picture was sent");
        }
        String url = seed.get("picUrl").getAsString() + o.get("id").getAsString() + "/" + name;
        uploads.put(url, content);
        JsonObject answer = new JsonObject();
        answer.addProperty("uploaded", true);
        answer.addProperty("picUrl", url);
        return answer;
    }

    /** The bytes uploaded under a picture URL, or null. */
    public static synchronized byte[] picture(String url) {
        return uploads.get(url);
    }

    private static JsonElement submit(ApiRequest r) throws ApiError {
        JsonObject o = order(r);
        boolean append = r.number("bizType", 0) == 3;
        if (!append && !"waitRate".equals(o.get("status").getAsString())) {
            throw new ApiError("RATE_CLOSED", "This order cannot be rated now");
        }
        JsonElement items = r.params.get("itemList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new ApiError("NO_ITEMS", "Nothing to rate");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String subId = item.get("subOrderId").getAsString();
            if (!hasItem(o, subId)) {
                throw new ApiError("SUB_ORDER_NOT_FOUND", "The item is not in this order");
            }
            JsonObject c = comment(subId);
            if (append != (c != null)) {
                throw new ApiError(append ? "NO_COMMENT" : "ALREADY_RATED",
                        append ? "This item has no comment to add to" : "This item is rated already");
            }
            int match = item.has("match") ? item.get("match").getAsInt() : 0;
            if (!append && (match < 1 || match > 5)) {
                throw new ApiError("RATE_SCORE_REQUIRED", "Please rate every item");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("content", item.has("content") ? item.get("content").getAsString() : "");
            JsonArray pics = new JsonArray();
            if (item.has("picUrls")) {
                for (String url : item.get("picUrls").getAsString().split(",")) {
                    pics.add(url);
                }
            }
            entry.add("pics", pics);
            entry.addProperty("time", now);
            if (append) {
                c.add("append", entry);
                continue;
            }
            entry.addProperty("mainOrderId", o.get("id").getAsString());
            entry.addProperty("subOrderId", subId);
            entry.addProperty("itemId", item.get("itemId").getAsString());
            entry.addProperty("match", match);
            entry.addProperty("anony", r.number("anony", 0));
            entry.add("dsr", r.params.has("mainOrderList") ? r.params.get("mainOrderList") : new JsonArray());
            comments.add(entry);
        }
        boolean allRated = true;
        for (JsonElement e : o.getAsJsonArray("items")) {
            allRated &= comment(e.getAsJsonObject().get("subOrderId").getAsString()) != null;
        }
        if (allRated) {
            o.addProperty("status", "finished");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    private static JsonObject order(ApiRequest r) throws ApiError {
        JsonObject o = OrderApis.order(r.string("mainOrderId", ""));
        if (o == null) {
            throw new ApiError("ORDER_NOT_FOUND", "The order does not exist");
        }
        return o;
    }

    private static boolean hasItem(JsonObject o, String subId) {
        for (JsonElement e : o.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("subOrderId").getAsString().equals(subId)) {
                return true;
            }
        }
        return false;
    }

    private static int score(JsonObject comment, int type) {
        for (JsonElement e : comment.getAsJsonArray("dsr")) {
            JsonObject d = e.getAsJsonObject();
            if (d.has("type") && d.get("type").getAsInt() == type) {
                return d.get("score").getAsInt();
            }
        }
        return 0;
    }
}
