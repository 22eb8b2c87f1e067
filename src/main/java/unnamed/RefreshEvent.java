/*
 * Event that passes its params to OrderEvent and carries a public keyName set separately.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Reloads the page.
 */
public class RefreshEvent extends OrderEvent {

    public String keyName;

    public RefreshEvent(JSONObject params) {
        super(params);
    }
}
