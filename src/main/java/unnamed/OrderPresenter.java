/*
 * Base presenter for order pages. It is the OperationListener that OrderFacade calls back after
 * dispatchEventWithExtra sends an order event. Flag results either reload or open a URL, native
 * results run local actions such as cancelling or contacting the seller, and map results build a
 * URL to navigate to. Network results are parsed by API name into toast, alert, URL, refresh,
 * finish or pay handling. attachView must run first because most paths use view and toaster; pay
 * outcomes come back as message 1000 through a weakly held Handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DoAnyResult;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.template.BasicInfo;
import com.tmall.wireless.ui.widget.TMToast;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class OrderPresenter implements OperationListener {

    private static final String TAG = OrderPresenter.class.getSimpleName();
    /**
     * Fetched once per presenter from OrderFacade.getInstance() and used for lookups and detail
     * queries.
     */
    protected OrderFacade eventManager = OrderFacade.getInstance();
    private MessageHandler handler;
    public PresenterView view;
    private OrderDialogHelper toaster;

    /**
     * The step pay popup currently shown, if any. Each tail query replaces it, and the native
     * "cancel" result clears it.
     */
    private StepPayV2PopWindow payPopWindow;

    public abstract void refresh();

    /**
     * Created on first use and then reused; handlePayResult posts pay outcomes to it as message
     * 1000.
     */
    public MessageHandler getHandler() {
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        return handler;

    }

    /**
     * Builds the dialog helper from the view's host activity on first use, so a view must already
     * be attached.
     */
    public OrderDialogHelper getToaster() {
        if (toaster == null) {
            toaster = new OrderDialogHelper(view.getHostActivity());
        }
        return toaster;
    }


    public PresenterView getView() {
        return this.view;
    }


    public BasicInfo findEvent(String storageType, String eventCode) {
        return eventManager.getBasicInfo(storageType, eventCode);
    }

    public void dispatchEvent(BasicInfo basicInfo, StorageComponent storageComponent) {
        // Same as dispatchEventWithExtra with a null tag and line -1, whereas the item handlers
        // pass the item's index.
        dispatchEventWithExtra(basicInfo, storageComponent, null, -1);
    }

    public void dispatchEventWithExtra(BasicInfo basicInfo, StorageComponent storageComponent, String filtedTag, int filtedLine) {
        // Events without an eventId are dropped silently. Otherwise OrderFacade sends the event
        // with this presenter as the listener, so its results return to the callbacks below.
        if (basicInfo != null && !TextUtils.isEmpty(basicInfo.eventId)) {
            OrderFacade.getInstance().sendOrderEvent(view.getContext(), basicInfo, filtedTag, storageComponent, filtedLine, this);
        }

    }

    public void showServiceDetail2(String afterSaleId) {
        if (view != null) {
            view.showServiceDetail(afterSaleId);
        }
    }

    protected void attachView(PresenterView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
        // The helper is rebuilt on each attach, so dialogs use the current host activity.
        toaster = new OrderDialogHelper(this.view.getHostActivity());
    }

    public void checkViewBound() {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onFlagResult(BasicInfo basicInfo, String url, boolean isCurrentViewUrl) {
        // A refresh event passes its key name with true: reload instead of opening it.
        if (isCurrentViewUrl) {
            refresh();
            return;
        }
        // Any other URL is opened from the view's context.
        JumpUtils.openUrl(view.getContext(), url);
    }


    @Override
    public void onNativeResult(BasicInfo eventInfo, StorageComponent storageComponent, Map<String, Object> params) {
        // A missing or empty code is ignored.
        if (eventInfo == null || TextUtils.isEmpty(eventInfo.code)) {
            return;
        }

        if (eventInfo.code.equals("cancel")) {
            // Hides the step pay popup and forgets it, so a later tail query creates a new one.
            if (payPopWindow != null && payPopWindow.isShowing()) {
                payPopWindow.hidePopup();
                payPopWindow = null;
            }
        } else if (eventInfo.code.equals("cancelOrder") || eventInfo.code.equals("cancelApply")) {
            // params must be non-null and mutable here: the storage component is added under
            // "storage_component" before the view handles the cancel.
            params.put("storage_component", storageComponent);
            view.cancelOrder(eventInfo, params);
        } else if(eventInfo.code.equals("talkww")){
            OrderChatLauncher.openChat(view.getContext(), storageComponent);

        }else if(eventInfo.code.equals("talkphone")){
            CallSellerDialog.showCallDialog(view.getContext(), toaster, storageComponent);

        }else {
            // Any other code shows a toast saying the operation is not supported yet.
            toaster.showToast("暂不支持操作");
        }
    }

    @Override
    public void onMapResult(BasicInfo basicInfo, StorageComponent storageComponent, Map<String, String> extraParam) {
        if (basicInfo != null) {
            // The code is used when present, otherwise the eventId: code "" with eventId
            // "viewLogistic" builds the URL for "viewLogistic".
            String event_id = TextUtils.isEmpty(basicInfo.code) ? basicInfo.eventId : basicInfo.code;
            String url = OrderUrlBuilder.buildUrl(event_id, storageComponent, extraParam);
            // An empty URL from the builder means no page is known for the event, so a toast
            // replaces navigation.
            if (!TextUtils.isEmpty(url)) {
                view.goToActivity(basicInfo, url);
            } else {
                toaster.showToast("暂不支持操作");
            }
        }
    }

    @Override
    public void onUrlResultWithExtra(final BasicInfo basicInfo, final StorageComponent storageComponent, String title, String msg) {
        if (toaster != null) {
            // Only the second button dispatches the same event again; the first button's handler
            // does nothing.
            toaster.showAlert(title, msg,new DialogUtils.SimpleDialogClickListener(){

                @Override
                public void onSecondClick(DialogInterface dialog) {
                    dispatchEvent(basicInfo, storageComponent);
                }

                @Override
                public void onFirstClick(DialogInterface dialog) {

                }
            });

        }
    }


    @Override
    public void onUrlResult(BasicInfo basicInfo, StorageComponent storageComponent, String msg) {
        // Only msg is shown; basicInfo and the component are not used.
        if (toaster != null) {
            toaster.showToast(msg);
        }
    }


    @Override
    public void onStart() {
        // Progress is shown only once a toaster exists, which requires an attached view.
        if (toaster != null) {
            toaster.showProgress(view.getContext().getString(R.string.tm_purchase_request_progress));
        }
    }

    @Override
    public void onFinish() {
        // Dismissal is skipped once the host activity is gone.
        if (toaster != null && view != null && view.getHostActivity() != null) {
            toaster.dismissProgress();
        }
    }

    @Override
    public void onMtopSuccessWithCells(BasicInfo basicInfo, MtopResponse mtopResponse, List<MainCell> cells, PageComponent pageComponent) {
        // Decodes the raw response body as UTF-8 JSON and routes it by API name: exact names for
        // doPay, doOp and doAny, and a prefix match for the queryTail variants. Encoding or JSON
        // errors are swallowed, which leaves the page unchanged.
        if (view != null && view.getHostActivity() != null) {
            try {
                String b = new String(mtopResponse.bytedata, "utf-8");
                JSONObject json = JSON.parseObject(b);
                if ("mtop.order.doPay".equals(mtopResponse.getApi())) {
                    handleDoPayResponse(json);
                } else if ("mtop.order.doOp".equals(mtopResponse.getApi())) {
                    handleDoOpResponse(json);
                } else if ("mtop.order.doAny".equals(mtopResponse.getApi())) {
                    handleDoAnyResponse(json);
                } else if (mtopResponse.getApi().startsWith("mtop.order.queryTail")) {
                    handleQueryTail(json);
                }
            } catch (UnsupportedEncodingException e) {
            } catch (JSONException e) {

            }

        }
    }

    protected void handleQueryTail(JSONObject json) {
        // A missing "data" object leaves any current popup untouched.
        TailOrderDetailDO result = json.getObject("data", TailOrderDetailDO.class);
        if (result != null) {
            // The old popup is hidden before being replaced, so two are never shown at once.
            if (payPopWindow != null && payPopWindow.isShowing()) {
                payPopWindow.hidePopup();
            }
            payPopWindow = new StepPayV2PopWindow(this.getView().getHostActivity(), result);
            payPopWindow.setEventNamespace(this.view.getEventNamespace());
            payPopWindow.show();
        }
    }

    private void handleDoAnyResponse(JSONObject json) {
        DoAnyResult result = json.getObject("data", DoAnyResult.class);
        handleDoAnyResult(result);

    }

    private void handleDoOpResponse(JSONObject json) {
        // The generic toast, URL or alert result is applied first, and then the code is checked.
        // Cancel or delete codes set RESULT_OK; finish codes close the page, and otherwise cancel
        // codes refresh it. On the detail page "cancelOrder" sets RESULT_OK and finishes, while
        // the base class, where isFinishCode returns false, refreshes instead.
        DoAnyResult result = json.getObject("data", DoAnyResult.class);
        handleDoAnyResult(result);
        if (isCancelRemoveCode(result.code)) {
            view.setActionResult(Activity.RESULT_OK);
        }

        if (isFinishCode(result.code)) {
            view.finishActivity();
        } else if (isCancelCode(result.code)) {
            refresh();
        }

    }

    private void handleDoPayResponse(JSONObject json) {
        DoPayResult dopayResult = json.getObject("data",
                DoPayResult.class);
        // payType "7" shows the reason, or a default confirm message when the reason is empty, and
        // then refreshes. Every other type goes to showPayResult.
        if ("7".equals(dopayResult.payType)) {
            String reason = dopayResult.reason;
            if (TextUtils.isEmpty(reason)) {
                reason = view.getContext().getString(R.string.tm_orderlist_str_step_confirm_success);
            }
            if (toaster != null) {
                toaster.showToast(reason);
            }
            refresh();
        } else {
            showPayResult(dopayResult);
        }
    }

    /**
     * A non-empty reason is shown in an alert first, and pay handling starts only when the second
     * button is pressed; with no reason it starts at once. Either way the outcome comes back
     * through getHandler() as message 1000.
     */
    public void showPayResult(final DoPayResult dopayResult) {
            if (!TextUtils.isEmpty(dopayResult.reason)) {
                if (toaster != null) {
                    toaster.showAlert(view.getContext().getString(R.string.tm_orderlist_str_order_info),
                            dopayResult.reason, new DialogUtils.SimpleDialogClickListener() {

                                @Override
                                public void onFirstClick(DialogInterface dialog) {

                                }

                                @Override
                                public void onSecondClick(DialogInterface dialog) {
                                    PayResultHandler.handlePayResult(dopayResult,
                                            OrderPresenter.this.view.getHostActivity(),
                                            OrderPresenter.this.getHandler(),
                                            1000);
                                }
                            });
                }
            } else {
                PayResultHandler.handlePayResult(dopayResult, view.getHostActivity(), getHandler(),
                        1000);
            }


    }

    private void handleDoAnyResult(DoAnyResult result) {
        // Unknown or missing event types do nothing.
        if ("toast".equals(result.eventType)) {
            if (toaster != null) {
                toaster.showToast(result.msg);
            }
        } else if ("url".equals(result.eventType)) {
            // Passing false makes onFlagResult open the URL rather than refresh.
            onFlagResult(null, result.url, false);
        } else if ("alert".equals(result.eventType)) {
            if (toaster != null) {
                toaster.showAlert(view.getContext().getString(R.string.tm_orderlist_str_order_info), result.msg, new DialogUtils.SimpleDialogClickListener());
            }
        }

    }

    protected boolean isFinishCode(String code) {
        // Base pages never close on an operation code; subclasses override this.
        return false;
    }

    protected boolean isCancelCode(String code) {
        // Also includes "delayTimeout", which triggers a refresh but does not set RESULT_OK, since
        // isCancelRemoveCode leaves it out.
        return "cancelOrder".equals(code) || "delOrder".equals(code) || "delayTimeout".equals(code) || "cancelApply".equals(code);
    }

    protected boolean isCancelRemoveCode(String code) {
        return "cancelOrder".equals(code) || "delOrder".equals(code) || "cancelApply".equals(code);
    }


    @Override
    public void onMtopSuccess(BasicInfo basicInfo, MtopResponse mtopResponse) {
        if (toaster != null) {
            // A null response falls back to the generic request failed string. The failure is
            // reported as "-65" with the event id.
            String msg = mtopResponse == null ? view.getContext().getString(R.string.tm_purchase_request_failed) : mtopResponse.getRetMsg();
            toaster.showToast(msg);
            OrderMonitor.reportFailure("-65", "订单操作失败", msg, basicInfo.eventId);
        }
        // The response is logged even when no toaster exists.
        AnalyticsTracker.logError("trademanager", TAG, "" + mtopResponse);
    }


    @Override
    public void onMtopError(BasicInfo basicInfo, MtopResponse mtopResponse) {
        // Errors share the same toast, report and log handling.
        onMtopSuccess(basicInfo, mtopResponse);
    }


    public void handleMessage2(Message msg) {
        // Message 1000 marks the activity result OK and then checks the pay result code in arg1.
        // Message 1001 broadcasts an order count change through the app context. Other codes are
        // ignored.
        switch (msg.what) {
            case 1000:
                view.setActionResult(Activity.RESULT_OK);

                handlePayMessage(msg);
                break;
            case 1001:
                Intent intent = new Intent("com.tmall.wireless.order.COUNT_CHANGE");
                AppContextHolder.getContext().sendBroadcast(intent);
                break;
        }
    }

    private void handlePayMessage(Message msg) {
        // A successful payment refreshes the page. A code that isNotCancelledOrFailed accepts
        // shows the remote call failure toast, and any other code does nothing.
        if (PayResultCodes.isPaySuccess(msg.arg1)) {
            refresh();
        } else if (PayResultCodes.isNotCancelledOrFailed(msg.arg1)) {
            TMToast.makeText(view.getContext(), R.string.tm_trade_pay_remote_call_failed, 0).show();
        }
    }

    /**
     * The contract the page implements. Presenters use it for the context and host activity,
     * navigation, loading state, banners, cancelling, the activity result and closing the page.
     */
    public interface PresenterView {
        Context getContext();

        String getEventNamespace();

        Activity getHostActivity();

        void goToActivity(BasicInfo basicInfo, String url);

        void startWebActivity(String url, boolean isShare);

        void showLoading(boolean isDataEmpty);

        void hideLoading(boolean isDataEmpty);

        void hideBanner(CellModel cell);

        void showServiceDetail(String serviceId);

        void cancelOrder(BasicInfo basicInfo, Map<String, Object> params);

        void setActionResult(int resultCode);

        void finishActivity();



        void setPageName(String pageName);


    }

    /**
     * Holds the presenter weakly, so pending messages do not keep it alive; after it is collected,
     * messages are dropped.
     */
    public static class MessageHandler extends Handler {

        WeakReference<OrderPresenter> outModelRef;

        MessageHandler(OrderPresenter outModel) {
            outModelRef = new WeakReference<>(outModel);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderPresenter presenter = outModelRef.get();
            if (presenter != null) {
                presenter.handleMessage2(msg);
            }
            super.handleMessage(msg);
        }

    }


    /**
     * Base for per-request callbacks. It forwards flag, map, native and URL results to the
     * enclosing presenter and leaves the start, finish and network callbacks to the subclass.
     */
    public abstract class ModelDelegate implements OperationListener {

        @Override
        public void onFlagResult(BasicInfo basicInfo, String url, boolean isCurrentViewUrl) {
            OrderPresenter.this.onFlagResult(basicInfo, url, isCurrentViewUrl);
        }

        @Override
        public void onMapResult(BasicInfo basicInfo, StorageComponent storageComponent, Map<String, String> extraParam) {
            OrderPresenter.this.onMapResult(basicInfo, storageComponent, extraParam);
        }

        @Override
        public void onNativeResult(BasicInfo basicInfo, StorageComponent storageComponent, Map<String, Object> nativeResult) {
            OrderPresenter.this.onNativeResult(basicInfo, storageComponent, nativeResult);
        }

        @Override
        public void onUrlResultWithExtra(BasicInfo basicInfo, StorageComponent storageComponent, String title, String msg) {
            OrderPresenter.this.onUrlResultWithExtra(basicInfo, storageComponent, title, msg);
        }


        @Override
        public void onUrlResult(BasicInfo basicInfo, StorageComponent storageComponent, String msg) {
            OrderPresenter.this.onUrlResult(basicInfo, storageComponent, msg);
        }

    }


}
