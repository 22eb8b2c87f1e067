/*
 * Builds the JSON payload for one component in a buildOrder request. buildComponentJson picks
 * which component fields go in, and each set is stored under the id that getComponentId derives
 * from type, tag or synthetic subclass. The same id also goes under "_ComponentID".
 * putComponentData does the actual copy, so every entry is keyed the same way.
 */
package unnamed;

import android.util.Log;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装buildOrder协议中subNode的内容。
 */
public class ComponentJsonHelper {
    /**
     * 获得buildOrder中subNode的内容，Json对象
     */
    public static JSONObject buildComponentJson(Component2 component) {
        // A null component gives an empty object. Any exception is logged and the object filled so
        // far is returned, so callers never get null.
        JSONObject data = new JSONObject();
        try {
            if (component != null) {
                // 除组合类外，普通节点直接返回其fields的内容。
                if (component instanceof ItemSyntheticComponent) {
                    // The part components are stored side by side, each under its own id. Two
                    // parts with the same id would overwrite each other, and a null part or one
                    // with null fields is skipped.
                    putComponentData(data, ((ItemSyntheticComponent) component).itemComponent);
                    putComponentData(data, ((ItemSyntheticComponent) component).itemInfoComponent);
                    putComponentData(data, ((ItemSyntheticComponent) component).itemPayComponent);
                } else if (component instanceof SyntheticBlockComponent) {
                    putComponentData(data, ((SyntheticBlockComponent) component).titleComponent);
                    putComponentData(data, ((SyntheticBlockComponent) component).subtitleComponent);
                } else if (component.getType() != ComponentType.SYNTHETIC) {
                    putComponentData(data, component);
                }

                data.put("_ComponentID", getComponentId(component));
            }
        } catch (Exception e) {
            AnalyticsTracker.logError("mbuy", "ComponentHelper",
                    Log.getStackTraceString(e));
        }
        return data;
    }

    /**
     * 写入组件信息
     */
    private static void putComponentData(JSONObject data, Component2 component) throws JSONException {
        if ((component != null) && (component.fields != null)) {
            // The fields are serialised with fastjson and parsed again into an org.json
            // JSONObject. The stored value is therefore a separate copy in the other library's
            // type.
            data.put(getComponentId(component), new JSONObject(component.fields.toJSONString()));
        }
    }

    /**
     * 获得一个组件的id
     */
    public static String getComponentId(Component2 component) {
        // A BIZ component with type desc "X" and tag desc "Y" yields "X_Y". Synthetic components
        // map by subclass to a "synthetic_" name. Every other type, and a synthetic component
        // matching none of the subclasses, falls through to the bare type desc.
        if (component == null) {
            return "unknown";
        }
        final ComponentType type = component.getType();
        final ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTag());
        if (type == ComponentType.BIZ) {
            return type.desc + "_" + tag.desc;
        } else if (type == ComponentType.SYNTHETIC) {
            String prefix = "synthetic_";
            // The instanceof checks run top to bottom, so a class matching more than one takes the
            // first name.
            if (component instanceof ItemSyntheticComponent) {
                return prefix + "item";
            } else if (component instanceof SyntheticBlockComponent) {
                return prefix + "bottom";
            } else if (component instanceof PaddedDividerDecorator) {
                return prefix + "normalGrayLine";
            } else if (component instanceof SpacingDecorator) {
                return prefix + "boldGrayLine";
            } else if (component instanceof ThinSpacerDecorator) {
                return prefix + "whiteLine";
            } else if (component instanceof DividerDecorator) {
                return prefix + "bottomGrayLine";
            }
        }
        return component.getType().desc;
    }

}
