/*
 * Merges extra key/value pairs into an exParams JSON string and returns the merged JSON text. An
 * unparsable or empty exParams still yields a result, built from the extras alone.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 用于处理外部传递过来的exParams，把额外的参数合并进去
 */
public class ExParamProcessor {
    public final static ExParamProcessor instance = new ExParamProcessor();

    /**
     * The pair carries the extras map first and the exParams string second. A null pair returns
     * null.
     */
    public String processExParams(Pair<Map<String, String>, String> data) {
        String s = null;
        if (data != null) {
            Map<String, String> addOnParam = data.first;
            String exParams = data.second;
            JSONObject jsonObject = null;
            if (!TextUtils.isEmpty(exParams)) {
                try {
                    jsonObject = JSON.parseObject(exParams);
                } catch (JSONException e) {
                    AnalyticsTracker.logError("purchase", "ExParamProcessor", "parse exparams failure", e);
                }
            }
            // When exParams is empty or failed to parse, the merge starts from an empty object.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // Extras override existing keys. For example, exParams {"a":"1"} with extras {a:"2",
            // b:"3"} gives {"a":"2","b":"3"}.
            jsonObject.putAll(addOnParam);
            s = jsonObject.toJSONString();
        }
        return s;
    }
}
