/*
 * Wraps one component's JSON object. The constructor reads type and tag once. The other getters
 * read data or its fields object on every call, so later edits to the JSON show through them.
 * Subclasses read fields with getString, getBoolean and getList. toList turns a JSON array into a
 * typed list.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One component of a cell: {"type", "tag", "id", "fields":{...}}. Getters read from "fields".
 */
public class Component {

    protected JSONObject data;
    private ComponentType type;
    private String tag;

    public Component(JSONObject data) {
        // Null data becomes an empty object, so the component gets type UNKNOWN and a null tag
        // instead of failing.
        this.data = data == null ? new JSONObject() : data;
        type = ComponentType.getComponentTypeByDesc(this.data.getString("type"));
        tag = this.data.getString("tag");
    }

    public ComponentType getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getId() {
        return data.getString("id");
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getFields() {
        // A missing fields object is created and stored in data, so writes to the result land in
        // the JSON and toString shows them.
        JSONObject fields = data.getJSONObject("fields");
        if (fields == null) {
            fields = new JSONObject();
            data.put("fields", fields);
        }
        return fields;
    }

    protected String getString(String key) {
        return getFields().getString(key);
    }

    protected boolean getBoolean(String key) {
        // getBooleanValue gives false for a missing key.
        return getFields().getBooleanValue(key);
    }

    /** A list field bound to the given class; empty when absent. */
    protected <T> List<T> getList(String key, Class<T> cls) {
        return toList(getFields().getJSONArray(key), cls);
    }

    public static <T> List<T> toList(JSONArray array, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        // A null array gives an empty list, so callers need no null check.
        for (int i = 0; array != null && i < array.size(); i++) {
            // Strings are taken as they are. Other classes are bound from each element's JSON
            // text, and a null element stays a null entry so positions keep lining up.
            if (cls == String.class) {
                list.add(cls.cast(array.getString(i)));
            } else {
                JSONObject item = array.getJSONObject(i);
                list.add(item == null ? null : JSON.parseObject(item.toJSONString(), cls));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return data.toJSONString();
    }

    /** A name/value line, e.g. an extra item description or an order info row. */
    public static class LabelDesc {
        public String name;
        public String value;
        public String desc;
        public boolean highLight;
        public boolean copy;
    }
}
