/*
 * Maps order API names and versions to overrides read from the app's private
 * "order_sdk_preference" preferences, and falls back to the caller's name or version for any API
 * without an entry. The constructor refills two static maps, so the most recent construction's
 * preference values apply to every instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ApiNameResolver implements ApiProtocol {
    private static final Map<String, String> apiNames = new HashMap<>();
    private static final Map<String, String> apiVersions = new HashMap<>();
    public ApiNameResolver() {
        apiNames.put("mtop.order.queryDetail", getPreference("query_order_detail_api", "mtop.order.queryDetail"));
        apiNames.put("mtop.order.queryBoughtList", getPreference("query_order_list_api", "mtop.order.queryBoughtList"));

        apiVersions.put("mtop.order.queryDetail", getPreference("query_order_detail_api_v", "4.0"));
        apiVersions.put("mtop.order.queryBoughtList", getPreference("query_order_list_api_v", "4.0"));
    }

    @Override
    public String convertApiName(String api) {
        return apiNames.containsKey(api) ? apiNames.get(api) : api;
    }

    @Override
    public String convertApiVersion(String api, String version) {
        // For the two registered APIs the caller's version is ignored; for example,
        // "mtop.order.queryDetail" yields "4.0" unless the "query_order_detail_api_v" preference
        // overrides it.
        return apiVersions.containsKey(api) ? apiVersions.get(api) : version;
    }

    private String getPreference(String key, String defaultVal) {
        // The constructor reads preferences this way, so OrderConfig.getAppContext() must already
        // return a context before any instance is built.
        SharedPreferences preferences = OrderConfig.getAppContext().getSharedPreferences("order_sdk_preference", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultVal);
    }
}
