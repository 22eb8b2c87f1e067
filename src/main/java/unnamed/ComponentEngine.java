package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The buy engine. It reads an order answer {data: {key: node}, hierarchy: {root, structure:
 * {key: [child keys]}}, linkage: {token, common, request: [keys]}} into components in hierarchy
 * order, tells its listener about each change (REQUEST for the keys in linkage.request, else
 * REFRESH), and builds the adjust and create payloads.
 */
public class ComponentEngine {

    public static class Model {
        public List<Component2> components = new ArrayList<Component2>();
    }

    public Model model = new Model();

    private LinkageListener listener;
    private final Map<String, Component2> byKey = new LinkedHashMap<String, Component2>();
    private final Map<ComponentTag, ComponentMerger> mergers = new HashMap<ComponentTag, ComponentMerger>();
    private final Set<Component2> modified = new LinkedHashSet<Component2>();
    /** Components changed with an adjust request since the last load. */
    private final Set<Component2> requested = new LinkedHashSet<Component2>();
    private final Map<String, String> source = new HashMap<String, String>();
    private Set<String> requestKeys = new LinkedHashSet<String>();
    private JSONObject linkage = new JSONObject();
    private JSONObject structure = new JSONObject();
    private String root;

    public void attach(LinkageListener listener) {
        this.listener = listener;
    }

    /** Extra params that travel with the build request (none by default). */
    public Map<String, String> getSource() {
        return source;
    }

    /** One merger per tag: a later one replaces the earlier. */
    public void addMerger(ComponentTag tag, ComponentMerger merger) {
        mergers.put(tag, merger);
    }

    public String getToken() {
        return linkage.getString("token");
    }

    /** Reads a build or adjust answer; components of the same key are kept and refilled. */
    public void load(JSONObject response) {
        JSONObject nodes = response.getJSONObject("data");
        if (nodes == null) {
            return;
        }
        JSONObject hierarchy = response.getJSONObject("hierarchy");
        if (response.getJSONObject("linkage") != null) {
            linkage = response.getJSONObject("linkage");
        }
        requestKeys = new LinkedHashSet<String>();
        JSONArray request = linkage.getJSONArray("request");
        if (request != null) {
            for (int i = 0; i < request.size(); i++) {
                requestKeys.add(request.getString(i));
            }
        }
        Map<String, Component2> old = new HashMap<String, Component2>(byKey);
        byKey.clear();
        for (String key : nodes.keySet()) {
            JSONObject node = nodes.getJSONObject(key);
            Component2 component = old.get(key);
            Class<? extends Component2> type = BuyComponentFactory.typeOf(node);
            if (component == null || component.getClass() != type) {
                component = BuyComponentFactory.create(type);
            }
            component.key = key;
            component.engine = this;
            component.reload(node);
            byKey.put(key, component);
        }
        modified.clear();
        requested.clear();

        structure = hierarchy == null ? null : hierarchy.getJSONObject("structure");
        root = hierarchy == null ? null : hierarchy.getString("root");
        if (structure == null) {
            structure = new JSONObject();
        }
        rebuild();
    }

    /** Lays the components out again, e.g. after a cascade row opened or closed. */
    public void rebuild() {
        List<Component2> components = new ArrayList<Component2>();
        if (root == null) {
            components.addAll(byKey.values());
        } else {
            addTree(root, components);
        }
        model.components = components;
    }

    /** Pre-order walk; keys that are not nodes only group their children; closed cascades hide theirs. */
    private void addTree(String key, List<Component2> out) {
        Component2 self = byKey.get(key);
        if (self != null) {
            out.add(self);
            if (self instanceof CascadeComponent && !((CascadeComponent) self).isExpanded()) {
                return;
            }
        }
        JSONArray children = structure.getJSONArray(key);
        if (children == null) {
            return;
        }
        List<Component2> list = new ArrayList<Component2>();
        for (int i = 0; i < children.size(); i++) {
            addTree(children.getString(i), list);
        }
        for (Component2 child : new ArrayList<Component2>(list)) {
            ComponentMerger merger = mergers.get(ComponentTag.getComponentTagByDesc(child.getTag()));
            if (merger != null && children.contains(child.key)) {
                list = merger.merge(list);
                break;
            }
        }
        out.addAll(list);
    }

    /** Called by a component after one of its setters ran. */
    public void notifyLinkage(Component2 component) {
        modified.add(component);
        LinkageAction action = requestKeys.contains(component.key) ? LinkageAction.REQUEST : LinkageAction.REFRESH;
        if (action == LinkageAction.REQUEST) {
            requested.add(component);
        }
        if (listener != null) {
            listener.respondToLinkage(new LinkageNotification(action, component));
        }
    }

    public Component2 getComponent(ComponentTag tag, ComponentTag parent) {
        return findComponent(tag, parent);
    }

    /** The first component of the tag (the parent tag is not looked at). */
    public Component2 findComponent(ComponentTag tag, ComponentTag parent) {
        for (Component2 component : byKey.values()) {
            if (component.getType() == ComponentType.BIZ
                    && ComponentTag.getComponentTagByDesc(component.getTag()) == tag) {
                return component;
            }
        }
        return null;
    }

    public Component2 getComponentByType(ComponentType type) {
        for (Component2 component : byKey.values()) {
            if (component.getType() == type && component.status != ComponentStatus.HIDDEN) {
                return component;
            }
        }
        return null;
    }

    /** {operator, data: changed nodes, linkage: {common, token}} */
    public String buildAdjustData(Component2 trigger) {
        JSONObject data = new JSONObject();
        for (Component2 component : modified) {
            data.put(component.key, component.data);
        }
        if (trigger != null && trigger.key != null) {
            data.put(trigger.key, trigger.data);
        }
        return payload(trigger == null ? null : trigger.key, data);
    }

    /** Every node, with the current fields. */
    public String buildCreateData() {
        JSONObject data = new JSONObject();
        for (Component2 component : byKey.values()) {
            data.put(component.key, component.data);
        }
        return payload(null, data);
    }

    private String payload(String operator, JSONObject data) {
        JSONObject result = new JSONObject();
        if (operator != null) {
            result.put("operator", operator);
        }
        result.put("data", data);
        JSONObject link = new JSONObject();
        link.put("common", linkage.get("common"));
        link.put("token", getToken());
        result.put("linkage", link);
        return result.toJSONString();
    }

    /** The first component, in page order, that stops the submit; valid when there is none. */
    public ValidateResult validate() {
        for (Component2 component : model.components) {
            if (component.status == ComponentStatus.HIDDEN) {
                continue;
            }
            String message = component.checkSubmit();
            if (message != null) {
                return new ValidateResult(false, message, component);
            }
        }
        return new ValidateResult(true, null, null);
    }

    /** After a failed adjust: puts back the changes that asked for it; true if any. */
    public boolean isDirty() {
        boolean dirty = false;
        for (Component2 component : requested) {
            dirty |= component.rollback();
            modified.remove(component);
        }
        requested.clear();
        return dirty;
    }
}
