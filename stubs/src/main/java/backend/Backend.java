// The in-process backend that stands in for the servers behind the network gateway: a registry of
// one handler per API name and version, each computing its answer from the request and the
// in-memory state that the areas seed from the data files under backend/ on the class path.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Backend {

    /** Computes the "data" of one API's answer; throws ApiError for a business failure. */
    public interface Handler {
        JsonElement handle(ApiRequest request) throws ApiError;
    }

    public static final String NOT_FOUND = "FAIL_SYS_API_NOT_FOUNDED";

    private static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();
    private static final List<Runnable> RESETS = new ArrayList<Runnable>();
    private static boolean loaded;

    private Backend() {
    }

    /** Each area's API class: register(...) its handlers and onReset(...) its state loader. */
    private static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Areas add their registration calls here.
        CartApis.register();
        RefundApis.register();
        AddressApis.register();
        OrderApis.register();
        BuyApis.register();
        MarketApis.register();
        CommentApis.register();
        FillerApis.register();
        LogisticsApis.register();
        reset();
    }

    public static synchronized void register(String api, String version, Handler handler) {
        HANDLERS.put(key(api, version), handler);
    }

    public static synchronized void onReset(Runnable reset) {
        RESETS.add(reset);
    }

    /** Puts every area's state back to its seed. Tests call it before each case. */
    public static synchronized void reset() {
        if (!loaded) {
            load();
            return;
        }
        for (Runnable r : RESETS) {
            r.run();
        }
    }

    /** Answers one call with the gateway's envelope {"api","v","ret":["CODE::msg"],"data":{...}}. */
    public static synchronized JsonObject call(String api, String version, JsonObject params) {
        load();
        JsonObject envelope = new JsonObject();
        envelope.addProperty("api", api);
        envelope.addProperty("v", version);
        Handler handler = HANDLERS.get(key(api, version));
        if (handler == null) {
            handler = HANDLERS.get(key(api, "*"));
        }
        String ret;
        if (handler == null) {
            ret = NOT_FOUND + "::API不存在";
            envelope.add("data", new JsonObject());
        } else {
            try {
                JsonElement data = handler.handle(new ApiRequest(api, version, params));
                envelope.add("data", data == null ? new JsonObject() : data);
                ret = "SUCCESS::调用成功";
            } catch (ApiError e) {
                ret = e.code + "::" + e.getMessage();
                envelope.add("data", new JsonObject());
            }
        }
        JsonArray rets = new JsonArray();
        rets.add(ret);
        envelope.add("ret", rets);
        return envelope;
    }

    /** Reads a seed file backend/<name>.json from the class path, fresh each time. */
    public static JsonObject seed(String name) {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed backend/" + name + ".json");
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Gson gson() {
        return new Gson();
    }

    private static String key(String api, String version) {
        return (api == null ? "" : api.toLowerCase()) + "@" + version;
    }
}
