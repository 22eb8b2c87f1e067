/*
 * Acts as the OrderOperateCallback for order pages and turns each operation outcome into an action
 * on a TMOrderPresenterView. dispatchEventWithExtra hands events to the OrderOperateManager with
 * this presenter as the callback; the results come back as onNative, onNativeUrl, onH5, onAlert
 * and onToast, and as Mtop responses. onMtopSuccess decodes the response body and routes it by API
 * name to the pay, op, any or tail-order handlers. A payment is started through OrderPayHelper
 * with the lazily made PresenterHandler, whose message 1000 brings control back to onMessage.
 * setView must run before events arrive, since it supplies the view and the dialog helper that
 * most callbacks use; subclasses provide refresh and may override the code checks.
 */
package com.tmall.wireless.ordermanager.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DoAnyResult;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.tmall.wireless.trade.utils.DialogHelper;
import com.tmall.wireless.ui.widget.TMToast;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.OrderOperateManager;
import unnamed.OrderCell;
import unnamed.OrderBanner;
import unnamed.ApplicationHolder;
import unnamed.UserTrack;
import unnamed.OrderDialogHelper;
import unnamed.OrderUrlResolver;
import unnamed.OrderPayHelper;
import unnamed.OrderNavigator;
import unnamed.TradeResources;

/**
 * 查看页面统一的ActionCallback需要对原始View的操作进行抽象
 */
public abstract class TMOrderPresenter implements OrderOperateCallback {

    /**
     * Used as the tag when onMtopError reports a failed response through UserTrack.e.
     */
    private static final String TAG = TMOrderPresenter.class.getSimpleName();

    /**
     * Most callbacks dereference this without a null check, so it has to be set through setView
     * before any event is dispatched.
     */
    public TMOrderPresenterView view;

    /**
     * Taken from the singleton when the presenter is built; buildEvent uses this field, while
     * dispatchEventWithExtra calls getInstance() again.
     */
    public OrderOperateManager orderManager = OrderOperateManager.getInstance();

    /**
     * Pop-up built by handleTailOrder from the latest tail-order data; the "cancel" native event
     * dismisses it and sets the field back to null.
     */
    private StepPayV2PopWindow stepPayPopWindow;

    /**
     * Created by setView for the host activity; toasts, dialogs and progress in the callbacks are
     * skipped while this is null.
     */
    private OrderDialogHelper dialogHelper;

    /**
     * Created on first use by getHandler; it is passed to OrderPayHelper.pay alongside the code
     * 1000.
     */
    private PresenterHandler handler;

    public PresenterHandler getHandler() {
        // Built once and reused afterwards; the handler keeps only a weak reference back to this
        // presenter.
        if (null == handler) {
            handler = new PresenterHandler(this);
        }
        return handler;
    }

    public OrderDialogHelper getDialogHelper() {
        // setView always creates a helper, so this branch builds one from the current view only
        // when none exists yet.
        if (null == dialogHelper) {
            dialogHelper = new OrderDialogHelper(view.getHostActivity());
        }
        return dialogHelper;
    }

    public TMOrderPresenterView getView() {
        return view;
    }

    /**
     * 构造一个事件
     *
     * @return 可上报的事件
     */
    public BasicInfo buildEvent(String code, String bizOrder) {
        // Delegates to the manager; the returned info is what dispatchEvent and
        // dispatchEventWithExtra take.
        return orderManager.buildEvent(code, bizOrder);
    }

    /**
     * 触发上报一个事件
     */
    public void dispatchEvent(BasicInfo eventInfo, StorageComponent argManager) {
        // Dispatches with a null group field and a group index of -1.
        dispatchEventWithExtra(eventInfo, argManager, null, -1);
    }

    /**
     * 触发事件（带额外参数）
     */
    public void dispatchEventWithExtra(BasicInfo eventInfo, StorageComponent argManager,
                                       final String groupField, final int groupIdx) {
        // A null event or one with an empty eventId is dropped with no feedback to the user.
        if (eventInfo == null || TextUtils.isEmpty(eventInfo.eventId)) {
            return;
        }
        // Passing this presenter as the callback is what routes the manager's outcome back into
        // onH5, onNative, onMtopSuccess and the other methods here.
        OrderOperateManager.getInstance().dispatchEvent(view.getContext(), eventInfo, groupField, argManager, groupIdx, this);
    }

    public void showServiceDetail2(String serviceIdJson) {
        if (null != view) {
            view.showServiceDetail(serviceIdJson);
        }
    }

    public void setView(TMOrderPresenterView view) {
        // Rejects null up front, because the dialog helper built on the next lines needs the
        // view's host activity.
        if (null == view) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
        // Every call replaces the helper, so it is always bound to the newest view's activity
        // rather than a previous one.
        dialogHelper = new OrderDialogHelper(view.getHostActivity());
    }

    /**
     * Subclasses can call this as a guard; it throws the same exception as setView when no view is
     * set.
     */
    public void checkView() {
        if (null == view) {
            throw new IllegalArgumentException("You can't set a null view");
        }
    }

    /**
     * Empty lifecycle hook that subclasses may override.
     */
    public void onResume() {

    }

    /**
     * Empty lifecycle hook that subclasses may override.
     */
    public void onDestroy() {

    }

    @Override
    public void onH5(BasicInfo info, String url, boolean collect) {
        // Only the url is used; info and collect are ignored.
        OrderNavigator.openH5(view.getContext(), url);
    }

    @Override
    public void onNative(BasicInfo eventInfo, StorageComponent argManager, Map<String, Object> errorInfo) {
        // Branches on the event code; an event without a code does nothing.
        if (eventInfo != null && !TextUtils.isEmpty(eventInfo.code)) {
            if (eventInfo.code.equals("cancel")) {
                // Closes the pop-up only if it is showing, and clears the field so the next tail
                // order builds a fresh one.
                if (null != stepPayPopWindow && stepPayPopWindow.isShowing()) {
                    stepPayPopWindow.dismiss();
                    stepPayPopWindow = null;
                }
            } else if (eventInfo.code.equals("cancelOrder") || eventInfo.code.equals("cancelApply")) {
                // Adds the storage component to errorInfo under "storage_component" so the view's
                // cancelOrder receives it together with the other info.
                errorInfo.put("storage_component", argManager);
                view.cancelOrder(eventInfo, errorInfo);
            } else if (eventInfo.code.equals("talkww")) {
                String sellerNick = argManager.getSellerNick();
                String mainOrderId = argManager.getMainOrderId();
                String orderStatus = argManager.getOrderStatus();
                // Chat opens only when the seller nick is non-empty; the order id and status go
                // along as extra parameters even if they are empty.
                if (!TextUtils.isEmpty(sellerNick)) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("username", sellerNick);
                    param.put("orderId", mainOrderId);
                    param.put("orderStatus", orderStatus);
                    OrderNavigator.openChat(view.getContext(), param);
                }
            } else if (eventInfo.code.equals("talkphone")) {
                final String phone = argManager.getPhone();
                // Needs both a phone number and a dialog helper; otherwise the event is ignored.
                if (!TextUtils.isEmpty(phone) && dialogHelper != null) {
                    // The message is the shop-phone label followed by the number, and the buttons
                    // read cancel and call; only button 1 dials, while buttons 0 and 2 just close
                    // the dialog.
                    dialogHelper.showButtonDialog(view.getContext().getString(TradeResources.string.tm_orderdetail_call),
                            view.getContext().getString(TradeResources.string.tm_orderdetail_shop_phone) + phone,
                            new DialogHelper.OnButtonClickListener() {
                                @Override
                                public void onBtn0Click(DialogInterface paramAnonymousDialogInterface) {
                                }

                                @Override
                                public void onBtn1Click(DialogInterface paramAnonymousDialogInterface) {
                                    OrderNavigator.callPhone(view.getContext(), phone);
                                }

                                @Override
                                public void onBtn2Click(DialogInterface paramAnonymousDialogInterface) {
                                }
                            }, view.getContext().getString(TradeResources.string.tm_trade_cancel),
                            view.getContext().getString(TradeResources.string.tm_orderdetail_call));
                }
            } else {
                // Any other code shows a fixed toast.
                dialogHelper.showToast("暂不支持操作");
            }
        }
    }

    @Override
    public void onNativeUrl(BasicInfo eventInfo, StorageComponent argManager, Map<String, String> errorInfo) {
        if (eventInfo == null) {
            return;
        }
        String key;
        // The code is preferred as the resolver key; for example, an event with an empty code and
        // eventId "X" is resolved with key "X".
        if (!TextUtils.isEmpty(eventInfo.code)) {
            key = eventInfo.code;
        } else {
            key = eventInfo.eventId;
        }
        String url = OrderUrlResolver.resolve(key, argManager, errorInfo);
        // A resolved url makes the view navigate; an empty one shows the fixed toast.
        if (!TextUtils.isEmpty(url)) {
            view.goToActivity(eventInfo, url);
        } else {
            dialogHelper.showToast("暂不支持操作");
        }
    }

    @Override
    public void onAlert(final BasicInfo eventInfo, final StorageComponent argManager,
                        String title, String alertData) {
        if (dialogHelper != null) {
            // On confirmation (button 1), the same event is dispatched again through dispatchEvent
            // with the same storage component, so it passes the eventId check again; the other
            // buttons do nothing.
            dialogHelper.showDialog(title, alertData, new DialogHelper.OnButtonClickListener() {
                @Override
                public void onBtn0Click(DialogInterface paramAnonymousDialogInterface) {
                }

                @Override
                public void onBtn1Click(DialogInterface paramAnonymousDialogInterface) {
                    dispatchEvent(eventInfo, argManager);
                }

                @Override
                public void onBtn2Click(DialogInterface paramAnonymousDialogInterface) {
                }
            });
        }
    }

    @Override
    public void onToast(BasicInfo info, StorageComponent manager, String msg) {
        if (dialogHelper != null) {
            dialogHelper.showToast(msg);
        }
    }

    @Override
    public void onMtopStart() {
        if (dialogHelper != null) {
            // Shows a progress dialog with the request-in-progress text; onMtopEnd dismisses it.
            dialogHelper.showProgress(view.getContext().getString(TradeResources.string.tm_purchase_request_progress));
        }
    }

    @Override
    public void onMtopEnd() {
        // Dismisses only while the view and its host activity still exist.
        if (dialogHelper != null && view != null && view.getHostActivity() != null) {
            dialogHelper.dismissProgress();
        }
    }

    @Override
    public void onMtopSuccess(BasicInfo basicInfo, MtopResponse mtopResponse, List<OrderCell> changedComponents,
                              PageComponent pageComponent) {
        // Responses that arrive after the view or its host activity is gone are ignored.
        if (null != view && view.getHostActivity() != null) {
            try {
                // Every Java runtime must support UTF-8, so the catch below is there only to
                // satisfy the checked exception. The parsed JSON is routed by API name, and
                // unmatched APIs are ignored.
                String json = new String(mtopResponse.getBytedata(), "utf-8");
                JSONObject retData = JSON.parseObject(json);
                if ("mtop.order.doPay".equals(mtopResponse.getApi())) {
                    handlePayResult(retData);
                } else if ("mtop.order.doOp".equals(mtopResponse.getApi())) {
                    handleOpResult(retData);
                } else if ("mtop.order.doAny".equals(mtopResponse.getApi())) {
                    handleAnyResult(retData);
                } else if (mtopResponse.getApi().startsWith("mtop.order.queryTail")) {
                    handleTailOrder(retData);
                }
            } catch (final UnsupportedEncodingException e) {
            }
        }
    }

    protected void handleTailOrder(JSONObject retData) {
        // Maps the "data" object; when it is missing, no pop-up is built.
        TailOrderDetailDO doOpResult = retData.getObject("data", TailOrderDetailDO.class);
        if (null != doOpResult) {
            // An already showing pop-up is hidden before the field is replaced with one built from
            // this response.
            if (null != stepPayPopWindow && stepPayPopWindow.isShowing()) {
                stepPayPopWindow.hidePopup();
            }
            stepPayPopWindow = new StepPayV2PopWindow(getView().getHostActivity(), doOpResult);
            // Gives the pop-up the view's event namespace.
            stepPayPopWindow.setEventNamespace(view.getEventNamespace());
            stepPayPopWindow.show();
        }
    }

    private void handleAnyResult(JSONObject retData) {
        // doAny only runs the eventType reaction, with no result, finish or refresh.
        DoAnyResult doOpResult = retData.getObject("data", DoAnyResult.class);
        handleAnyEvent(doOpResult);
    }

    private void handleOpResult(JSONObject retData) {
        // doOp first runs the eventType reaction, then the code-based follow-ups.
        DoAnyResult doOpResult = retData.getObject("data", DoAnyResult.class);
        handleAnyEvent(doOpResult);
        // For code "cancelOrder", the result is set to OK and, with the default
        // shouldFinishOnCode, refresh runs; "delayTimeout" refreshes without setting a result.
        if (shouldSetResultOnCode(doOpResult.code)) {
            view.setActionResult(Activity.RESULT_OK);
        }
        // Finishing takes precedence, so a code that finishes the activity never also refreshes.
        if (shouldFinishOnCode(doOpResult.code)) {
            view.finishActivity();
        } else if (shouldRefreshOnCode(doOpResult.code)) {
            refresh();
        }
    }

    private void handlePayResult(JSONObject retData) {
        final DoPayResult dopayResult = retData.getObject("data", DoPayResult.class);
        // For payType "7", no payment starts: the reason (or a default success string when it is
        // empty) is toasted, then the page refreshes.
        if ("7".equals(dopayResult.payType)) {
            String reason = dopayResult.reason;
            if (TextUtils.isEmpty(reason)) {
                reason = view.getContext().getString(TradeResources.string.tm_orderlist_str_step_confirm_success);
            }
            if (dialogHelper != null) {
                dialogHelper.showToast(reason);
            }
            refresh();
        } else if (!TextUtils.isEmpty(dopayResult.reason)) {
            if (dialogHelper != null) {
                dialogHelper.showDialog(view.getContext().getString(TradeResources.string.tm_orderlist_str_order_info), dopayResult.reason,
                        new DialogHelper.OnButtonClickListener() {
                            @Override
                            public void onBtn0Click(DialogInterface paramAnonymousDialogInterface) {
                            }

                            @Override
                            public void onBtn1Click(DialogInterface paramAnonymousDialogInterface) {
                                OrderPayHelper.pay(dopayResult, view.getHostActivity(), getHandler(),
                                        1000);
                            }

                            @Override
                            public void onBtn2Click(DialogInterface paramAnonymousDialogInterface) {
                            }
                        });
            }
        } else {
            // With no reason, payment starts at once; 1000 matches the message case in onMessage
            // that sets the result and handles the payment outcome.
            OrderPayHelper.pay(dopayResult, view.getHostActivity(), getHandler(),
                    1000);
        }
    }

    /**
     * 按事件类型统一处理操作结果
     */
    private void handleAnyEvent(DoAnyResult doOpResult) {
        // A null eventType and values other than toast, url and alert are ignored.
        if ("toast".equals(doOpResult.eventType)) {
            // Shows the server's message as a toast.
            if (dialogHelper != null) {
                dialogHelper.showToast(doOpResult.msg);
            }
        } else if ("url".equals(doOpResult.eventType)) {
            // Opens the url with null info, which onH5 ignores anyway.
            onH5(null, doOpResult.url, false);
        } else if ("alert".equals(doOpResult.eventType)) {
            if (dialogHelper != null) {
                // Shows the message with the order-info title and no button listener.
                dialogHelper.showDialog(
                        view.getContext().getString(TradeResources.string.tm_orderlist_str_order_info), doOpResult.msg, null);
            }
        }
    }

    /**
     * 当前code消息执行完之后是否需要返回上一层
     */
    public boolean shouldFinishOnCode(String code) {
        // By default no code finishes the activity; subclasses may override this.
        return false;
    }

    /**
     * 当前code消息执行完之后是否需要刷新列表
     */
    public boolean shouldRefreshOnCode(String code) {
        // Codes that trigger refresh after a doOp response; unlike shouldSetResultOnCode, this
        // list includes "delayTimeout".
        return "cancelOrder".equals(code) || "delOrder".equals(code)
                || "delayTimeout".equals(code) || "cancelApply".equals(code);
    }

    public boolean shouldSetResultOnCode(String code) {
        // Only these three codes mark the activity result as OK after a doOp response.
        return "cancelOrder".equals(code) || "delOrder".equals(code) || "cancelApply".equals(code);
    }

    @Override
    public void onMtopError(BasicInfo info, MtopResponse response) {
        // Uses the request-failed string when the response is null, and the server's retMsg
        // otherwise.
        if (dialogHelper != null) {
            dialogHelper
                    .showToast(response == null ? view.getContext().getString(TradeResources.string.tm_purchase_request_failed)
                            : response.getRetMsg());
        }
        // Concatenating with "" turns a null response into the text "null" instead of failing.
        UserTrack.e("trademanager", TAG, "" + response);
    }

    @Override
    public void onMtopSystemError(BasicInfo info, MtopResponse response) {
        // System errors get the same toast and report as business errors.
        onMtopError(info, response);
    }

    private void onMessage(final Message msg) {
        switch (msg.what) {
            // Case 1000 always sets RESULT_OK before the payment outcome is checked, so even a
            // failed payment marks the result.
            case 1000:
                view.setActionResult(Activity.RESULT_OK);
                handlePayMessage(msg);
                break;
            case 1001:
                // Case 1001 sends a count-change broadcast through the application context; any
                // other code is ignored.
                Intent intent = new Intent("com.tmall.wireless.order.COUNT_CHANGE");
                ApplicationHolder.get().sendBroadcast(intent);
                break;
            default:
                break;
        }

    }

    private void handlePayMessage(Message msg) {
        // An arg1 of 9000 refreshes and 6001 does nothing; any other value shows the
        // remote-call-failed toast with duration 0.
        if (msg.arg1 == 9000) {
            refresh();
        } else if (msg.arg1 != 6001) {
            TMToast.makeText(view.getContext(), TradeResources.string.tm_trade_pay_remote_call_failed, 0).show();
        }
    }

    /**
     * Called after a payment message of 9000, after payType "7" and after refresh codes from doOp,
     * so it must reload the page's data.
     */
    public abstract void refresh();

    /**
     * when a user clicks or do sth. to operate the order we can navigate user to do some activity or
     * show some toast ,dialog and refresh the designed UI etc...
     */
    public interface TMOrderPresenterView {

        /**
         * get current view parent who use trade manager(activity context...)
         */
        Activity getHostActivity();

        /**
         * get current view parent context
         */
        Context getContext();

        /**
         * show current view loading(progress dialog...)
         */
        void showLoading(boolean cancable);

        /**
         * hide current view loading(progress dialog...)
         */
        void hideLoading(boolean withRefresh);

        /**
         * set current activity result if needed
         */
        void setActionResult(int resultCode);

        /**
         * go to some target activity
         */
        void goToActivity(BasicInfo info, String url);

        /**
         * finish current activity
         */
        void finishActivity();

        void hideBanner(OrderBanner info);

        /**
         * 取消订单操作
         */
        void cancelOrder(BasicInfo eventInfo, Map<String, Object> errorInfo);

        void setPageName(String utPageName);

        /**
         * handleTailOrder reads this to set the step-pay pop-up's namespace.
         */
        String getEventNamespace();

        /**
         * Receives the JSON string from showServiceDetail2 unchanged.
         */
        void showServiceDetail(String s);

        void startWebActivity(String url, boolean canSwipeBack);
    }

    /**
     * Inner class bound to an enclosing presenter, which forwards the five UI callbacks to it; the
     * Mtop callbacks it does not define must be written by its subclasses.
     */
    public abstract class ForwardingCallback implements OrderOperateCallback {

        @Override
        public void onH5(BasicInfo info, String url, boolean collect) {
            TMOrderPresenter.this.onH5(info, url, collect);
        }

        @Override
        public void onNativeUrl(BasicInfo eventInfo, StorageComponent argManager,
                                Map<String, String> errorInfo) {
            TMOrderPresenter.this.onNativeUrl(eventInfo, argManager, errorInfo);
        }

        @Override
        public void onNative(BasicInfo eventInfo, StorageComponent argManager,
                             Map<String, Object> errorInfo) {
            TMOrderPresenter.this.onNative(eventInfo, argManager, errorInfo);
        }

        @Override
        public void onAlert(final BasicInfo info, final StorageComponent manager, final String title,
                            final String msg) {
            TMOrderPresenter.this.onAlert(info, manager, title, msg);
        }

        @Override
        public void onToast(BasicInfo info, StorageComponent manager, String msg) {
            TMOrderPresenter.this.onToast(info, manager, msg);
        }
    }

    /**
     * 订单状态变更消息
     */
    public static class PresenterHandler extends Handler {

        /**
         * A weak reference, so a queued message does not keep the presenter, and through it the
         * view and activity, reachable.
         */
        WeakReference<TMOrderPresenter> outRef;

        PresenterHandler(TMOrderPresenter outModel) {
            this.outRef = new WeakReference<TMOrderPresenter>(outModel);
        }

        @Override
        public void handleMessage(final Message msg) {
            TMOrderPresenter outModel = outRef.get();
            // Messages that arrive after the presenter has been collected are dropped.
            if (null != outModel) {
                outModel.onMessage(msg);
            }
            // The base handling runs after the presenter has seen the message, whether or not it
            // was still alive.
            super.handleMessage(msg);
        }
    }
}
