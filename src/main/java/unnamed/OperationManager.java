/*
 * Runs an order operation described by an OrderOperation. dispatchOperation picks the event
 * template for the operation's BasicInfo from TemplateManager. dispatchEvent then turns that event
 * either into a listener callback or, for a network event, into a request through sendRequest.
 * Each request gets common parameters added, an optional API name and version conversion through
 * the configured ApiProtocol, and an OperationRequestCallback that relays progress to the
 * operation's listener. The singleton holds pendingOperations, which maps BasicInfo to the
 * operation in flight; sendRequest adds entries and the response callbacks remove them.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.order.network.OrderRequestClient;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * <p/>
 * 订单操作管理
 */
public class OperationManager {

    public static final String TAG = OperationManager.class.getSimpleName();

    private static OperationManager instance = new OperationManager();

    /**
     * Keyed by BasicInfo, so operations on the same info share one entry. sendRequest keeps the
     * first operation stored for an info, and the error, failure and success callbacks remove the
     * entry by info.
     */
    public HashMap<BasicInfo, OrderOperation> pendingOperations = new HashMap<BasicInfo, OrderOperation>();

    private OperationManager() {
    }

    public static OperationManager getInstance() {
        if (instance == null) {
            instance = new OperationManager();
        }
        return instance;
    }

    /**
     * A null operation is a caller error and throws, while an operation without BasicInfo returns
     * quietly with no callback.
     */
    public void dispatchOperation(final OrderOperation operate) {
        if (null == operate) {
            throw new IllegalArgumentException("operate must not be null.");
        }

        // 获取operate对应的basicInfo
        final BasicInfo basicInfo = operate.getInfo();
        if (null == basicInfo) {
            return;
        }

        // A non-empty nextEventId takes priority over the base eventId. Alert and native events
        // store their follow-up id there, so a later dispatch of the same info reaches the next
        // step. For example, eventId "a" with an alert whose nextEventId is "b" shows the alert
        // first, and the next dispatch looks up "b".
        String eventId = "";
        if (TextUtils.isEmpty(basicInfo.nextEventId)) {
            eventId = basicInfo.eventId;
        } else {
            eventId = basicInfo.nextEventId;
        }
        OrderLogger.log(TAG, "eventId:" + eventId);

        // When no template matches, the generic "doAny" event is used and isDoAny is set to true,
        // so the fallback can be told apart. If "doAny" is also missing, dispatchEvent receives
        // null and does nothing.
        OrderEvent event = TemplateManager.getInstance().getEvent2(eventId);
        if (null != event) {
            basicInfo.isDoAny = false;
            dispatchEvent(event, operate);
        } else {
            basicInfo.isDoAny = true;
            event = TemplateManager.getInstance().getEvent2("doAny");
            dispatchEvent(event, operate);
            OrderLogger.log(TAG, "doAny eventId:" + eventId);
        }
    }

    /**
     * The event's class is checked in a fixed order, and each class maps to one listener call. A
     * null event, or an event of any other class, produces no callback.
     */
    private void dispatchEvent(final OrderEvent event, final OrderOperation operate) {
        if (null != event) {
            final BasicInfo basicInfo = operate.getInfo();
            final OperationListener callback = operate.getCallback();
            if (basicInfo == null) {
                if (callback != null) {
                    callback.onFinish();
                }
            } else {
                OrderLogger.log(TAG, event.name);
                if (event instanceof UrlEvent) {
                    final UrlEvent urlEvent = (UrlEvent) event;
                    // A directly opened event hands a finished url to onFlagResult with false.
                    // Otherwise the built parameter map goes to onMapResult.
                    if (urlEvent.openDirectly) {
                        callback.onFlagResult(basicInfo, urlEvent.buildUrl(basicInfo, operate.getStorage(), operate.getIndex()), false);
                    } else {
                        callback.onMapResult(basicInfo, operate.getStorage(), urlEvent.buildParams(basicInfo, operate.getStorage(), operate.getIndex(), operate.getExtra()));
                    }
                } else if (event instanceof MtopEvent) {
                    final MtopEvent mtopEvent = (MtopEvent) event;
                    // Network events make no listener call here; the outcome arrives later through
                    // OperationRequestCallback.
                    sendRequest(operate, mtopEvent.apiName, mtopEvent.apiVersion, mtopEvent.buildParams(basicInfo,operate.getStorage(), operate.getIndex(), operate.getExtra()));
                } else if (event instanceof AlertEvent) {
                    final AlertEvent alertEvent = (AlertEvent) event;
                    // The follow-up id is stored before the listener is notified, so a re-dispatch
                    // of this operation from the callback already resolves to the next event.
                    basicInfo.nextEventId = alertEvent.nextEventId;
                    callback.onUrlResultWithExtra(basicInfo, operate.getStorage(), alertEvent.title, alertEvent.message);
                } else if (event instanceof ToastEvent) {
                    final ToastEvent toastEvent = (ToastEvent) event;
                    callback.onUrlResult(basicInfo, operate.getStorage(), toastEvent.message);
                } else if (event instanceof NativeEvent) {
                    final NativeEvent nativeEvent = (NativeEvent) event;
                    basicInfo.nextEventId = nativeEvent.nextEventId;
                    // 事件自带的参数
                    Map<String, Object> paramsValue = nativeEvent.params;
                    // 合并根据当前操作数据组装的参数
                    Map<String, String> params = nativeEvent.buildParams(basicInfo, operate.getStorage(), operate.getIndex(), operate.getExtra());
                    // The values built from the operation are added into the params map held by
                    // the event itself. Keys built from the operation therefore replace same-named
                    // keys the event defines, and that merged map is what the listener receives.
                    if (null != params && params.size() > 0) {
                        paramsValue.putAll(params);
                    }
                    callback.onNativeResult(basicInfo, operate.getStorage(), paramsValue);

                } else if (event instanceof RefreshEvent) {
                    final RefreshEvent refreshEvent = (RefreshEvent) event;
                    callback.onFlagResult(basicInfo, refreshEvent.keyName, true);
                }
            }
        }
    }

    /**
     * The params map is written to, so it must be mutable; the map built by the event is the one
     * that gets sent.
     */
    public void sendRequest(final OrderOperation eventOperation, final String apiName, final String apiVersion,
            final Map<String, String> params) {
        // Any earlier request attached to this operation is cancelled and detached before a new
        // one starts, so each operation object has at most one live request.
        if (null != eventOperation.getRequestClient()) {
            eventOperation.cancelRequest();
        }
        // An existing entry for the same info is kept rather than replaced.
        if (!pendingOperations.containsKey(eventOperation.getInfo())) {
            pendingOperations.put(eventOperation.getInfo(), eventOperation);
        }

        /**
         * 补齐请求参数
         */
        // 处理页面（anchor页面）
        if (!TextUtils.isEmpty(eventOperation.getAnchor())) {
            params.put("page", eventOperation.getAnchor());
        }

        // 处理筛选条件
        if (!TextUtils.isEmpty(eventOperation.getCondition())) {
            params.put("condition", eventOperation.getCondition());
        }

        // appName is always sent, as an empty string when it is not configured. appVersion is
        // added only for main-order or sub-order operations, so an operation with any other tag
        // sends appName but no appVersion.
        final String trackAppName = OrderConfig.getOrderAppName() == null ? "" : OrderConfig.getOrderAppName();
        params.put("appName", trackAppName);
        if (OrderOperation.MAIN_ORDER_TAG.equals(eventOperation.getTag()) || OrderOperation.SUB_ORDER_TAG.equals(eventOperation.getTag())) {
            final String trackAppVersion = OrderConfig.getOrderAppVersion() == null ? "" : OrderConfig.getOrderAppVersion();
            params.put("appVersion", trackAppVersion);
        }
        /**
         * 转换为服务器端的API名称和版本
         */
        String finalApiName = apiName;
        String finalApiVersion = apiVersion;
        ApiProtocol apiProtocol = OrderConfig.getApiProtocol();
        if (null != apiProtocol) {
            // The version is converted using the original API name, not the converted one, so the
            // protocol sees the name the event declared.
            finalApiName = apiProtocol.convertApiName(apiName);
            finalApiVersion = apiProtocol.convertApiVersion(apiName, apiVersion);
        }

        final OrderOperation operate = eventOperation;
        final RequestClient requestClient = new OrderRequestClient();

        // Storing the client on the operation before starting it is what lets a later sendRequest
        // or cancelRequest stop this request.
        operate.setRequestClient(requestClient);

        final String trackAppKey = OrderConfig.getAppKey() == null ? "" : OrderConfig.getAppKey();

        // The callback wraps this particular operation, so responses are matched back to it rather
        // than to whatever is dispatched next.
        requestClient.initParam(finalApiName, finalApiVersion, trackAppKey, params,
                new OperationRequestCallback(operate));
        requestClient.onStartRequest();
    }

    //对RequestCallback的一个实例化的实现
    class OperationRequestCallback implements RequestCallback {

        private OrderOperation operation;

        private OperationRequestCallback(final OrderOperation eventOperation) {
            operation = eventOperation;
        }

        /**
         * A request that could not be sent ends the operation: the listener gets onFinish and the
         * pending entry is removed, with no response to report.
         */
        @Override
        public void onRequestError(final String apiName, final String apiVersion,
                final Map<String, String> businessParam) {
            if (null != operation.getCallback()) {
                operation.getCallback().onFinish();
            }
            pendingOperations.remove(operation.getInfo());
        }

        @Override
        public void onStart(final Map<String, String> businessParam) {
            if (null != operation.getCallback()) {
                operation.getCallback().onStart();
            }
        }

        @Override
        public void onFailure(MtopResponse response, final Object handle, final Map<String, String> businessParam) {
            final BasicInfo info = operation.getInfo();
            if (null != operation.getCallback()) {
                operation.getCallback().onFinish();
                operation.getCallback().onMtopSuccess(info, response);
            }
            pendingOperations.remove(operation.getInfo());
        }

        /**
         * Parsing is moved to a background OperationResultTask, which is also handed
         * pendingOperations. This method itself does not remove the pending entry.
         */
        @Override
        public void onParseResponse(MtopResponse response,BaseOutDo baseOutDo, final Object handle, final Map<String, String> businessParam) {
            // 在后台任务中解析响应
            new OperationResultTask(operation, pendingOperations).execute(response);
        }

        @Override
        public void onSuccess(MtopResponse response, final Object handle, final Map<String, String> businessParam) {
            final BasicInfo info = operation.getInfo();
            if (null != operation.getCallback()) {
                operation.getCallback().onFinish();
                operation.getCallback().onMtopError(info, response);
            }
            pendingOperations.remove(operation.getInfo());
        }
    }
}
