/*
 * Reads order settings from the "order" entry of the "app_config_data" config group. Each getter
 * fetches the entry again and applies its own default when the config or the key is absent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class OrderConfig2 {

    public static String getOrderAppName() {
        JSONObject data = (JSONObject) ConfigCenter.getConfig("app_config_data", "order",
                null);
        String appName = null;
        if (data != null) {
            // optString yields an empty string for a missing key, which the isEmpty check below
            // turns into the default.
            appName = data.optString("orderAppName");
        }
        if (TextUtils.isEmpty(appName)) {
            appName = "tmallorder";
        }
        return appName;
    }

    public static String getOrderAppVersion() {
        JSONObject data = (JSONObject) ConfigCenter.getConfig("app_config_data", "order",
                null);
        String appVersion = null;
        if (data != null) {
            appVersion = data.optString("orderAppVersion");
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = "2.0";
        }
        return appVersion;
    }

    public static String getCainiaoServiceUrl() {
        JSONObject data = (JSONObject) ConfigCenter.getConfig("app_config_data", "order",
                null);
        // Unlike the getters above, this one has no fallback: an absent config returns null, and
        // an absent key returns the empty string from optString.
        String appVersion = null;
        if (data != null) {
            appVersion = data.optString("cainiao_service_url");
        }
        return appVersion;
    }

    public static boolean isLogisticsComplainHidden() {
        JSONObject data = (JSONObject) ConfigCenter.getConfig("app_config_data", "order", null);
        boolean ret = false;
        if (data != null) {
            // optBoolean yields false for a missing key, so the complain entry stays shown unless
            // the config turns it off.
            ret = data.optBoolean("hide_logistics_complain");
        }
        return ret;
    }


}
