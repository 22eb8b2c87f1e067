package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/**
 * One node of the buy order: {tag, type, id, status, fields}. Getters read fields; setters change
 * fields and tell the engine, which answers with a refresh or an adjust request.
 */
public class Component2 {
    public ComponentStatus status = ComponentStatus.NORMAL;
    public ComponentType type;
    public JSONObject fields;
    /** The whole node. */
    public JSONObject data;
    public JSONObject extras = new JSONObject();
    public ComponentEngine engine;
    /** The node's key in the order data. */
    public String key;

    /** The fields as the last load gave them; restored when an adjust fails. */
    private String loadedFields;

    public Component2() {
    }

    /** Takes a node; called by the engine on each load. */
    public void reload(JSONObject node) {
        data = node;
        fields = node.getJSONObject("fields");
        if (fields == null) {
            fields = new JSONObject();
            node.put("fields", fields);
        }
        if (node.getJSONObject("extras") != null) {
            extras = node.getJSONObject("extras");
        }
        status = ComponentStatus.of(node.getString("status"));
        type = ComponentType.getComponentTypeByDesc(node.getString("type"));
        loadedFields = fields.toJSONString();
        onReload();
    }

    /** Hook for subclasses that keep parsed option lists. */
    protected void onReload() {
    }

    /** Puts the fields of the last load back; true when they had changed. */
    boolean rollback() {
        if (data == null || loadedFields == null || loadedFields.equals(fields.toJSONString())) {
            return false;
        }
        fields = JSON.parseObject(loadedFields);
        data.put("fields", fields);
        onReload();
        return true;
    }

    public ComponentType getType() {
        return type;
    }

    public ComponentType getComponentType() {
        return type;
    }

    public String getTag() {
        return data == null ? null : data.getString("tag");
    }

    public String getId() {
        return data == null ? null : data.getString("id");
    }

    public JSONObject toJson() {
        return data;
    }

    /** A message when this component stops the order from being submitted, else null. */
    public String checkSubmit() {
        return null;
    }

    protected String string(String name) {
        return fields == null ? null : fields.getString(name);
    }

    protected boolean bool(String name) {
        return fields != null && fields.getBooleanValue(name);
    }

    protected int integer(String name) {
        return fields == null ? 0 : fields.getIntValue(name);
    }

    /** Changes one field and tells the engine. */
    protected void set(String name, Object value) {
        fields.put(name, value);
        notifyChanged();
    }

    protected void notifyChanged() {
        if (engine != null) {
            engine.notifyLinkage(this);
        }
    }
}
