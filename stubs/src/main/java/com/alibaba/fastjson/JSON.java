// Stand-in for the JSON library's entry point (fastjson), handing on to Gson: objects parse to
// JSONObject/JSONArray trees (whole numbers as Integer/Long, others as BigDecimal), classes bind
// by field with @JSONField(name) as the key both ways, and JSONObject/JSONArray fields bind as trees.
package com.alibaba.fastjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class JSON {

    private static final class TreeAdapter implements JsonSerializer<JSON>, JsonDeserializer<JSON> {
        @Override
        public JsonElement serialize(JSON src, Type type, JsonSerializationContext context) {
            return toTree(src);
        }

        @Override
        public JSON deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            Object value = toJava(json);
            if (value != null && !(value instanceof JSON)) {
                throw new JsonParseException("not a JSON object or array: " + json);
            }
            return (JSON) value;
        }
    }

    /**
     * Gson reads and writes fields directly, private ones included, and never calls getters or
     * setters, whereas fastjson works through public getters, setters and fields, so a private
     * field without accessors is bound here but not by fastjson.
     */
    static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeHierarchyAdapter(JSON.class, new TreeAdapter())
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    // Only name is read: unlike fastjson, serialize and deserialize set to false
                    // are ignored, so such fields are still written and read, and @JSONField on a
                    // getter or setter has no effect.
                    JSONField named = f.getAnnotation(JSONField.class);
                    return named != null && !named.name().isEmpty() ? named.name() : f.getName();
                }
            }).create();

    public static JSONObject parseObject(String text) {
        Object value = toJava(parse(text));
        if (value != null && !(value instanceof JSONObject)) {
            throw new JSONException("not a JSON object: " + text);
        }
        return (JSONObject) value;
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        JsonElement tree = parse(text);
        return tree.isJsonNull() ? null : bind(tree, clazz);
    }

    public static <T> T parseObject(byte[] bytes, Class<T> clazz) {
        return bytes == null ? null : parseObject(new String(bytes, StandardCharsets.UTF_8), clazz);
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(toTree(object));
    }

    /** A bean, map or collection as a JSONObject/JSONArray tree; plain values stay as they are. */
    public static Object toJSON(Object object) {
        if (object == null || object instanceof JSON || object instanceof String
                || object instanceof Number || object instanceof Boolean || object instanceof Character) {
            return object;
        }
        return toJava(toTree(object));
    }

    public String toJSONString() {
        return toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    static <T> T bind(JsonElement tree, Class<T> clazz) {
        try {
            return GSON.fromJson(tree, clazz);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            throw new JSONException("can not bind to " + clazz.getName() + ": " + e.getMessage(), e);
        }
    }

    /** Binds a value held in a tree (or a JSON text held as a string) to a class. */
    static <T> T cast(Object value, Class<T> clazz) {
        if (value == null || clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        return bind(value instanceof String && clazz != String.class ? parse((String) value) : toTree(value), clazz);
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new JSONException("syntax error: " + e.getMessage(), e);
        }
    }

    static JsonElement toTree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JSONObject) {
            JsonObject tree = new JsonObject();
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
                if (e.getValue() != null) {
                    tree.add(e.getKey(), toTree(e.getValue()));
                }
            }
            return tree;
        }
        if (value instanceof JSONArray) {
            JsonArray tree = new JsonArray();
            for (Object o : (JSONArray) value) {
                tree.add(toTree(o));
            }
            return tree;
        }
        return GSON.toJsonTree(value);
    }

    static Object toJava(JsonElement tree) {
        if (tree == null || tree.isJsonNull()) {
            return null;
        }
        if (tree.isJsonObject()) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                object.put(e.getKey(), toJava(e.getValue()));
            }
            return object;
        }
        if (tree.isJsonArray()) {
            JSONArray array = new JSONArray();
            for (JsonElement e : tree.getAsJsonArray()) {
                array.add(toJava(e));
            }
            return array;
        }
        JsonPrimitive p = tree.getAsJsonPrimitive();
        if (!p.isNumber()) {
            return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        }
        String s = p.getAsString();
        if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
            return new BigDecimal(s);
        }
        BigInteger n = new BigInteger(s);
        return n.bitLength() < 32 ? (Object) n.intValue() : n.bitLength() < 64 ? (Object) n.longValue() : n;
    }

    /** The number a value stands for: numbers, booleans as 1/0, numeric strings; null when empty. */
    static Number number(Object value) {
        if (value == null || value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        String s = value.toString().trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new JSONException("can not cast to number, value : " + s);
        }
    }

    static Boolean bool(Object value) {
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        String s = value.toString().trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return null;
        }
        if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
            return Boolean.FALSE;
        }
        throw new JSONException("can not cast to boolean, value : " + s);
    }

    static JSONObject object(Object value) {
        if (value instanceof String) {
            return parseObject((String) value);
        }
        Object json = toJSON(value);
        if (json != null && !(json instanceof JSONObject)) {
            throw new JSONException("not a JSON object: " + value);
        }
        return (JSONObject) json;
    }

    static JSONArray array(Object value) {
        Object json = value instanceof String ? toJava(parse((String) value)) : toJSON(value);
        if (json != null && !(json instanceof JSONArray)) {
            throw new JSONException("not a JSON array: " + value);
        }
        return (JSONArray) json;
    }
}
