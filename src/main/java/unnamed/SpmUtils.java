/*
 * Builds and attaches tracking parameters and sends custom events. The building is delegated to
 * actions looked up by name in ActionRegistry. If an action is not registered, buildSpmUrl returns
 * null, putSpm adds nothing and appendScmSpm returns the URL unchanged. getUtAlias reads a page
 * alias from manifest metadata, and sendCustomEvent posts only its non-empty arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SpmUtils {
    private static String apiType = "hybrid_api";
    private static String apiName = "tmall_android_hybrid_api";

    private SpmUtils() {

    }

    public static String buildSpmUrl(String spmB, String spmC, int spmD) {
        Action2<String, String> spmUrlAction = ActionRegistry.getAction("TMCreateSpmUrlAction");
        // spmD is turned into a string, so the action receives [spmB, spmC, spmD].
        return spmUrlAction != null ? spmUrlAction.execute(new String[]{spmB, spmC, spmD + ""}) : null;
    }

    /**
     * Accepts any map that can hold Strings; the key is written only when a non-empty value comes
     * back.
     */
    public static void putSpm(Map<String, ? super String> map,  String spmB, String spmC, int spmD) {
        String spm = buildSpmUrl(spmB, spmC, spmD);
        if (!TextUtils.isEmpty(spm)) {
            map.put("spm", spm);
        }
    }

    public static String appendScmSpm(String originUrl, String scm, String... params) {
        // Checked first, so a wrong count throws even for an empty URL.
        if (params.length != 1 && params.length != 3) {
            throw new IllegalArgumentException("params should be: [spm] or [spmB, spmC, spmD]");
        }
        if (!TextUtils.isEmpty(originUrl)) {
            Action2<String, String> spmUrlAction = ActionRegistry.getAction("TMAppendScmSpmAction");
            if (spmUrlAction != null) {
                // The action input is [url, scm, spm] or [url, scm, spmB, spmC, spmD].
                String[] newParam = new String[params.length + 2];
                newParam[0] = originUrl;
                newParam[1] = scm;
                System.arraycopy(params, 0, newParam, 2, params.length);
                originUrl = spmUrlAction.execute(newParam);
            }
        }
        return originUrl;
    }

    /**
     * Returns the ut_alias value, or the class name when that key is absent or the lookup throws.
     * It returns "" when there is no metadata or no activity.
     */
    public static String getUtAlias(Activity activity) {
        if (activity != null) {
            String alias = activity.getClass().getSimpleName();
            try {
                ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 128);
                if (activityInfo.metaData != null) {
                    alias = activityInfo.metaData.getString("ut_alias", alias);
                    return alias;
                }
            } catch (Exception ignore) {
                return alias;
            }
        }
        return "";
    }

    public static void sendCustomEvent(String pluginName, String action, String url) {
        HashMap<String, String> args = new HashMap<String, String>();
        if (!TextUtils.isEmpty(pluginName)) {
            args.put("plugin", pluginName);
        }
        if (!TextUtils.isEmpty(action)) {
            args.put("action", action);
        }
        if (!TextUtils.isEmpty(url)) {
            args.put("url", url);
        }
        try {
            // Exceptions while sending are swallowed, so a tracking failure does not reach the
            // caller.
            EventCenter2.createEvent("type_custom", apiType, null).send(apiType, apiName, null, null, args);
        } catch (Exception ignore) {

        }
    }
}
