/*
 * Wraps one node of the cart answer. tag, id and type are read straight from data, while fields is
 * the node's own "fields" object, so writes through fields change data too. Subclasses build their
 * views on fields. parent and children start empty and are filled from outside.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One component of the cart answer: {tag, id, type, fields}. The parser sets parent and children.
 */
public class CartComponent {

    public CartComponent parent;
    public List<CartComponent> children = new ArrayList<CartComponent>();
    public JSONObject fields;
    protected JSONObject data;

    public CartComponent() {
        // Starts from an empty node, so tag, id and type read as null.
        this(new JSONObject());
    }

    public CartComponent(JSONObject data) {
        this.data = data;
        // A node without "fields" gets an empty object put into data, so fields is never null and
        // later writes land inside the node.
        JSONObject f = data.getJSONObject("fields");
        if (f == null) {
            f = new JSONObject();
            data.put("fields", f);
        }
        this.fields = f;
    }

    public JSONObject getData() {
        return data;
    }

    public String getTag() {
        return data.getString("tag");
    }

    public String getId() {
        return data.getString("id");
    }

    public String getComponentId() {
        return getId();
    }

    public String getType() {
        return data.getString("type");
    }

    public String getKey() {
        // Tag "item" and id "123" give "item_123"; a null part becomes the text "null".
        return getTag() + "_" + getId();
    }

    public CartComponent getParent() {
        return parent;
    }

    protected JSONObject sub(String key) {
        return fields.getJSONObject(key);
    }

    @Override
    public String toString() {
        return getKey();
    }
}
