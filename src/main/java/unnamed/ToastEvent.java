/*
 * Event that passes its params to OrderEvent; message is a public field filled separately.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Shows a message.
 */
public class ToastEvent extends OrderEvent {

    public String message;

    public ToastEvent(JSONObject params) {
        super(params);
    }
}
