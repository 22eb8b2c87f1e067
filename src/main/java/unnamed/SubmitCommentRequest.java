/*
 * The caller sets seller, main order, anonymity, business type, items and main order data, then
 * calls sendRequest. That call blocks on the network and binds the answer's data into a
 * SubmitCommentResponse through RenderRequest.send.
 */
package unnamed;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Submits the comments of an order's items with the shop scores (bizType 0 rate, 3 append). */
public class SubmitCommentRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.order.submitRate";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private String sellerId;
    private long mainOrderId;
    private int anony;
    private int bizType;
    private ArrayList<SubmitItem> itemList;
    private List<MainOrderData> mainOrderList;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setMainOrderId(long mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setAnony(int anony) {
        this.anony = anony;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setItemList(ArrayList<SubmitItem> itemList) {
        // Stored by reference; changes to the list after this call show in the request.
        this.itemList = itemList;
    }

    public void setMainOrderList(List<MainOrderData> mainOrderList) {
        this.mainOrderList = mainOrderList;
    }

    /** Blocking; returns a SubmitCommentResponse. */
    public Object sendRequest() {
        // A missing body or data object binds from an empty JSON object, so the response's success
        // reads false instead of the call throwing.
        return RenderRequest.send(RemoteBusiness.build(this).syncRequest(), SubmitCommentResponse.class);
    }
}
