/*
 * Entry points for opening the order flow from elsewhere. openAndFinish builds query parameters
 * with buildQueries, whose encodeData packs the caller's map into one JSON "data" value, then
 * navigates and finishes the calling activity. getDegradeUrl passes through to OrderUrls.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;

import java.util.Map;

import org.json.JSONObject;

/**
 * 申明了从外部调用下单框架的方式。
 */
public class PurchaseNavigator {

    public static String getDegradeUrl() {
        return OrderUrls.getBuyDegradeUrl();
    }

    public static void openAndFinish(Activity activity, String path, @Nullable String itemId, Map<String, String> params) {
        Map<String, String> m = buildQueries(itemId, params);
        Navigator2.from(activity).to(path).withParams(m).open();
        // The caller is finished right after open() is called, so it does not stay on the back
        // stack.
        activity.finish();
    }

    /**
     * x-uid is added only when a user is logged in, and x-itemid only when itemId is non-empty.
     * "data" is always present.
     */
    public static Map<String, String> buildQueries(String itemId, Map<String, String> data) throws JSONException {
        Map<String, String> queries = CartParams.newMap();
        if (LoginManager2.getUserInfo() != null) {
            queries.put("x-uid", LoginManager2.getUserInfo().userId);
        }
        queries.put("data", encodeData(data));
        if (!TextUtils.isEmpty(itemId)) {
            queries.put("x-itemid", itemId);
        }
        return queries;
    }

    private static String encodeData(Map<String, String> data) throws JSONException {
        Map<String, Object> queries = CartParams.newMap();
        if (data != null) {
            queries.putAll(data);
        }
        // A copy of the map is wrapped, so {"a":"b"} becomes the string {"a":"b"}. A null map
        // gives "{}".
        JSONObject jsonObject = new JSONObject(queries);
        return jsonObject.toString();
    }
}
