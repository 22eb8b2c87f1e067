package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs client code chosen by the operation code (cancel reasons, chat, call...); params are the
 * template's values as given (e.g. "reasons" as a JSONArray), nextEventId what follows.
 */
public class NativeEvent extends OrderEvent {

    public Map<String, Object> params;
    public String nextEventId;

    public NativeEvent(JSONObject params) {
        super(params);
        this.params = new HashMap<String, Object>(templateParams);
    }
}
