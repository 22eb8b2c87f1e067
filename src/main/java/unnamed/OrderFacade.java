/*
 * Single entry point for order queries. Tab and event metadata come from the template manager.
 * List, detail and event calls each wrap the info, storage, paging and listener in an
 * OrderOperation. List and detail requests go straight to the operation manager with an API name
 * and version from OrderConfig plus a parameter map. Event requests are dispatched as bare
 * operations. Debug preferences can add a test user id to list and detail requests and can replace
 * the list search condition.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单主启动类：维护配置文件 操作映射文件 并提供对外操作接口和订单详情的操作接口
 */
public class OrderFacade {
    /**
     * Holder idiom: the instance is created on the first call to getInstance, and its constructor
     * in turn initialises the template manager.
     */
    static class SingletonHolder {
        public static OrderFacade INSTANCE = new OrderFacade();

        private SingletonHolder() {
        }
    }

    private OrderFacade() {
        TemplateManager.getInstance();
    }

    public static OrderFacade getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取tab列表
     */
    public List<BasicInfo> getTabs() {
        return TemplateManager.getInstance().getBasicInfoList("tabs");
    }

    public BasicInfo findBasicInfo(String tabCode,String eventType) {
        return getBasicInfo(tabCode, eventType);
    }

    public boolean hasEvent(String eventId) {
        return TemplateManager.getInstance().getEvent2(eventId) != null;
    }

    /**
     * An empty tabCode or eventType, or a tab with no info map, gives null. Otherwise the result
     * is the map entry for eventType, which may itself be null.
     */
    public BasicInfo getBasicInfo(String tabCode, String eventType) {
        if (TextUtils.isEmpty(tabCode)||TextUtils.isEmpty(eventType)) {
            return null;
        }
        Map<String, BasicInfo> maps = TemplateManager.getInstance().getInfoMap(tabCode);
        if(maps != null){
            return maps.get(eventType);
        }
        return null;
    }

    /**
     * 获取订单具体信息
     */
    public BasicInfo requestPage(Context context, BasicInfo info, String page, OperationListener listener) {
        return requestPageWithCondition(context,info,page,"",listener);
    }

    /**
     * page serves both as the operation anchor and as the "page" request parameter. The
     * operation's condition is left null; only the parameter map carries it. info must be non-null
     * because its code is read.
     */
    public BasicInfo requestPageWithCondition(Context context, BasicInfo info,String page,String condtion, OperationListener listener) {
        OrderOperation orderOperation = buildAnchorOperation(info, page, null, null, -1, OrderOperation.MAIN_ORDER_TAG, listener);
        Map<String, String> param = new HashMap<>();
        param.put("tabCode", info.code);
        param.put("page", page);

        JSONObject jsonObject = new JSONObject();
        // An empty condition yields {"version":"1.0.0"}. A non-empty one must parse as a JSON
        // object, and version is added to it, replacing any version it already had.
        if(!TextUtils.isEmpty(condtion)){
            jsonObject =  JSON.parseObject(condtion);
        }
        jsonObject.put("version","1.0.0");
        param.put("condition", jsonObject.toJSONString());

        //传入当前需要模拟的userId
        SharedPreferences sp = OrderConfig.getDebugPreferences();
        if (sp != null) {
            String mockUserId = sp.getString("mockUserId", null);
            if (!TextUtils.isEmpty(mockUserId)) {
                param.put("testUserId", mockUserId);
            }

            //传入订单搜索需要模拟的订单名称
            String mockOrderTitle = sp.getString("mockItemTitle", null);
            // A mock item title replaces the whole condition, dropping the caller's. A mock order
            // id, checked afterwards, wins over both, so with both set only orderId and version
            // are sent.
            if (!TextUtils.isEmpty(mockOrderTitle)) {
                jsonObject = new JSONObject();
                jsonObject.put("itemTitle", mockOrderTitle);
                jsonObject.put("version", "1.0.0");
                param.put("condition", jsonObject.toJSONString());
            }

            //传入订单搜索需要模拟的订单Id
            String mockOrderId = sp.getString("mockOrderId", null);
            if (!TextUtils.isEmpty(mockOrderId)) {
                jsonObject = new JSONObject();
                jsonObject.put("orderId", mockOrderId);
                jsonObject.put("version", "1.0.0");
                param.put("condition", jsonObject.toJSONString());
            }

        }
        // Only page "1" commits the order-list event, so paging further does not log it again.
        if ("1".equals(page)) {
            OrderLogger.commitEvent(OrderConstants.MODULE_NAME, OrderConstants.POINT_ORDER_LIST, OrderConstants.EVENT_ARG);
        }
        OperationManager.getInstance().sendRequest(orderOperation, OrderConfig.getOrderListApiName(), OrderConfig.getOrderListApiVersion(), param);

        return info;
    }

    /**
     * 获取订单详情列表
     *
     * @param bizOrderId
     * @param archive
     */
    public BasicInfo queryOrderDetail(Context context, String bizOrderId, boolean archive, StorageComponent storage, OperationListener listener) {
        // The returned info has only eventId set. A passed storage is updated in place, so the
        // caller's object receives the order id and the archive flag as the string "true" or
        // "false".
        BasicInfo info = new BasicInfo();
        info.eventId = "queryOrderDetail";

        if (storage != null) {
            storage.setMainOrderId(bizOrderId);
            storage.setArchive(String.valueOf(archive));
        } else {
            storage = new StorageComponent();
            storage.setMainOrderId(bizOrderId);
            storage.setArchive(String.valueOf(archive));
        }
        OrderOperation orderOperation = buildOperation(info, storage, -1, OrderOperation.SUB_ORDER_TAG, null, listener);

        Map<String, String> param = new HashMap<String, String>();
        param.put("bizOrderId", bizOrderId);
        param.put("archive", String.valueOf(archive));

        /**
         * 真机模式下新增模拟userId可模拟mtop接口
         */
        SharedPreferences sp = OrderConfig.getDebugPreferences();
        if (sp != null) {
            // The "" default behaves like null here, since isEmpty rejects both.
            String mockUserId = sp.getString("mockUserId", "");
            if (!TextUtils.isEmpty(mockUserId)) {
                param.put("testUserId", mockUserId);
            }
        }
        OrderLogger.commitEvent(OrderConstants.MODULE_NAME, OrderConstants.POINT_ORDER_DETAIL, OrderConstants.EVENT_ARG);
        OperationManager.getInstance().sendRequest(orderOperation, OrderConfig.getOrderDetailApiName(), OrderConfig.getOrderDetailApiVersion(), param);
        return info;
    }

    public BasicInfo queryOrderDetailSimple(Context context, String orderId, boolean archive, OperationListener listener){
        return queryOrderDetail(context, orderId, archive, null, listener);
    }

    /**
     * 发送订单事件
     */
    public BasicInfo sendOrderEvent(Context context, BasicInfo info, String extra, StorageComponent storage, int page, OperationListener listener) {
        // A copy holding code, eventId and nextEventId goes into the operation, while the caller
        // gets back its original info object. The page value becomes the operation index.
        BasicInfo infoNew = new BasicInfo();
        infoNew.code = info.code;
        infoNew.eventId = info.eventId;
        infoNew.nextEventId = info.nextEventId;
        OrderOperation tradeOperation = buildOperation(infoNew, storage, page, "mtop", extra, listener);
        dispatch(tradeOperation);
        return info;
    }

    private OrderOperation buildOperation(BasicInfo info, StorageComponent storage, int page, String tag, String extra, OperationListener listener) {
        OrderOperation operation = new OrderOperation();
        operation.setTag(tag);
        operation.setInfo(info);
        operation.setStorage(storage);
        operation.setIndex(page);
        operation.setCallback(listener);
        operation.setExtra(extra);
        return operation;
    }

    /**
     * condtion is set as passed, and requestPageWithCondition always passes null.
     */
    private OrderOperation buildAnchorOperation(BasicInfo info, String page,String condtion, StorageComponent storage, int index, String tag, OperationListener listener) {
        OrderOperation operation = new OrderOperation();
        operation.setTag(tag);
        operation.setInfo(info);
        operation.setStorage(storage);
        operation.setIndex(index);
        operation.setCallback(listener);
        operation.setAnchor(page);
        operation.setCondition(condtion);
        return operation;
    }

    private void dispatch(OrderOperation operation) {
        OperationManager.getInstance().dispatchOperation(operation);
    }
}
