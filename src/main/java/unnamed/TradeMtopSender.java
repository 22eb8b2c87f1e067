/*
 * Builds and sends MTOP requests for the buy flow. Each send method fills a POST MtopRequest that
 * needs session and ecode and serializes its parameters to a JSON data string. buildRemoteBusiness
 * then applies the API name, version, domain and item header. The method calls the listener's
 * onPrerequest, logs the request and starts it. buildParams turns a launch Intent into the
 * parameter map that sendRequest takes.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.mbuy.network.CreateOrderResponse;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.trade.network.ListenerWrapper;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;

/**
 * Mtop请求发送类
 *
 * 
 */
public class TradeMtopSender {

    public static void sendRequest(RequestManager requestGroup, MtopApi api,
            Map<String, String> params, ITradeListener listener) {
        MtopRequest request = new MtopRequest();
        request.needSession = true;
        request.needEcode = true;
        JSONObject jsonObject = new JSONObject();
        String itemId = null;
        // Null or empty params produce a data string of {}. The itemId entry is also sent as the
        // x-itemid header.
        if (params != null && params.size() > 0) {
            itemId = params.get("itemId");
            jsonObject.putAll(params);
        }
        request.data = jsonObject.toJSONString();

        RemoteBusiness rb = buildRemoteBusiness(requestGroup, request, api, itemId)
                .addListener(new ListenerWrapper(listener));

        // onPrerequest is called before startRequest, so the listener hears of the request before
        // the request begins.
        listener.onPrerequest(0);
        PurchaseMonitor.trackEvent("TMBuy_MTOP_Request",
                CartParams.of("param", request.toString()));
        rb.startRequest();
    }

    /**
     * 通过传入的intent中解析购买所需参数
     * 
     * @param intent
     *            传入的intent
     * @return 解析出的参数集合
     */
    public static Map<String, String> buildParams(Intent intent) {
        // order_type defaults to 1, the direct-purchase branch.
        int orderType = IntentUtils.getInt(intent, "order_type", 1);
        // A combo buy takes priority over order type: only comboId and comboItems are read, and
        // the combo JSON replaces any exParams passed in.
        boolean isComboBuy = "1".equals(IntentUtils.getString(intent, "comboBuy"));
        String exParams = IntentUtils.getString(intent, "exParams", "");
        Map<String, String> param = CartParams.create();
        if (isComboBuy) {
            ComboInfo comboInfo = new ComboInfo();
            comboInfo.comboId = IntentUtils.getString(intent, "comboId");
            comboInfo.parseItems(IntentUtils.getString(intent, "comboItems"));

            // 组合购信息放入exParams
            exParams = comboInfo.toJson().toString();
        } else {
            if (orderType == 1) { // 直接购买
                param.put("buyNow", "true");
                param.put("itemId", IntentUtils.getString(intent, "item_id"));
                param.put("skuId", IntentUtils.getString(intent, "sku_id"));
                // Quantity defaults to "1" when the extra is missing.
                param.put("quantity", IntentUtils.getString(intent, "item_quantity", "1"));
                param.put("serviceId", IntentUtils.getString(intent, "services_id"));
                param.put("tgKey", IntentUtils.getString(intent, "jhs_tgkey"));
            } else if (orderType == 2) { // 购物车购买
                param.put("buyNow", "false");
                param.put("cartIds", IntentUtils.getString(intent, "carts_id"));
            } else if (orderType == 3) { // deep link转过来的购买
                // For order type 3 the map is replaced by what UriParams parses from the Intent's
                // data. Any other order type adds only exParams.
                param = UriParams.parse(intent.getData()); // 从url中获取所需参数
            }
        }
        // exParams is put last, so it overwrites any exParams entry already in the map.
        param.put("exParams", exParams); // 添加exParams param
        return param;
    }

    /**
     * 异步发送请求
     * 
     * @param requestGroup
     *            请求组
     * @param api
     *            请求指定的api信息
     * @param asyncData
     *            订单信息
     * @param itemId
     *            商品Id
     * @param listener
     *            结果监听
     */
    public static void sendAsyncRequest(RequestManager requestGroup, MtopApi api,
            String asyncData, String itemId, ITradeListener listener) {
        MtopRequest request = new MtopRequest();
        request.needSession = true;
        request.needEcode = true;
        Map<String, String> params = new HashMap<String, String>();
        // data carries two string fields, feature and params, and feature's own JSON is nested
        // inside it as a string.
        params.put("feature", "{\"gzip\":\"true\"}");
        params.put("params", asyncData);
        JSONObject jsonObject = new JSONObject();
        jsonObject.putAll(params);
        request.data = jsonObject.toJSONString();

        RemoteBusiness rb = buildRemoteBusiness(requestGroup, request, api, itemId)
                .addListener(new ListenerWrapper(listener));
        listener.onPrerequest(0);
        PurchaseMonitor.trackEvent("TMBuy_MTOP_Request",
                CartParams.of("param", request.toString()));

        rb.startRequest();
    }

    /**
     * 下单
     * 
     * @param requestGroup
     *            请求组
     * @param api
     *            请求指定的api信息
     * @param finalData
     *            下单信息
     * @param itemId
     *            商品Id
     * @param listener
     *            结果监听
     */
    public static void sendCreateOrder(RequestManager requestGroup, MtopApi api, String finalData,
            String itemId, ITradeListener listener) {
        MtopRequest request = new MtopRequest();
        request.needSession = true;
        request.needEcode = true;
        Map<String, String> params = new HashMap<String, String>();
        String appGuide = AppGuideCache.getCachedAppGuide();
        if (!TextUtils.isEmpty(appGuide)) {
            // Example: a cached appGuide of abc gives {"gzip":"true", "appGuide":"abc"}. With no
            // cached value, only gzip is sent.
            params.put("feature", String.format("{\"gzip\":\"true\", \"appGuide\":\"%s\"}", appGuide));
        } else {
            params.put("feature", "{\"gzip\":\"true\"}");
        }
        // Example: for utdid U the marker is v:utdid=U.
        params.put("orderMarker", String.format("v:utdid=%s", UtdidManager.getInstance().getUtdid()));
        params.put("params", finalData);

        JSONObject jsonObject = new JSONObject();
        jsonObject.putAll(params);
        request.data = jsonObject.toJSONString();

        RemoteBusiness rb = buildRemoteBusiness(requestGroup, request, api, itemId).addListener(
                new ListenerWrapper(listener));
        // Of the three send methods, only order creation calls useWua. Only this method also
        // parses the reply as a CreateOrderResponse.
        rb.useWua();
        listener.onPrerequest(0);
        PurchaseMonitor.trackEvent("TMBuy_MTOP_Request",
                CartParams.of("param", request.toString()));

        // 以CreateOrderResponse解析返回结果
        rb.startRequest(CreateOrderResponse.class);
    }

    /**
     * All three send methods use this helper. It applies the api to the request before getBusiness
     * receives it, so name and version are already set. It then forces POST and sets the custom
     * domain when one is given. It adds an x-itemid header when itemId is non-empty.
     */
    private static RemoteBusiness buildRemoteBusiness(RequestManager requestGroup,
            MtopRequest request, MtopApi api, String itemId) {
        api.applyTo(request);
        RemoteBusiness rb = requestGroup.getBusiness(request);
        rb.reqMethod(MethodEnum.POST);
        if (!TextUtils.isEmpty(api.domain)) {
            rb.setCustomDomain(api.domain);
        }
        if (!TextUtils.isEmpty(itemId)) {
            // The header map is created only when absent, so headers that are already set stay in
            // place.
            if (rb.mtopProp.requestHeaders == null) {
                rb.mtopProp.requestHeaders = new HashMap<String, String>();
            }
            rb.mtopProp.requestHeaders.put("x-itemid", itemId);
        }
        return rb;
    }
}
