/*
 * Replaces the shared query and update API names and versions with values stored in preferences,
 * using the current values as defaults. Each name and version pair is applied only when both
 * values are non-empty. A stored name without a version leaves that whole pair unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ApiOverrideLoader {
    /**
     * 动态加载api，可以使用 preference 覆写
     */
    public static void loadOverrides(Context context) {
        String queryApi = CartPreferences.getPreference(context, "querybag_api", ApiConstants.BAG_LIST_API_NAME);
        String queryVersion = CartPreferences.getPreference(context, "querybag_version", ApiConstants.BAG_LIST_VERSION);
        if (!TextUtils.isEmpty(queryApi) && !TextUtils.isEmpty(queryVersion)) {
            ApiConstants.BAG_LIST_API_NAME = queryApi;
            ApiConstants.BAG_LIST_VERSION = queryVersion;
        }

        String updateApi = CartPreferences.getPreference(context, "updatebag_api", ApiConstants.CART_API_NAME);
        String updateVersion = CartPreferences.getPreference(context, "updatebag_version", ApiConstants.CART_VERSION);
        if (!TextUtils.isEmpty(updateApi) && !TextUtils.isEmpty(updateVersion)) {
            ApiConstants.CART_API_NAME = updateApi;
            ApiConstants.CART_VERSION = updateVersion;
        }
    }
}
