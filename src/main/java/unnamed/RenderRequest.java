package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Asks for what the comment pages show: the sub-orders of an order (mode 0 rate, 3 append) with
 * the shop score rows. A blocking call: run it off the main thread.
 */
public class RenderRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.order.renderRate";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private long mainOrderId;
    private long subOrderId;
    private int mode;
    private boolean queryAllAppendable;

    public void setMainOrderId(long mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setSubOrderId(long subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** True: every sub-order of the main order, not only subOrderId. */
    public void setQueryAllAppendable(boolean queryAllAppendable) {
        this.queryAllAppendable = queryAllAppendable;
    }

    public Object sendRequest() {
        MtopResponse resp = RemoteBusiness.build(this).syncRequest();
        RenderResponse out = send(resp, RenderResponse.class);
        if (!resp.isApiSuccess()) {
            out.setErrorMsg(resp.getRetMsg());
        }
        return out;
    }

    /** Binds the answer's data into the response type (an empty one on failure). */
    static <T> T send(MtopResponse resp, Class<T> type) {
        byte[] body = resp.getBytedata();
        JSONObject envelope = body == null ? null : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        JSONObject data = envelope == null ? null : envelope.getJSONObject("data");
        return JSON.parseObject(data == null ? "{}" : data.toJSONString(), type);
    }
}
