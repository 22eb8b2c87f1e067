/*
 * Carries what one order operation needs through OperationManager: the BasicInfo naming the event,
 * the storage and index it acts on, the extra, anchor and condition values sent with requests, the
 * listener, and the request client currently in flight. It is a plain mutable holder.
 * OperationManager sets the client in sendRequest, and cancelRequest clears it.
 */
package unnamed;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

/**
 * <p/>
 * 订单操作
 */
public class OrderOperation {

    //主流程标签
    public static final String MAIN_ORDER_TAG = OrderConstants.ORDER_TYPE_MAIN;
    //子流程标签
    public static final String SUB_ORDER_TAG = OrderConstants.ORDER_TYPE_SUB;
    private BasicInfo info;
    /**
     * Compared against MAIN_ORDER_TAG and SUB_ORDER_TAG to decide whether appVersion is added to
     * requests.
     */
    private String tag;
    /**
     * Sent as the "page" request parameter when not empty; condition is sent the same way as
     * "condition".
     */
    private String anchor;
    private String condition;
    private String extra;
    private StorageComponent storage;
    /**
     * Each operation has at most one live request, because a new send cancels and replaces the
     * previous one.
     */
    private RequestClient requestClient;
    private OperationListener callback;
    private int index;

    /**
     * 获取操作流程类型
     *
     * @return {@link OrderOperation#MAIN_ORDER_TAG}  或 {@link OrderOperation#SUB_ORDER_TAG}
     */
    public String getTag() {
        return tag;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    /**
     * 获取事件基本信息
     *
     * @return {@link BasicInfo}
     */
    public BasicInfo getInfo() {
        return info;
    }

    public void setInfo(final BasicInfo info) {
        this.info = info;
    }

    /**
     * 获取交互的索引值
     *
     * @return 索引值
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    /**
     * 获取{@link StorageComponent}数据
     *
     * @return {@link StorageComponent}
     */
    public StorageComponent getStorage() {
        return storage;
    }

    public void setStorage(final StorageComponent storage) {
        this.storage = storage;
    }

    public RequestClient getRequestClient() {
        return requestClient;
    }

    public void setRequestClient(final RequestClient requestClient) {
        this.requestClient = requestClient;
    }

    /**
     * 获取订单操作回调
     *
     * @return {@link OperationListener}
     */
    public OperationListener getCallback() {
        return callback;
    }

    public void setCallback(final OperationListener operateCallback) {
        this.callback = operateCallback;
    }

    /**
     * 获取锚点参数
     *
     * @return 锚点参数
     */
    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(final String anchor) {
        this.anchor = anchor;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(final String condition) {
        this.condition = condition;
    }

    /**
     * Cancels the live request if there is one and always detaches it, so a second call does
     * nothing more and getRequestClient then returns null.
     */
    public void cancelRequest() {
        if (null != requestClient) {
            requestClient.onCancelRequest();
        }
        requestClient = null;
    }

    /**
     * 获取额外参数
     *
     * @return 额外的参数
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(final String extra) {
        this.extra = extra;
    }
}
