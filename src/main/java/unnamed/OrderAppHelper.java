/*
 * Reads app-level settings: a channel check, an activity's manifest metadata and the page alias
 * stored there, and one flag from the order config. getPageAlias builds on getActivityMetaData,
 * and isServiceItemClickable reads the order section of ConfigCenter.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.json.JSONObject;

public class OrderAppHelper {
    
    /**
     * True when the app channel string contains the given marker.
     */
    public static boolean isJaldano() {
        return AppEnv.getAppChannel().contains("@jaldano_android");
    }

    /**
     * Any failure in the lookup is swallowed and reported as null, the same result as for a null
     * activity.
     */
    public static Bundle getActivityMetaData(Activity activity) {
        if (activity != null) {
            try {
                ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 128);
                return activityInfo.metaData;
            } catch (Exception ignore) {
            }
        }
        return null;
    }
    
    public static String getPageAlias(Activity activity) {
        if (activity != null) {
            String defaultName = activity.getClass().getSimpleName();
            Bundle metaData = getActivityMetaData(activity);
            if (metaData != null) {
                // Falls back to the class's simple name when metadata has no ut_alias; with no
                // metadata or no activity, "Unknown" is returned.
                return metaData.getString("ut_alias", defaultName);
            }
        }
        return "Unknown";
    }

    /**
     * 是否允许点击服務商品
     *
     * @return true： 可以点击   false：不可以点击
     */
    public static boolean isServiceItemClickable(){
        // Defaults to true when the config is missing, the key is missing, or its value is not a
        // boolean.
        JSONObject orderConfig = (JSONObject) ConfigCenter.getConfig("app_config_data", "order", null);
        if (null != orderConfig && orderConfig.has("serviceItemCanClick")) {
            return orderConfig.optBoolean("serviceItemCanClick", true);
        }

        return true;
    }
}
