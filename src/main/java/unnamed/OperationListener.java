/*
 * Callbacks through which OperationManager reports the outcome of an order operation, with one
 * method per kind of result: toast, alert, url parameters, flag or refresh, native step, request
 * start and finish, and request response. Each call receives the operation's BasicInfo, so the
 * listener can tell which entry triggered it.
 */
package unnamed;

import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 订单操作回调
 */
public interface OperationListener {

    public void onUrlResult(BasicInfo info, StorageComponent storage, String message);

    /**
     * 弹框事件结果
     * @param info
     * @param storage
     * @param title
     * @param message
     */
    public void onUrlResultWithExtra(BasicInfo info, StorageComponent storage, String title, String message);

    public void onMapResult(BasicInfo info, StorageComponent storage, Map<String, String> map);

    /**
     * For a url event that opens directly, keyName carries the built url and value is false. For a
     * refresh event, keyName carries the refresh key and value is true.
     */
    public void onFlagResult(BasicInfo info, String keyName, boolean value);

    public void onMtopSuccess(BasicInfo info, MtopResponse mtopResponse);

    public void onMtopSuccessWithCells(BasicInfo info, MtopResponse mtopResponse, List<MainCell> mainOrderCells,
            PageComponent pageComponent);

    public void onNativeResult(BasicInfo info, StorageComponent storage, Map<String, Object> values);

    public void onMtopError(BasicInfo info, MtopResponse mtopResponse);

    public void onStart();

    public void onFinish();
}
