/*
 * Describes an MTOP API endpoint as an optional domain, an API name and a version, with presets
 * for building, adjusting and creating orders. Instances can also be read from a JSON string or
 * from the "mbuy_preference" file, and both paths fall back to a given default. applyTo copies the
 * name and version into an MtopRequest.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.MtopRequest;

public class MtopApi {

    public static final MtopApi buildOrderApi = new MtopApi(null,
            "mtop.trade.buildOrder", "3.0");

    public static final MtopApi adjustBuildOrderApi = new MtopApi(null,
            "mtop.trade.adjustBuildOrder", "1.0");

    // 创建订单接口
    public static final MtopApi createOrderApi = new MtopApi(null,
            "mtop.trade.createOrder", "3.0");

    /**
     * When null or empty, the request is sent without a custom domain.
     */
    public String domain;
    public final String apiName;
    public final String version;

    public MtopApi(String domain, String apiName, String version) {
        this.domain = domain;
        this.apiName = apiName;
        this.version = version;
    }

    /**
     * An empty name or version leaves the request's existing value in place.
     */
    public void applyTo(MtopRequest request) {
        if (!TextUtils.isEmpty(apiName)) {
            request.apiName = apiName;
        }
        if (!TextUtils.isEmpty(version)) {
            request.version = version;
        }
    }

    /**
     * 从json对象中读取接口信息
     *
     * @param jsonString json对象字符串
     * @param domainKey 读取domain的key（节点名）
     * @param apiKey    读取apiName的key（节点名）
     * @param versionKey    读取version的key（节点名）
     * @param defaultVal 获取不到时的默认值
     * @return MtopApi
     */
    public static MtopApi parseFromJson(String jsonString, String domainKey,
            String apiKey, String versionKey, MtopApi defaultVal) {
        JSONObject jsonObject = null;
        String domain = null, api = null, version = null;
        // Malformed JSON is reported and then treated like missing keys, so the default values are
        // used.
        try {
            jsonObject = JSON.parseObject(jsonString);
        } catch (JSONException e) {
            AnalyticsTracker.error("purchase", "RequestApi", "parse exparam to json failure", e);
        }
        if (jsonObject != null) {
            if (!TextUtils.isEmpty(domainKey)) {
                domain = jsonObject.getString(domainKey);
            }
            if (!TextUtils.isEmpty(apiKey)) {
                api = jsonObject.getString(apiKey);
            }
            if (!TextUtils.isEmpty(versionKey)) {
                version = jsonObject.getString(versionKey);
            }
        }
        // The domain falls back on its own, but name and version count only as a pair: if either
        // is empty, both come from the default. Example: {"api":"x"} with no version yields the
        // default name and version. defaultVal is dereferenced whenever a value is missing, so it
        // must not be null.
        if (TextUtils.isEmpty(domain)) {
            domain = defaultVal.domain;
        }
        if (!TextUtils.isEmpty(api) && !TextUtils.isEmpty(version)) {
            return new MtopApi(domain, api, version);
        }
        return new MtopApi(domain, defaultVal.apiName, defaultVal.version);
    }

    /**
     * When either stored value is empty, this returns the default object itself rather than a
     * copy. A loaded API never has a domain.
     */
    public static MtopApi loadFromPreferences(String apiKey, String versionKey, MtopApi defaultVal) {
        String api = getPreference(apiKey, null);
        String version = getPreference(versionKey, null);
        if (!TextUtils.isEmpty(api) && !TextUtils.isEmpty(version)) {
            return new MtopApi(null, api, version);
        } else {
            return defaultVal;
        }
    }

    private static String getPreference(String key, String defaultValue) {
        // AppContextHolder must already hold a context before the first call.
        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences(
                "mbuy_preference", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
