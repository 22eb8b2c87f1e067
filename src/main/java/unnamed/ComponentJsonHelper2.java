/*
 * Converts cart components into org.json objects for rendering. toJson picks the SDK components
 * that a synthetic wrapper holds, or the component itself when it is not a BaseComponent2.
 * putComponent stores each one's data under its id from getComponentId, and the wrapper's own id
 * is then added as _ComponentID. getComponentId maps each synthetic BaseComponent2 type to a
 * synthetic_ name and falls back to getKey for the rest.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件到JSON的转换
 */

public class ComponentJsonHelper2 {

    // 组件转JSON
    public static JSONObject toJson(CartComponent component) {
        JSONObject result = new JSONObject();
        // Any exception, such as a JSONException from reparsing, is logged, and the partly filled
        // object is still returned.
        try {
            if (component instanceof BundleFooterComponent) {
                putComponent(result, ((BundleFooterComponent) component).footerInfo);
                putComponent(result, ((BundleFooterComponent) component).bundleInfo);
            } else if (component instanceof GroupWrapperComponent) {
                putComponent(result, ((GroupWrapperComponent) component).groupInfo);
            } else if (component instanceof InvalidHeaderComponent) {
                putComponent(result, ((InvalidHeaderComponent) component).bundleTitle);
            } else if (component instanceof ItemComponent4) {
                putComponent(result, ((ItemComponent4) component).getItem());
            } else if (component instanceof ShopSyntheticComponent) {
                putComponent(result, ((ShopSyntheticComponent) component).getShop());
            } else if (!(component instanceof BaseComponent2)) {
                putComponent(result, component);
            }
            // Example: a BundleFooterComponent yields its shop and promotion data keyed by their
            // own ids, plus _ComponentID "synthetic_footer".
            result.put("_ComponentID", getComponentId(component));
        } catch (Exception e) {
            McartLogger.logDebug("ComponentHelper", Log.getStackTraceString(e));
        }

        return result;
    }

    // 组件转JSON
    private static void putComponent(JSONObject parent, CartComponent component) throws JSONException {
        // Null components, components without data and empty ids are skipped. The data is written
        // out as JSON text and parsed again, so the stored value is a separate org.json object.
        if (component != null && component.getData() != null) {
            String componentId = getComponentId(component);
            if (!TextUtils.isEmpty(componentId)) {
                parent.put(getComponentId(component), new JSONObject(component.getData().toJSONString()));
            }
        }
    }

    // 获取组件的ID
    public static String getComponentId(CartComponent component) {
        // Checks run in order and the first match wins. A BaseComponent2 that matches none falls
        // through to getKey, and null gives "unknown".
        if (component instanceof BaseComponent2) {
            String moduleName = "synthetic_";
            if (component instanceof DividerComponent2) {
                return moduleName + "divider";
            }
            if (component instanceof BundleFooterComponent) {
                return moduleName + "footer";
            }
            if (component instanceof GroupDividerComponent) {
                return moduleName + "groupDivider";
            }
            if (component instanceof GroupWrapperComponent) {
                return moduleName + "groupWrapper";
            }
            if (component instanceof InvalidHeaderComponent) {
                return moduleName + "invalidHeader";
            }
            if (component instanceof ItemDividerComponent) {
                return moduleName + "itemDivider";
            }
            if (component instanceof ItemComponent4) {
                return moduleName + "item";
            }
            if (component instanceof ShopCoudanComponent) {
                return moduleName + "shopCoudan";
            }
            if (component instanceof ShopItemDividerComponent) {
                return moduleName + "shopItemDivider";
            }
            if (component instanceof ShopSyntheticComponent) {
                return moduleName + "shop";
            }
            if (component instanceof SlimDividerComponent) {
                return moduleName + "slimDivider";
            }
        }
        return component != null ? component.getKey() : "unknown";
    }

}
