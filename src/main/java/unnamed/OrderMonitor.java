/*
 * Holds the list and detail load-time tracers and reports order failures as alarms. reportFailure
 * puts the error code and message into a dimension map. It packs the optional id and response
 * message into a JSON string stored under "args".
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class OrderMonitor {
    public static final Tracer detailLoadTimeMetric;
    public static final Tracer listLoadTimeMetric;

    static {
        listLoadTimeMetric = EventCenter2.createTracer("type_default", "Page_TMOrder", "listLoadTime");
        detailLoadTimeMetric = EventCenter2.createTracer("type_default", "Page_TMOrder", "detaiLoadTime");
    }
    /**
     * Only static members are used, so no instance is created.
     */
    private OrderMonitor() {

    }

    public static void reportFailure(String errorCode, String errorMsg, String responseMsg,
                                     String id) {
        Map<String, String> dims = CartParams.newParams();
        JSONObject arg = new JSONObject();
        // If CartParams.newParams() returns null, nothing is reported.
        if(dims != null && arg != null) {
            dims.put("error_code", errorCode);
            if(!TextUtils.isEmpty(errorMsg)) {
                dims.put("error_msg", errorMsg);
            }

            if(!TextUtils.isEmpty(id)) {
                arg.put("id", id);
            }

            if(!TextUtils.isEmpty(responseMsg)) {
                arg.put("errorMsg", responseMsg);
            }

            // For example, with only responseMsg "timeout", args becomes
            // trademanager:jsondata={"errorMsg":"timeout"}; with neither value set, it ends in {}.
            dims.put("args", "trademanager:jsondata=" + arg.toJSONString());
            EventCenter2.createAlarm("type_alarm", "tmallAndroid", "failureMonitor").commitFail("fail", "fail", dims);
        }
    }
}
