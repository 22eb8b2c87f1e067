/*
 * Holds the three order endpoints (build, adjust and create) as MtopApi values, which start from
 * MtopApi's defaults. parse creates an instance and overrides each endpoint from an exParams JSON
 * string and from preference keys. setDomain then rewrites the domain of whatever three objects
 * the fields point at.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 包含了购买API配置信息。
 * buildOrder
 * adjustBuildOrder
 * createOrder
 */
public class ApiConfig {
    public MtopApi buildApi = MtopApi.buildOrderApi;
    public MtopApi adjustApi = MtopApi.adjustBuildOrderApi;
    public MtopApi createApi = MtopApi.createOrderApi;

    public static ApiConfig parse(String jsonString) {
        ApiConfig api = new ApiConfig();
        api.parseJson(jsonString);
        return api;
    }

    /**
     * This writes into the referenced MtopApi objects and does not replace them. Those may be the
     * objects held in MtopApi's static fields, both the initial values and the defaults handed to
     * resolveApi, so the change reaches beyond this instance. A null domain changes nothing.
     */
    public void setDomain(String domain) {
        if (domain != null) {
            buildApi.domain = domain;
            adjustApi.domain = domain;
            createApi.domain = domain;
        }
    }

    private void parseJson(String jsonString) {
        // A null or empty string keeps the three defaults from the field initialisers.
        if (!TextUtils.isEmpty(jsonString)) {
            buildApi = resolveApi(jsonString, "novab", "novabv", "build_order_api", "build_order_version",
                    MtopApi.buildOrderApi);
            adjustApi = resolveApi(jsonString, "novaa", "novaav", "adjust_order_api", "adjust_order_version",
                    MtopApi.adjustBuildOrderApi);
            createApi = resolveApi(jsonString, "novac", "novacv", "create_order_api", "create_order_version",
                    MtopApi.createOrderApi);
        }
    }

    private MtopApi resolveApi(String exParams, String jsonApiKey, String jsonVersionKey, String prefApiKey, String prefVersionKey,
                               MtopApi defaultValue) {
        // Resolution has two steps. First the exParams JSON is read under the shared "novad" key
        // with this endpoint's own api and version keys, seeded with defaultValue. That result
        // then goes to loadFromPreferences with the preference keys, and whatever that returns is
        // used.
        MtopApi api = MtopApi.parseFromJson(exParams, "novad", jsonApiKey, jsonVersionKey, defaultValue);
        return MtopApi.loadFromPreferences(prefApiKey, prefVersionKey, api);
    }
}
