// Part of the in-process backend that stands in for the servers: one call as a handler sees it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiRequest {

    public final String api;
    public final String version;
    public final JsonObject params;

    public ApiRequest(String api, String version, JsonObject params) {
        this.api = api;
        this.version = version;
        this.params = params == null ? new JsonObject() : params;
    }

    public String string(String key, String def) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public long number(String key, long def) {
        String s = string(key, null);
        try {
            return s == null || s.isEmpty() ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that holds JSON, either as an object or as a JSON string. */
    public JsonObject object(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        JsonElement parsed = com.google.gson.JsonParser.parseString(e.getAsString());
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
    }
}
