/*
 * Turns a pay-order response into the next step: opening a payment URL, starting the registered
 * PayAction with order parameters, or showing a toast. When payment is possible, three id lists
 * are each joined with semicolons. The pay type and the order config then decide the flags and
 * callback URL. The result goes to the action together with the Handler and message code, so the
 * action can report back. When payment is not possible, the response's reason is shown, with a
 * resource string as fallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.taobao.order.result.DoPayResult;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PayResultHandler {
    public static void handlePayResult(DoPayResult res, Activity activity, Handler msgHandler, int msgWhat) {
        // In the non-simple case a non-empty alipayUrl is opened directly, and nothing else runs.
        if (res.canPay) {
            if (!res.simplePay && !TextUtils.isEmpty(res.alipayUrl)) {
                JumpUtils.openUrl(activity, res.alipayUrl);
                return;
            }

            // Joining example: ["a","b"] builds "a;b;" and dropping the last char gives "a;b". A
            // single empty id gives ";", whose length is 1, so the result stays "".
            String payOrderIds = "";
            StringBuilder builder = new StringBuilder("");
            List<String> tbOutIds = res.orderOutIds;
            if (tbOutIds != null && tbOutIds.size() > 0) {
                for (int i = 0; i < tbOutIds.size(); i++) {
                    builder.append(tbOutIds.get(i)).append(";");
                }
                // "1".length() is 1, so only the trailing separator is cut.
                if (builder.length() > 1)
                    payOrderIds = builder.substring(0, builder.length() - "1".length());
            }

            String payPhaseOrderIds = "";
            builder = new StringBuilder("");
            List<String> ids = res.payPhaseIds;
            if (ids != null && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++)
                    builder.append(ids.get(i)).append(";");
                if (builder.length() > 1)
                    payPhaseOrderIds = builder.substring(0, builder.length() -
                            "1".length());
            }

            String orderIds = "";
            builder = new StringBuilder("");
            ids = res.orderIds;
            if (ids != null && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++)
                    builder.append(ids.get(i)).append(";");
                if (builder.length() > 1)
                    orderIds = builder.substring(0, builder.length() - "1".length
                            ());
            }

            // Pay type "2" opens alipayUrl even when ids exist. Otherwise empty outer ids leave
            // nothing to pay, and a status-check toast is shown.
            if (TextUtils.isEmpty(payOrderIds) || "2".equals(res.payType)) {
                if ("2".equals(res.payType)) {
                    JumpUtils.openUrl(activity, res.alipayUrl);
                } else
                    TMToast.makeText(activity, 1, R.string.tm_trade_pay_order_status_check_failed, 1).show();

            } else {
                HashMap<String, String> extParams = new HashMap<String, String>();
                extParams.put("outOrderIds", payOrderIds);
                extParams.put("payPhaseIds", payPhaseOrderIds);
                extParams.put("orderids", orderIds);
                extParams.put("orderids", orderIds);
                extParams.put("signStr", res.signStr);
                // isPay is "1" for pay types "0" and "4", and isConfirm is "1" for type "1"; every
                // other type sends "0" for both.
                extParams.put("isPay", ("0".equals(res.payType) || "4".equals(res.payType)) ? "1" : "0");
                extParams.put("isConfirm", "1".equals(res.payType) ? "1" : "0");

                // 支付/确认后的回调地址取自订单配置
                final JSONObject orderConfig = (JSONObject) ConfigCenter.getConfig("app_config_data", "order", null);
                // A callback URL is added only when the config exists and orderIds is non-empty.
                // For example, orderIds "a;b" with pay_callback_url "X" gives backURL "Xa,b".
                // optString yields "" for a missing key, which skips its branch.
                if (orderConfig != null && !TextUtils.isEmpty(orderIds)) {
                    final String payCallbackUrl = orderConfig.optString("pay_callback_url");
                    final String confirmCallbackUrl = orderConfig.optString("confirm_callback_url");
                    if (("0".equals(res.payType) || "4".equals(res.payType))
                            && !TextUtils.isEmpty(payCallbackUrl)) {
                        TradeTrackers.tradeManagerLogger.log("PaySuccessJump");
                        String backUrl = payCallbackUrl + orderIds.replace(";", ","); // 请求url中以逗号隔开多个orderId
                        extParams.put("backURL", backUrl);
                        extParams.put("handleType", "1");
                    } else if ("1".equals(res.payType) && !TextUtils.isEmpty(confirmCallbackUrl)) {
                        String backUrl = confirmCallbackUrl + orderIds.replace(";", ","); // 请求url中以逗号隔开多个orderId
                        extParams.put("backURL", backUrl);
                        extParams.put("handleType", "1");
                    }
                }

                // The action is looked up by name at run time; the argument order (activity,
                // handler, params, what) must match what the action reads.
                Action2<Object, Void> actionObj = ActionRegistry.getAction("PayAction");
                if (actionObj != null) {
                    actionObj.execute(new Object[] {activity, msgHandler, extParams, msgWhat});
                } else {
                    // Debug builds show a fixed text saying the pay module is missing; other
                    // builds show a resource string.
                    String title = LocaleHelper.isDebug() ? "缺少支付模块" : activity.getString(R.string.tm_trade_pay_remote_call_failed);
                    TMToast.makeText(activity, title, 1).show();
                }
            }

        } else {
            // Pay type "7" shows toast type 2 with a confirm-success fallback; any other type uses
            // the status-error fallback.
            if ("7".equals(res.payType)) {
                String title = res.reason;
                if (TextUtils.isEmpty(title))
                    title = activity.getString(R.string.tm_orderlist_str_step_confirm_success);
                TMToast.makeText(activity, 2, title, 1).show();
            } else {
                String title = res.reason;
                if (TextUtils.isEmpty(title))
                    title = activity.getString(R.string.tm_trade_pay_order_status_error);
                TMToast.makeText(activity, title, 1).show();
            }
        }
    }
}
