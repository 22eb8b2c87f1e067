package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Calls an order API with the built params.
 */
public class MtopEvent extends OrderEvent {

    public String apiName;
    public String apiVersion;

    public MtopEvent(JSONObject params) {
        super(params);
    }
}
