/*
 * Reads a cached app guide string from the "taoke_appLink" SharedPreferences entry, stored as JSON
 * with appGuide and validTime. The value is returned only when it is non-empty and still valid
 * against the server timestamp in ConfigCenter; any other case gives null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理appguide缓存的获取相关逻辑
 */
public class AppGuideCache {
    public static String getCachedAppGuide(){
        String appGuide = null;
        if (AppContextHolder.getContext() != null) {
            SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("taoke_appLink", 0);
            String appGuideObj = sp.getString("taoke_appLink_appGuide_key", null);
            if (!TextUtils.isEmpty(appGuideObj)) {
                try {
                    JSONObject object = new JSONObject(appGuideObj);
                    appGuide = object.optString("appGuide");
                    // A missing validTime reads as 0. If server_timestamp is also unset (default
                    // 0), then 0 <= 0 and the cache is dropped. A validTime of 100 against a
                    // timestamp of 99 keeps it.
                    long validTime = object.optLong("validTime", 0L);
                    // 为空或者已过期时不使用缓存
                    if (TextUtils.isEmpty(appGuide)
                            || (validTime <= (Long) ConfigCenter.getValue("server_timestamp", 0L))) {
                        appGuide = null;
                    }
                } catch (JSONException e) {
                    // Malformed cached JSON is treated like a missing cache.
                    appGuide = null;
                }
            }
        }
        return appGuide;
    }
}
