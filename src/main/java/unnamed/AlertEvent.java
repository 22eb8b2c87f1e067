package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Asks for confirmation; the confirm button runs nextEventId.
 */
public class AlertEvent extends OrderEvent {

    public String title;
    public String message;
    public String nextEventId;

    public AlertEvent(JSONObject params) {
        super(params);
    }
}
