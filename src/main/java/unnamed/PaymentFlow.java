/*
 * Starts payment for a created order and handles the result. payOrder builds a PayResultHandler
 * tied to the activity and order id, asks for confirmation first when only part of the order
 * succeeded, then calls startPay. startPay passes the sign string, the order ids and an optional
 * callback URL to the registered "PayAction" with request code 1001. The action replies to the
 * handler, which logs and reports the outcome, sends the user to a configured error page or shows
 * a toast on failure, and always finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tmall.wireless.mbuy.network.CreateOrderResult;
import com.tmall.wireless.ui.widget.TMToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装支付相关代码。
 */
public class PaymentFlow {
    /**
     * 部分订单成功时先弹窗提示，确认后再发起支付。
     */
    public static void payOrder(final Activity activity, final CreateOrderResult result) {
        // The handler is created up front, so the same instance serves both the immediate path and
        // the dialog callback.
        final PayResultHandler handler = new PayResultHandler(activity, result.bizOrderId);
        if (result.partSuccess) {
            int title = R.string.tm_trade_dialog_title;
            int message = R.string.tm_mbuy_order_part_success;
            int okButton = R.string.tm_mbuy_dialog_yes;
            // On a partial success the payment starts only from onFirstClick of this single-button
            // dialog.
            DialogUtils.showDialog(activity, title, message, new DialogUtils.SimpleDialogClickListener() {
                @Override
                public void onFirstClick(DialogInterface dialog) {
                    startPay(activity, result, handler);
                }
            }, new int[]{okButton});
        } else {
            startPay(activity, result, handler);
        }
    }

    // 真实支付接口调用
    public static void startPay(final Activity activity, final CreateOrderResult result, Handler handler) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("signStr", result.signStr);
            map.put("orderids", result.bizOrderId);
            String backURL = OrderUrls.buildPayCallbackUrl(result.bizOrderId);
            // backURL and handleType are added only when a callback URL can be built from the
            // configuration.
            if (!TextUtils.isEmpty(backURL)) {
                map.put("backURL", backURL);
                map.put("handleType", "1");
            }
            Action2<Object, Void> payAction = ActionRegistry.getAction("PayAction");
            if (payAction != null) {
                // The request code 1001 must match the case in PayResultHandler.handleMessage, or
                // the result is never processed.
                payAction.execute(activity, handler, map, 1001);
            } else {
                // When no PayAction is registered, debug builds show a fixed message and other
                // builds show the localised remote-call failure text.
                String message;
                if (ModuleChecker.isDebug()) {
                    message = "缺少支付模块";
                } else {
                    message = activity.getString(R.string.tm_trade_pay_remote_call_failed);
                }
                TMToast.makeText(activity, message, 1).show();
            }
        } catch (Exception e) {
            // Any exception while preparing or starting payment is logged and shown as the same
            // failure toast.
            AnalyticsTracker.logError("purchase", "pay", "par error", e);
            TMToast.makeText(activity, R.string.tm_trade_pay_remote_call_failed, 1).show();
        }
    }


    /**
     * Receives the pay result for one order. It reads the outcome from msg.arg1 and keeps the
     * order id for the failure reports.
     */
    public static class PayResultHandler extends Handler {

        /**
         * A weak reference, so a pending message does not keep a closed activity alive.
         */
        WeakReference<Activity> activityRef;

        private String bizOrderId;

        PayResultHandler(Activity activity, String bizOrderId) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.bizOrderId = bizOrderId;
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity is already gone, the message is ignored apart from the call to
            // super.
            Activity activity = activityRef.get();
            if (null != activity) {
                switch (msg.what) {
                    case 1001:
                        String log = String.format("code=%d;msg=%s;obj=%s",
                                msg.arg1, msg, msg.obj);
                        AnalyticsTracker.logInfo("purchase", "pay", log);

                        boolean success = PayResultCodes.isPaySuccess(msg.arg1);
                        PurchaseMonitor.trackEvent(success ? "TMBuy_SimplePaySuccess" : "TMBuy_SimplePayFalse", null);
                        // On failure, code 6001 is left out of the alarm, but every failure is
                        // still sent to reportFailureMonitor with code -67.
                        if (!success) {
                            if (msg.arg1 != 6001) {
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("bizOrderId", bizOrderId);
                                } catch (JSONException e) {
                                }
                                PurchaseMonitor.alarm("payOrder", "" + msg.arg1, "支付失败", obj.toString());
                            }
                            int code = -67;
                            String codemsg = "订单支付失败";
                            String orderId = bizOrderId;
                            String errorMessage = msg.getData().toString();
                            PurchaseMonitor.reportFailureMonitor("" + code, codemsg, orderId, errorMessage, "" + msg.arg1);
                            //进入一个可配的url告知用户之后如何处理
                            String payFailureUrl = OrderUrls.getPayErrorUrl();
                            // A configured error URL takes priority. The toast appears only when
                            // no such URL exists and isNotCancelledOrFailed accepts the code.
                            if (!TextUtils.isEmpty(payFailureUrl)) {
                                Navigator2.from(activity).to(payFailureUrl).open();
                            } else if (PayResultCodes.isNotCancelledOrFailed(msg.arg1)) {
                                TMToast.makeText(activity, R.string.tm_str_order_confirm_success_but_no_alipay, 1).show();
                            }
                        }
                        // The activity is finished with RESULT_OK whatever the outcome, including
                        // after a failure.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        break;
                }
            }
            super.handleMessage(msg);

        }
    }
}
