/*
 * Reports purchase-flow errors and tracking events. reportError turns a request type into a
 * monitor point, an error code and a message, then normalises the error: an MtopResponse is
 * converted to JSON first, so all errors end in reportJsonError. That method adds the root's
 * joinId and submit details and raises an alarm through alarm, but only when the root component
 * has data. The remaining methods send coverage events, GMV actions, installment events and
 * failure-monitor alarms through EventCenter2 or ActionRegistry.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.tmall.wireless.mbuy.network.CreateOrderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 交易事件追踪封装
 */
public class PurchaseMonitor {
    /**
     * 上报网络请求错误信息发生的位置
     *
     * @param firstSetBack   是不是来源于第一次请求
     * @param engine         引擎
     * @param error          错误信息：类型可能有JSONObject或者MtopResponse
     * @param totalSubmit    提交的数据：字符串或者JSONObject
     * @param networkRequest 请求类型：2 adjust，3 create提交，4 create本地校验
     */
    public static void reportError(boolean firstSetBack, ComponentEngine engine, Object error, Object totalSubmit,
                                   int networkRequest) {
        // The root component is looked up in the engine; if it is missing or has no data,
        // reportJsonError drops the report.
        RootComponent root = (RootComponent) engine.findComponent(ComponentTag.ROOT, (ComponentTag) null);
        String monitorPoint = null;
        String errorCode = null;
        String errorMsg = null;
        // Types 2, 3 and 4 each set a monitor point, code and message. Any other value leaves all
        // three null.
        switch (networkRequest) {
            case 2:
                monitorPoint = "adjustOrderRequest";
                errorCode = "800002";
                errorMsg = "adjust提交出错";
                break;
            case 4:
                monitorPoint = "createOrderLocal";
                errorCode = "800003";
                errorMsg = "create本地校验出错";
                break;
            case 3:
                monitorPoint = "createOrderRequest";
                errorCode = "800004";
                errorMsg = "create提交出错";
                break;
            default:
                break;
        }
        //包括所有的类型
        if (firstSetBack) {
            // This overrides only the code and message. With firstSetBack true and type 3, for
            // example, the point stays "createOrderRequest" but the code becomes "800001".
            errorCode = "800001";
            errorMsg = "第一次请求出错";
        }
        // Errors that are neither MtopResponse nor JSONObject are not reported.
        if (error instanceof MtopResponse) {
            reportMtopError(root, monitorPoint, errorCode, errorMsg, (MtopResponse) error, totalSubmit);
        } else if (error instanceof JSONObject) {
            reportJsonError(root, monitorPoint, errorCode, errorMsg, (JSONObject) error, totalSubmit);
        }
    }

    /**
     * 针对网络请求返回的MtopResponse上报监控信息
     *
     * @param root         构建结果根节点
     * @param totalSubmit  提交的数据：字符串或者JSONObject
     * @param monitorPoint 监控点名称
     * @param errorCode    监控点定义错误码
     * @param errorMsg     监控点定义错误信息
     */
    private static void reportMtopError(RootComponent root, String monitorPoint, String errorCode,
                                        String errorMsg, MtopResponse response, Object totalSubmit) {
        // The response is reduced to {msg, errorCode} from retMsg and retCode, then handled like
        // any JSON error.
        JSONObject json = new JSONObject();
        json.put("msg", response.getRetMsg());
        json.put("errorCode", response.retCode);
        reportJsonError(root, monitorPoint, errorCode, errorMsg, json, totalSubmit);
    }

    /**
     * @param totalSubmit 提交的数据，可能是JSONObject，也可能是字符串类型
     */
    private static void reportJsonError(RootComponent root, String monitorPoint, String errorCode,
                                        String errorMsg, JSONObject json, Object totalSubmit) {
        if (root != null && root.hasData()) {
            JSONObject object = new JSONObject();
            if (json != null) {
                object.put("error", json);
            }
            if (!TextUtils.isEmpty(root.getJoinId())) {
                object.put("joinId", root.getJoinId());
            }
            // A string submit is attached whole as "model". A JSONObject submit contributes only
            // its tag and type.
            if (totalSubmit instanceof String) {
                putModel(object, (String) totalSubmit);
            }
            if (totalSubmit instanceof JSONObject) {
                putTagAndType(object, (JSONObject) totalSubmit);
            }
            alarm(monitorPoint, errorCode, errorMsg, object.toJSONString());
        }
    }

    private static void putModel(JSONObject json, String model) {
        if (model != null) {
            json.put("model", model);
        }
    }

    private static void putTagAndType(JSONObject json, JSONObject baseComponent) {
        if (baseComponent != null) {
            // Only keys actually present are copied, so a submit without tag or type adds nothing.
            if (baseComponent.containsKey("tag")) {
                json.put("tag", baseComponent.get("tag"));
            }
            if (baseComponent.containsKey("type")) {
                json.put("type", baseComponent.get("type"));
            }
        }
    }

    public static void alarmMtop(String monitorPoint, MtopResponse response) {
        // The response's own retCode and retMsg serve as the alarm's code and message, with no
        // args.
        alarm(monitorPoint, response.retCode, response.getRetMsg(), null);
    }

    public static void alarm(String monitorPoint, String errorCode, String errorMsg, String args) {
        Map<String, String> data = CartParams.newMap();
        data.put("error_code", errorCode);
        data.put("error_msg", errorMsg);
        if (args != null) {
            data.put("args", args);
        }
        // The alarm is committed as "fail" under the "type_alarm" tracker for "Page_buy", with the
        // monitor point. args is left out when null.
        EventCenter2.getTypedTracker("type_alarm", "Page_buy", monitorPoint).commit("fail", null, data);
    }

    /**
     * 封装交易类通用的控制事件统计。
     *
     * @param args 事件参数，可以为空
     */
    public static void trackEvent(String eventId, @Nullable Map<String, String> args) {
        // A coverage tracker with no monitor point. eventId and the optional args are committed as
        // given.
        EventTracker2 tracker = EventCenter2.getTypedTracker("type_coverage", "Page_buy", null);
        tracker.commit(null, eventId, args);
    }

    /**
     * 订单成交埋点
     *
     * @param result 创建订单返回参数
     * @param intent 页面启动类
     */

    public static void commitGmv(CreateOrderResult result, Intent intent) {
        Action2<Object, Void> commitGMVAction = ActionRegistry.getAction("CommitGMVAction");
        // Nothing is sent when no CommitGMVAction is registered.
        if (commitGMVAction != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 1);
            bundle.putString("order_id", result.bizOrderId);
            commitGMVAction.execute(intent, bundle);
        }
    }

    /**
     * Sends one order_type 2 action per checked item. A null or empty list, or a missing action,
     * sends nothing.
     */
    public static void commitGmvComponents(CreateOrderResult result, Intent intent, List<ItemComponent2> comps) {
        if (null == comps || comps.size() == 0) {
            return;
        }
        Action2<Object, Void> commitGMVAction = ActionRegistry.getAction("CommitGMVAction");
        if (commitGMVAction != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 2);
            bundle.putString("order_id", result.bizOrderId);
            for (ItemComponent2 itemComponent : comps) {
                // A single Bundle is reused, so each checked item overwrites item_id, sku_id and
                // cart_id before its own execute call. Unchecked items are skipped. The "" + value
                // concatenation turns a null id into "null".
                if (itemComponent.isChecked()) {
                    bundle.putString("order_id", result.bizOrderId);
                    bundle.putString("item_id", "" + itemComponent.getItemId());
                    bundle.putString("sku_id", "" + itemComponent.getSkuId());
                    bundle.putString("cart_id", "" + itemComponent.getCartId());
                    commitGMVAction.execute(intent, bundle);
                }
            }
        }
    }

    /**
     * 分期购买埋点
     *
     * @param precreate 为true时统计支持校验，否则统计默认期数
     */
    public static void trackInstallment(
            boolean precreate, ComponentEngine engine) {
        InstallmentComponent installment = (InstallmentComponent) engine.findComponent(
                ComponentTag.INSTALLMENT, (ComponentTag) null);
        // A missing or unavailable installment component produces no event.
        if (installment == null || !installment.isAvailable()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A precreate call records the support-check flag. Any other call records the component's
        // default number.
        if (precreate) {
            params.put("Button_InstallmentPurchase_Support_Check", true);
        } else {
            params.put("Button_InstallmentPurchase_Default_Number", installment.getDefaultNumber());
        }
        EventCenter2.getInstance().sendEvent("event_control", "Button_InstallmentPurchase", params);
    }

    /**
     * code and msg go into the top-level map, while id, errorMsg and errorCode go into a nested
     * JSON. Empty values are left out of both.
     */
    public static void reportFailureMonitor(String code, String msg, String id, String errorMsg, String errorCode) {

        Map<String, String> data = CartParams.newMap();
        JSONObject jsonObject = new JSONObject();

        if (null != data && null != jsonObject) {
            if (!TextUtils.isEmpty(code)) {
                data.put("error_code", code);
            }
            if (!TextUtils.isEmpty(msg)) {
                data.put("error_msg", msg);
            }
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("id", id);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObject.put("errorMsg", errorMsg);
            }
            if (!TextUtils.isEmpty(errorCode)) {
                jsonObject.put("errorCode", errorCode);
            }
            // The nested JSON is sent as one string, for example
            // purhcase:jsondata={"id":"1","errorCode":"2"}, under the "tmallAndroid"
            // failureMonitor alarm.
            data.put("args", "purhcase:jsondata=" + jsonObject.toJSONString());
            EventCenter2.getTypedTracker("type_alarm", "tmallAndroid", "failureMonitor").commit("fail", "fail", data);
        }
    }
}
