package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ApiOverrideLoader {
    /**
     * 动态加载api，可以使用 preference 覆写
     */
    public static void loadOverrides(Context context) {
        // The current config values serve as defaults, so absent preferences leave the config
        // unchanged.
        String queryApi = CartPreferences.getPreference(context, "querybag_api", ApiConfig.queryApi);
        String queryVersion = CartPreferences.getPreference(context, "querybag_version", ApiConfig.queryVersion);
        // An api and its version are replaced together, and only when both are non-empty.
        if (!TextUtils.isEmpty(queryApi) && !TextUtils.isEmpty(queryVersion)) {
            ApiConfig.queryApi = queryApi;
            ApiConfig.queryVersion = queryVersion;
        }

        String updateApi = CartPreferences.getPreference(context, "updatebag_api", ApiConfig.updateApi);
        String updateVersion = CartPreferences.getPreference(context, "updatebag_version", ApiConfig.updateVersion);
        if (!TextUtils.isEmpty(updateApi) && !TextUtils.isEmpty(updateVersion)) {
            ApiConfig.updateApi = updateApi;
            ApiConfig.updateVersion = updateVersion;
        }
    }
}
