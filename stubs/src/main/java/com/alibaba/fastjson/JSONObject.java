// Stand-in for the JSON library's object (fastjson): a Map<String, Object> whose nested objects
// and arrays are JSONObject/JSONArray, with fastjson's lenient typed getters.
package com.alibaba.fastjson;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * fastjson's JSONObject also implements Cloneable; this stub does not, so an instanceof Cloneable
 * check fails on it.
 */
public class JSONObject extends JSON implements Map<String, Object>, Serializable {

    /**
     * The backing map is always a LinkedHashMap, so keys keep insertion order; fastjson's default
     * JSONObject uses a HashMap unless it is built as ordered.
     */
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Boolean getBoolean(String key) {
        return bool(get(key));
    }

    public boolean getBooleanValue(String key) {
        return Boolean.TRUE.equals(bool(get(key)));
    }

    public int getIntValue(String key) {
        Number n = number(get(key));
        return n == null ? 0 : n.intValue();
    }

    public Long getLong(String key) {
        Number n = number(get(key));
        return n == null ? null : n.longValue();
    }

    public long getLongValue(String key) {
        Number n = number(get(key));
        return n == null ? 0L : n.longValue();
    }

    public float getFloatValue(String key) {
        Number n = number(get(key));
        return n == null ? 0F : n.floatValue();
    }

    public double getDoubleValue(String key) {
        Number n = number(get(key));
        return n == null ? 0D : n.doubleValue();
    }

    public JSONObject getJSONObject(String key) {
        return object(get(key));
    }

    public JSONArray getJSONArray(String key) {
        return array(get(key));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return cast(get(key), clazz);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        return map.equals(o);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
