/*
 * Turns the event template's JSON into OrderEvent objects keyed by event id. parseTemplate builds
 * them once, and getEvent only reads them afterwards. Each entry's "type" picks the subclass in
 * create, which passes the entry's "params" object to the constructor and copies that type's own
 * keys onto the event's fields. The map key is also stored as the event's name.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.Templates;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlertEvent;
import unnamed.MtopEvent;
import unnamed.NativeEvent;
import unnamed.OrderEvent;
import unnamed.RefreshEvent;
import unnamed.ToastEvent;
import unnamed.UrlEvent;

/**
 * The "event" template: eventId → {"type": url|mtop|alert|toast|native|refresh, ...}.
 */
public class EventTemplate extends Templates {

    /**
     * Filled only inside parseTemplate, and a HashMap, so the ids keep no order.
     */
    private final Map<String, OrderEvent> events = new HashMap<String, OrderEvent>();

    /** Entries of an unknown type are skipped; a null object gives null. */
    public static EventTemplate parseTemplate(JSONObject json) {
        if (json == null) {
            return null;
        }
        EventTemplate template = new EventTemplate();
        for (String id : json.keySet()) {
            JSONObject def = json.getJSONObject(id);
            if (def == null) {
                continue;
            }
            // create returns null for a missing or unknown type, so that id is left out and
            // getEvent gives null for it.
            OrderEvent event = create(def.getString("type"), def);
            if (event != null) {
                // Each stored event carries its own id, so an entry under key "pay" gets the name
                // "pay".
                event.name = id;
                template.events.put(id, event);
            }
        }
        return template;
    }

    /**
     * The constant is compared first ("url".equals(type)), so a null type falls through every
     * branch to null without throwing.
     */
    private static OrderEvent create(String type, JSONObject def) {
        if ("url".equals(type)) {
            UrlEvent e = new UrlEvent(def.getJSONObject("params"));
            e.openDirectly = def.getBooleanValue("openDirectly");
            e.url = def.getString("url");
            return e;
        } else if ("mtop".equals(type)) {
            MtopEvent e = new MtopEvent(def.getJSONObject("params"));
            e.apiName = def.getString("api");
            e.apiVersion = def.getString("v");
            return e;
        } else if ("alert".equals(type)) {
            AlertEvent e = new AlertEvent(def.getJSONObject("params"));
            e.title = def.getString("title");
            e.message = def.getString("message");
            e.nextEventId = def.getString("nextEventId");
            return e;
        } else if ("toast".equals(type)) {
            ToastEvent e = new ToastEvent(def.getJSONObject("params"));
            e.message = def.getString("message");
            return e;
        } else if ("native".equals(type)) {
            NativeEvent e = new NativeEvent(def.getJSONObject("params"));
            e.nextEventId = def.getString("nextEventId");
            return e;
        } else if ("refresh".equals(type)) {
            RefreshEvent e = new RefreshEvent(def.getJSONObject("params"));
            e.keyName = def.getString("keyName");
            return e;
        }
        return null;
    }

    /**
     * Null for any id that was absent or was skipped during parsing.
     */
    public OrderEvent getEvent(String id) {
        return events.get(id);
    }
}
