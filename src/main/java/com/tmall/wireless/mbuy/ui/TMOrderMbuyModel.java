/*
 * Drives an order confirmation screen. It queries the order, has a BuyEngine parse the server JSON
 * into trade components, shows them in a filtered list with a submit footer and float tips, then
 * creates the order and starts payment. User input arrives two ways: through onAction, called by
 * the shared TradeContext when a component dispatches an action, and through respondToLinkage,
 * called by the engine when a change needs a server adjust request. Both paths end by rebuilding
 * or reloading the list. The three request callbacks share timing, progress-dialog and session
 * handling through BaseCallback, and payment results come back through a weakly held Handler that
 * finishes the activity.
 */
package com.tmall.wireless.mbuy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.tmall.wireless.mbuy.datatype.TMTradeAction;
import com.tmall.wireless.mbuy.ui.fragment.TMMbuyInstallationAddressFragment;
import com.tmall.wireless.mbuy.views.biz.TMFloatTipsView;
import com.tmall.wireless.mbuy.views.biz.TMOrderSubmitView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdjustOrderResponse;
import unnamed.AlipayHelper;
import unnamed.BuyEngine;
import unnamed.ComponentFilter;
import unnamed.ComponentStaHelper;
import unnamed.CreateOrderResponse;
import unnamed.DialogHelper;
import unnamed.FloatTipsComponent;
import unnamed.IntentUtil;
import unnamed.LinkageDelegate;
import unnamed.LinkageNotification;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.NestedComponentFilter;
import unnamed.OrderTracker;
import unnamed.ParamUtil;
import unnamed.QueryOrderResponse;
import unnamed.R;
import unnamed.RealPayComponent;
import unnamed.RequestCallback;
import unnamed.ServiceAddressComponent;
import unnamed.SubmitOrderComponent;
import unnamed.TMDialog;
import unnamed.TMToast;
import unnamed.TailComponentFilter;
import unnamed.TradeComponent;
import unnamed.TradeComponentAdapter;
import unnamed.TradeContext;
import unnamed.TradeRequest;
import unnamed.TradeResponse;
import unnamed.ValidateResult;

public class TMOrderMbuyModel extends TMModel implements LinkageDelegate, TradeContext.ActionListener {
    /**
     * Derived from the hashCode of the simple class name, so it depends only on that name and not
     * on any instance.
     */
    public static final int BINDER_ID_CATEGORY = TMOrderMbuyModel.class.getSimpleName().hashCode();
    private static final long serialVersionUID = -2780413755212004318L;
    private final static String DATA_iC_NAME = TMOrderMbuyModel.class.getSimpleName();
    /**
     * These are server error codes. processQueryOrderResult treats NO_DELIVERY_ADDRESS,
     * ORDER_ERROR_CODE, DELIVERY_ADDRESS_ERROR and "-1" as missing-address cases, while
     * ORDER_ERROR_NEED_CHECKCODE gets only a toast.
     */
    public final static String NO_DELIVERY_ADDRESS = "NO_DELIVERY_ADDRESS";
    public final static String ORDER_ERROR_CODE = "NO_ADDRESS";
    public final static String DELIVERY_ADDRESS_ERROR = "DELIVERY_ADDRESS_ERROR";
    public final static String ORDER_ERROR_GENERIC_FAILURE = "GENERIC_FAILURE";
    public final static String ORDER_ERROR_NEED_CHECKCODE = "check code err";
    public final static String ORDER_ERROR_ADDRESS_EMPTY = "ADDRESS_EMPTY";
    /**
     * RebuildCallback.onError compares this case-insensitively; a matching adjust error is logged
     * and never shown to the user.
     */
    public static final String ERROR_ASYNC_LINKAGE = "ASYNC_LINKAGE_OUTPUT_COMPONENT_EMPTY";


    /**
     * KEY_MSG holds the text of a ShowMsg action. The two pick-delivery keys build the map that is
     * sent with MSG_PICKER_DELIVERY.
     */
    public static final String KEY_MSG ="msg";
    public static final String KEY_PARAM_PICK_DELIVERY_TOKEN = "pick_delivery_token";
    public static final String KEY_PARAM_PICK_DELIVERY_DATA = "pick_delivery_data";

    /**
     * 地址选择的message类型
     */
    public static final int MSG_PICKER_DELIVERY = 1;
    /**
     * 添加地址的message类型
     */
    public static final int MSG_ADD_DELIVERY = 2;
    public static final int MSG_PURCHASE_SUCCESS = 3;
    public static final int MSG_PURCHASE_CANCEL = 4;
    public static final int MSG_PURCHASE_FAILED = 5;
    public static final int MSG_NEED_LOGIN = 6;
    /**
     * The only message type handleMessage acts on. It is given to the payment helper as the reply
     * type, and processPayResult reads the result code from arg1.
     */
    public static final int MSG_PURCHASE_PAY = 7;
    /** desc 交易订单失效 */
    public static final int MSG_ORDER_INVALID = 8;
    /** desc 浏览电子凭证说明 */
    public static final int MSG_ORDER_DIANZIPINZHENG = 9;
    //查看工单
    public static final int MSG_ORDER_MEMO = 10;
    //通过支付宝手机网页支付
    public static final int MSG_ORDER_HELP_WAP_PAY = 11;
    /** desc 宝贝周期购选择开始日期 */
    public static final int MSG_PICKER_CYCLE_BUY_DATE = 12;
    /** desc 万能模板弹窗选择 */
    public static final int MSG_SELECT = 13;
    /** desc 选择日期 */
    public static final int MSG_SELECT_DATE = 14;
    /** desc 自定义配置项跳转 */
    public static final int MSG_OPEN_URL = 15;
    /** desc 赠品选择 */
    public static final int MSG_SELECT_GIFT = 16;
    /** desc 分期数选择 */
    public static final int MSG_SELECT_INSTALLMENT_PERIOD = 17;
    /** desc 安装地址选择*/
    public static final int MSG_SELECT_INSTALLATION_ADDRESS = 18;
    /** desc 配送时间选择 */
    public static final int MSG_SELECT_DELIVERY_TIME = 19;
    /** desc 跨站服务桥 */
    public static final int MSG_SELECT_BRIDGET_INFO = 20;

    /**
     * Holds the model only through a weak reference, so a pending payment reply does not keep the
     * model reachable.
     */
    private Handler msgHandler = null;
    private BuyEngine engine;
    private TradeComponentAdapter adapter;
    private ListView listView;
    private TMOrderSubmitView submitView;
    private TMFloatTipsView floatTipsView;
    private PopupWindow yushouWindow;
    private TextView tipsMore;
    private TextView tipsMsg;
    /**
     * Application context, used for strings and toasts; dialogs and popups use the activity
     * instead.
     */
    private final Context context;
    private PopupWindow dimWindow;
    private LoadingDialog mLoadingView;
    /**
     * Becomes true after the first successful engine.parse and is exposed through hasLoaded().
     */
    private boolean hasLoaded;
    private TradeContext tradeContext;
    /**
     * Set by Toggle actions. When agencyPay is true and a create response carries a next URL, the
     * order goes to the web pay page instead of the payment helper.
     */
    private boolean agencyPay = false;
    private boolean pointPay = false;

    /**
     * orderTracker times the query through RequestTime, RenderTime and load. orderCreateTrackder
     * times the create flow, and its "load" runs from submit() until a successful create response.
     */
    private OrderTracker orderTracker = OrderTracker.QUERY_ORDER;
    private OrderTracker orderCreateTrackder = OrderTracker.CREATE_ORDER;

    /**
     * Registers this model as the action listener of the TradeContext instance and as the engine's
     * linkage delegate; onDestroy clears the listener again.
     */
    public TMOrderMbuyModel(TMActivity act) {
        super(act);
        msgHandler = new WeakModelHandler(this);
        tradeContext = TradeContext.getInstance();
        tradeContext.setActionListener(this);
        this.context = act.getApplicationContext();
        this.engine = new BuyEngine();
        engine.setLinkageDelegate(this);
    }

    /**
     * Static, so it keeps no hidden reference to the model. If the model has already been
     * collected, the message is dropped and only the base handler sees it.
     */
    public static class WeakModelHandler extends Handler {
        WeakReference<TMOrderMbuyModel> modelRef;

        WeakModelHandler(TMOrderMbuyModel outModel) {
            modelRef = new WeakReference<TMOrderMbuyModel>(outModel);
        }

        @Override
        public void handleMessage(Message msg) {
            TMOrderMbuyModel outModel = modelRef.get();
            if (outModel != null) {
                outModel.handleMessage(msg);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Looks up its views from the activity, so the content view must already be set. It finishes
     * by starting the order query.
     */
    public void init() {
        submitView = (TMOrderSubmitView) activity.findViewById(R.id.order_confrim_footer);
        listView = (ListView) activity.findViewById(R.id.tm_mbuy_listview);
        floatTipsView = (TMFloatTipsView) activity.findViewById(R.id.tm_mbuy_floattips);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑动的时候清除焦点
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });

        // The statistics helper gets the engine before any data is parsed, so component events can
        // be named from the first action on.
        ComponentStaHelper.setEngine(engine);

        loadOrderInfo();
    }

    /**
     * 加载订单信息
     */
     public void loadOrderInfo() {
        // The query request is sent in every case, even when the intent is null or lacks
        // queryOrder. Intent parameters only change what is stored on the model before the
        // request.
        Intent intent = activity.getIntent();

        if (intent != null) {
            // 开始进来的时候，拿到一些自定义信息
            if (IntentUtil.hasParam(intent, "queryOrder")) {
                String orderTypeStr = IntentUtil.getParam(intent, "orderType");
                // orderType defaults to 1 and falls back to 1 when parsing fails. For example,
                // "abc" logs the NumberFormatException and keeps 1.
                int orderType = 1;
                if (!TextUtils.isEmpty(orderTypeStr)) {
                    try {
                        orderType = Integer.parseInt(orderTypeStr);
                    } catch (NumberFormatException err) {
                        Logger.error("TMOrderMbuyModel", err.getMessage());
                        orderType = 1;
                    }

                }

                // Each following forwardParam call pairs a model key with an intent parameter
                // name, for example item_id with id or carts_id with cartIds.
                put("order_type", orderType);
                //参数转发
                ParamUtil.forwardParam(this, intent, "item_id", "id");
                ParamUtil.forwardParam(this, intent, "sku_id", "sku");
                ParamUtil.forwardParam(this, intent, "services_id", "serv");
                ParamUtil.forwardParam(this, intent, "item_quantity", "num");
                ParamUtil.forwardParam(this, intent, "jhs_tgkey", "tgkey");
                //宝贝套餐参数转发
                ParamUtil.forwardParam(this, intent, "comboBuy", "comboBuy");
                ParamUtil.forwardParam(this, intent, "comboId", "comboId");
                ParamUtil.forwardParam(this, intent, "comboItems", "comboItems");
                ParamUtil.forwardParam(this, intent, "exParams", "exParams");
                //购物车参数转发
                ParamUtil.forwardParam(this, intent, "carts_id", "cartIds");
                
                //域名透传
                ParamUtil.forwardParam(this, intent, "customDomain", "customDomain");


                // For orderType 3, every query parameter of the data URI except orderType is kept.
                // For example, "?orderType=3&a=1" stores {a=1} as other_params.
                if (orderType == 3) {
                    // 去掉orderType，把url中其它的参数也一起带过去
                    Map<String, String> paramMap = ParamUtil.parseQuery(intent.getData());

                    if (paramMap.containsKey("orderType")) {
                        paramMap.remove("orderType");
                    }
                    put("other_params", paramMap);

                }
            }

        }

        // QueryOrderCallback receives the result: on success it rebuilds with isFirst true, and on
        // error it calls processQueryOrderResult.
        TradeRequest.queryOrder(this, new QueryOrderCallback());

    }

    /**
     * A REFRESH notification only redraws from the engine's current state. Any other action builds
     * an adjust URL from the triggering component, closes the keyboard and sends an adjust
     * request; RebuildCallback then rebuilds on success or rolls back on failure.
     */
    public void respondToLinkage(LinkageNotification linkageNotification) {
        if (LinkageAction.REFRESH == linkageNotification.getAction()) {
            this.reload();
        } else {
            TradeComponent component = linkageNotification.getTrigger();
            String url = this.engine.buildAdjustRequest(component);
            this.hideIME();
                TradeRequest.adjustOrder(this, url, new RebuildCallback());
            
        }
    }

    /**
     * Does nothing when no view holds focus. Otherwise it hides the keyboard using the focused
     * view's window token.
     */
    private void hideIME() {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * TradeContext calls this for each component action. Picker-style actions become model
     * messages that carry the component, while Reload, Refresh, Toggle, Submit and
     * SubmitWithYushou are handled here directly.
     */
    @Override
    public void onAction(TradeContext tradeContext, TMTradeAction action, TradeComponent component,
            HashMap<String, Object> parameters) {
        // Each action, including the ShowMsg that rebuildUI raises itself, is recorded under the
        // component's statistics name before it is handled.
        TMStaUtil.commitEvent(ComponentStaHelper.getStaName(component), parameters); // 统计

        switch (action) {
            case Reload:
                reload();
                break;
            case Refresh:
                adapter.notifyDataSetChanged();
                break;
            case Toggle:
                toggle(parameters);
                break;
            // The address picker needs both the engine token and the component, so both go into
            // one map under the pick-delivery keys.
            case SelectAddress: {
                // 转换事件
                Map<String, Object> params = new HashMap<String, Object>();
                params.put(KEY_PARAM_PICK_DELIVERY_TOKEN, engine.getToken());
                params.put(KEY_PARAM_PICK_DELIVERY_DATA, component);
                sendMessage(MSG_PICKER_DELIVERY, params);
                break;
            }
            case Select:
            case MultiSelect:
                // Single and multiple selection share one message type; the receiver gets only the
                // component and must tell the two apart from it.
                sendMessage(MSG_SELECT, component);
                break;
            case SelectDate:
                sendMessage(MSG_SELECT_DATE, component);
                break;
            case SelectInstallmentPeriod:
                sendMessage(MSG_SELECT_INSTALLMENT_PERIOD, component);
                break;
            case Submit:
                // Reached from the footer and also from the yushou popup's confirm button, which
                // dispatches Submit back through TradeContext.
                submit();
                break;
            case SubmitWithYushou:
                showYushouPopup(component);
                break;
            case SelectGift:
                sendMessage(MSG_SELECT_GIFT, component);
                break;
            case SelectInstallationAddress:
                sendMessage(MSG_SELECT_INSTALLATION_ADDRESS, component);
                break;
            case ShowMsg:
                // A ShowMsg with no msg or an empty one shows nothing. The dialog it opens keeps
                // the activity open when confirmed.
                if ((null != parameters) && parameters.containsKey(KEY_MSG)) {
                    String msg = (String)parameters.get(KEY_MSG);

                    if (!TextUtils.isEmpty(msg)) {
                        showCommonDialog(msg, false);
                    }
                }
                // 继续执行ShowService的处理
            case ShowService:
                if ((parameters != null) && parameters.containsKey("service_ids")) {
                    String serviceIds = (String)parameters.get("service_ids");

                    if (!TextUtils.isEmpty(serviceIds)) {
                        // Requires the model's activity to be a TMOrderMbuyActivity, because the
                        // services view is opened on that type.
                        TMOrderMbuyActivity tmOrderMbuyActivity = (TMOrderMbuyActivity)activity;
                        tmOrderMbuyActivity.showServices(serviceIds);
                    }

                }
                break;
            case SelectDeliveryTime :
                sendMessage(MSG_SELECT_DELIVERY_TIME, component);
                break;
            case Bridge :
            	sendMessage(MSG_SELECT_BRIDGET_INFO, component);
            default:
                break;
        }

    }

    /**
     * Parses new order data into the engine and redraws; null data leaves the screen untouched.
     * isFirst is true for the initial query and false for adjust responses.
     */
    public void rebuildUI(JSONObject data, boolean isFirst) {
        if (data != null) {
            // This must be read before engine.parse, because after parsing the installment
            // component reflects the new data.
            boolean oldChecked = isInstallmentCheckedBeforeQuery();
            // 数据解析
            onPreParse();

            engine.parse(data);

            // Set before reload, so hasLoaded() is true even if reload then closes the activity
            // for lack of an engine context.
            hasLoaded = true;

            // Components are tracked only on the first load; submit() tracks them again after
            // validation passes.
            if (isFirst) {
                orderTracker.trackComponents(false, engine);
            }

            InstallmentComponent installmentComponent = getInstallmentComponent();
            // Example: the user had installments checked, and an adjust response makes the
            // component invalid with a warning. The warning then goes through onAction as ShowMsg
            // and appears in a dialog that keeps the page open.
            if (showWarning(installmentComponent, isFirst, oldChecked)) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put(KEY_MSG, installmentComponent.getWarning());
                onAction(tradeContext, TMTradeAction.ShowMsg, installmentComponent, params);
            }

            // reload also runs after a warning has been shown, so the list always matches the
            // parsed data.
            reload();
        }
    }

    /**
     * Resets two static InstallmentComponent flags to true before every parse. Being static, the
     * flags are shared by all InstallmentComponent instances.
     */
    private void onPreParse() {
        InstallmentComponent.tryAndBuyAllowed = true;
        InstallmentComponent.invalidAllowed = true;
    }

    /**
     * 获取重建前分期是否 选中
     */
    private boolean isInstallmentCheckedBeforeQuery() {
        // Returns false when the engine has no installment component.
        InstallmentComponent installmentComponent = getInstallmentComponent();
        return installmentComponent != null && installmentComponent.isChecked();
    }

    /**
     * 判断是否需要显示分期warning
     */
    private boolean showWarning(InstallmentComponent installmentComponent, boolean isFirst,
            boolean oldChecked) {

        // On the first load, any invalid installment component that has a warning triggers the
        // dialog. On later rebuilds it also requires that installments were checked before the
        // rebuild, so an option the user never chose stays silent.
        boolean showWarning = false;

        if (installmentComponent != null) {
            if (isFirst) {
                if (!installmentComponent.isValid() && !TextUtils
                        .isEmpty(installmentComponent.getWarning())) {
                    showWarning = true;
                }
            } else {
                if (!installmentComponent.isValid() && oldChecked && !TextUtils
                        .isEmpty(installmentComponent.getWarning())) {
                    showWarning = true;
                }
            }
        }

        return showWarning;

    }

    private InstallmentComponent getInstallmentComponent() {
        // Returns null when no component has the tag; otherwise the cast expects this tag to
        // belong only to an InstallmentComponent.
        TradeComponent component = engine.getComponentByTag(ComponentTag.INSTALLMENT, null);
        return component == null ? null : (InstallmentComponent) component;
    }

    private ServiceAddressComponent getServiceAddressComponent() {
        // Same lookup as above for the service address tag, returning null when there is none.
        TradeComponent component = engine.getComponentByTag(ComponentTag.SERVICE_ADDRESS, null);
        return component == null ? null : (ServiceAddressComponent) component;
    }

    /**
     * Redraws the list, float tips and footer from the engine's current components. Without an
     * engine context the order cannot be shown, so it shows a toast and closes the activity.
     */
    private void reload() {
        if ((engine == null) || (engine.getContext() == null)) {
            TMToast.makeTextRes(activity, R.string.tm_str_order_rebuild_order, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        List<TradeComponent> components = engine.getContext().getComponents();

        // The filters are nested: ComponentFilter wraps NestedComponentFilter, which wraps
        // TailComponentFilter. Only the filtered list reaches the adapter.
        ComponentFilter filter = new ComponentFilter(new NestedComponentFilter(new TailComponentFilter(null)));

        components = filter.filter(components);

        // The adapter is created on the first reload and reused afterwards, with its component
        // list replaced on each call.
        if (adapter == null) {
            adapter = new TradeComponentAdapter(components);
            listView.setAdapter(adapter);
        } else {
            adapter.setComponents(components);
            adapter.notifyDataSetChanged();
        }

        TradeComponent submitComponent = engine.getComponentByTag(ComponentTag.SUBMIT_ORDER, null);
        TradeComponent realPayComponent = engine.getComponentByTag(ComponentTag.REAL_PAY, null);

        // Float tips are shown only when the FLOATTIPS component exists and is a
        // FloatTipsComponent. Otherwise the view is hidden, including when a rebuild removes the
        // component.
        TradeComponent component = engine.getComponentByType(ComponentType.FLOATTIPS);
        if (component != null && component instanceof FloatTipsComponent) {
            floatTipsView.setComponent(component);
            floatTipsView.setVisibility(View.VISIBLE);
        } else {
            floatTipsView.setVisibility(View.GONE);
        }

        // The footer needs both the submit and real-pay components with the expected types; if
        // either is missing or of another type, the footer is hidden.
        if ((submitComponent instanceof SubmitOrderComponent) && (realPayComponent instanceof RealPayComponent)) {
            submitView.setComponent(realPayComponent);
            submitView.setSubmitOrderComponent((SubmitOrderComponent) submitComponent);
            submitView.setVisibility(View.VISIBLE);
        } else {
            submitView.setVisibility(View.GONE);
        }

        // If the installation address fragment is on top of the back stack, it gets the rebuilt
        // service address component so it matches the new data.
        Fragment fragment = getTopFragment();

        if ((fragment != null) && (fragment instanceof TMMbuyInstallationAddressFragment)) {
            ServiceAddressComponent serviceAddressComponent = getServiceAddressComponent();

            if (serviceAddressComponent != null) {
                ((TMMbuyInstallationAddressFragment) fragment).refresh(serviceAddressComponent);
            }

        }
    }

    /**
     * Only keys that are present change state; a missing or null entry leaves its flag unchanged.
     * Each flag that changes also records its own checkbox event.
     */
    private void toggle(HashMap<String, Object> parameters) {
        if (null != parameters) {
            Boolean isAgencyPay = (Boolean) parameters.get("agencyPay");
            if (isAgencyPay != null) {
                agencyPay = isAgencyPay;
                TMStaUtil.commitEvent("Checkbox-HelpPay", null);
            }
            Boolean isPointPay = (Boolean) parameters.get("tmallPoint");
            if (isPointPay != null){
                TMStaUtil.commitEvent("Checkbox-UsePoint", null);
                pointPay = isPointPay;
            }
        }
    }

    
    /**
     * Expects fragments to be added with the back-stack entry name as their tag. Returns null when
     * the back stack is empty or no fragment has that tag.
     */
    public Fragment getTopFragment() {

        Fragment topFragment = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry =
                    fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
            String name = backStackEntry.getName();
            topFragment = fm.findFragmentByTag(name);
        }

        return topFragment;
    }

    private void submit() {
        // The create "load" timer starts before validation, so validation time is counted. A null
        // validation result is treated the same as an invalid one.
        this.orderCreateTrackder.begin("load");

        TMStaUtil.commitEvent("Button-ConfirmPay", null);

        ValidateResult resultPair = engine.validate();

        if ((resultPair != null) && resultPair.isValid()) {
            this.orderTracker.trackComponents(true, engine);

            //请求提交订单
            requestCreateOrder();
        } else {
            // Falls back to a generic string when the result is null or has no message, so the
            // toast always has text.
            String validateError = resultPair == null
                                   ? null : resultPair.getErrorMsg();

            if (TextUtils.isEmpty(validateError)) {
                validateError =
                        context.getString(R.string.tm_str_order_confirm_validate_order_failed);
            }

            TMToast.makeText(context, validateError, Toast.LENGTH_LONG).show();

        }

    }

    private void requestCreateOrder() {
        // The URL is built from the engine's current component state; CreateOrderCallback handles
        // both success and error.
        String createOrderUrl = engine.buildCreateOrderRequest();
        TradeRequest.createOrder(this, createOrderUrl, new CreateOrderCallback());
    }

    /**
     * Missing-address codes offer to pick an address; every other code shows a message. For
     * example, "GENERIC_FAILURE" replaces any server text with the generic load-failure string and
     * opens a dialog that closes the activity.
     */
    private void processQueryOrderResult(String errorCode, String errorMsg) {
        if ("-1".equals(errorCode)
                || ORDER_ERROR_CODE.equals(errorCode)
                || DELIVERY_ADDRESS_ERROR.equals(errorCode)
                || NO_DELIVERY_ADDRESS.equals(errorCode)) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.tm_str_orderd_confirm_no_delivery_address);
            }

            handlerDeliveryInfo(errorMsg, MSG_PICKER_DELIVERY);
        } else {

            if (TextUtils.isEmpty(errorMsg) || ORDER_ERROR_GENERIC_FAILURE.equals(errorCode)) {
                errorMsg = context.getString(R.string.tm_str_order_confirm_get_order_failed);
            }

            // The check-code case only shows a toast and leaves the screen open.
            if (ORDER_ERROR_NEED_CHECKCODE.equals(errorCode)) {
                TMToast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            } else {
                showCommonDialog(errorMsg, true);
            }
        }
    }


    /**
     * The dialog cannot be cancelled, so the user must choose. Index 0 (OK) dismisses it and sends
     * msgType with no data; index 1 (cancel) closes the activity. The indexes follow the order of
     * the bt array.
     */
    private void handlerDeliveryInfo(String errorMsg, final int msgType) {
        hideProgressDialog();

        final String[] bt = {
            activity.getString(R.string.tm_str_ok), activity.getString(R.string.tm_str_cancel)
        };

        TMDialog.Builder builder = new TMDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        builder.setCancelable(false);
        builder.setMessage(errorMsg);
        builder.setButtons(bt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        dialog.dismiss();

                        sendMessage(msgType, null);
                        break;

                    case 1:
                        dialog.dismiss();

                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

        builder.create().show();

    }

    /**
     * Uses the web path only when the order is not a simple pay and has a wap URL. Otherwise it
     * calls the payment helper, whose result comes back to msgHandler as MSG_PURCHASE_PAY. Any
     * exception while starting payment becomes a toast instead of a crash.
     */
    private void callAlipayComponent(String orderDisplay, String payBatchId, String authToken,
            boolean simplePay, String orderWapUrl, long payPhaseId) {
        try {
            if (!simplePay && !TextUtils.isEmpty(orderWapUrl)) {
                sendMessage(MSG_ORDER_HELP_WAP_PAY, orderWapUrl);
            } else {
                AlipayHelper.PayParams paramaters = new AlipayHelper.PayParams();
                paramaters.orderId = orderDisplay;
                // A phase id of 0 or less means none was found, so the parameter stays unset.
                if (payPhaseId > 0) {
                    paramaters.payPhaseId = String.valueOf(payPhaseId);
                }
                paramaters.tradeId = payBatchId;
                paramaters.sign = authToken;
                // The helper is always called with simplePay true, whatever the response said,
                // because responses that are not simple pay but carry a wap URL already went to
                // the web path.
                paramaters.simplePay = true; // simple 标志
                AlipayHelper.pay(activity, msgHandler, paramaters, MSG_PURCHASE_PAY);
            }
        } catch (final Exception e) {
            TMToast.makeTextRes(activity, R.string.pay_remote_call_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records a statistics event named after any non-empty error code, then tells the user.
     */
    private void processCreateOrderResult(String errorCode, String desc) {
        Logger.info("TMALL", String.format("code:%s, msg:%s", errorCode, desc));

        if (!TextUtils.isEmpty(errorCode)) {
            TMStaUtil.commitEvent("serverSubmit_error_" + errorCode, null);
        }

        // After this line desc is never empty, so the startsWith check below never sees null.
        if (TextUtils.isEmpty(desc) || (errorCode == null) || errorCode.equals("CreateCartOrderError")) {
            desc = context.getString(R.string.tm_str_order_confirm_submit_order_failed);
        }

        // finished decides whether confirming the dialog closes the activity. It stays true except
        // for the three service-selection codes, which leave the user on the page to fix the
        // choice.
        boolean finished = true;

        // Example: code "-1" with a message that begins with the no-service-chosen text shows a
        // tip toast and closes the screen without a dialog.
        if ("-1".equals(errorCode)
                && desc.startsWith(context.getString(R.string.tm_str_order_confirm_submit_no_service_choose))) {
            TMToast.makeTextRes(context, R.string.tm_str_order_confirm_submit_no_service_choose_tips, Toast.LENGTH_LONG).show();

            activity.finish();
        } else {

            // 商品服务没有选地址情况不finish
            if ("SELECTED_SERVICE_NOT_SELECTED_ADDRESS".equals(errorCode)
                    || "SERVICE_NOT_SELECT_ERROR".equals(errorCode) || "SELECTED_SERVICE_NOTUSE".equals(errorCode)) {
                finished = false;
            }

            showCommonDialog(desc, finished);
        }
    }


    /**
     * Partial success: the single yes button continues to payment with the same response fields
     * and phase id that a full success would use.
     */
    private void showPartSuccessDialog(final CreateOrderResponse lastResponse, final long payPhaseId) {

        DialogHelper.showResDialog(activity, R.string.app_name, R.string.tm_mbuy_order_part_success,
                new DialogHelper.OnButtonClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog) {
                        callAlipayComponent(lastResponse.getOrderId(),
                                            lastResponse.getTradeId(),
                                            lastResponse.getSignStr(),
                                            lastResponse.isSimplePay(),
                                            lastResponse.getNextUrl(),
                                            payPhaseId);
                    }
                }, new int[]{R.string.tm_mbuy_dialog_yes});

    }

    /**
     * A single-button dialog. When finished is true, confirming it closes the activity; otherwise
     * it only dismisses.
     */
    private void showCommonDialog(String errorMsg, final boolean finished) {
        final String title = activity.getString(R.string.app_name);
        final String[] bt = {
            activity.getString(R.string.tm_str_ok)
        };


        DialogHelper.showDialog(activity, title, errorMsg,
                new DialogHelper.OnButtonClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog) {
                        if (finished) {
                            activity.finish();
                        }
                    }
                },
                bt);
    }

    /**
     * Messages that arrive after the activity is destroyed are ignored. Only payment results are
     * handled here.
     */
    public void handleMessage(Message msg) {
        if ((activity != null) && !activity.isDestroy()) {
            switch (msg.what) {
                case MSG_PURCHASE_PAY:
                    processPayResult(msg);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Codes 6001 and 9000 go straight to the result, and any other code shows a failure toast
     * first. Every path sets RESULT_OK and finishes the activity.
     */
    protected void processPayResult(Message msg) {
        switch (msg.arg1) {
            case 6001 :
            case 9000 :
                sendOrderResult(Activity.RESULT_OK);
                
                break;
            default :
                TMToast.makeTypedText(activity, 1, R.string.tm_mbuy_call_alipay_sdk_failed, 1).show();
                sendOrderResult(Activity.RESULT_OK);
                break;
        }
    }

    private void sendOrderResult(int result) {
        if (activity != null) {
            activity.setResult(result);
            activity.finish();
        }
    }

    /**
     * Default no-op callbacks; subclasses override only what they need.
     */
    class BaseCallback<T extends TradeResponse> implements RequestCallback<T> {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T response) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError(String errorCode, String errorMessage, T response) {
        }

        @Override
        public boolean checkActive(T response) {
            // Hides the progress dialog and reports whether the activity still exists; the
            // subclasses stop their request timers before calling this.
            hideProgressDialog();
            return (activity != null) && !activity.isDestroy();
        }

        /**
         * On session timeout it asks for login through MSG_NEED_LOGIN and also tells the user with
         * a long toast.
         */
        @Override
        public void onSessionExpired(T response) {
            sendMessage(MSG_NEED_LOGIN, null);
            TMToast.makeTextRes(context, R.string.tm_str_session_timeout_to_login, Toast.LENGTH_LONG).show();
        }
    }
    
    class QueryOrderCallback extends BaseCallback<QueryOrderResponse> {
        @Override
        public void onStart() {
            // The request timer starts before the progress dialog is shown.
            orderTracker.begin("RequestTime");

            showProgressDialog();
        }

        @Override
        public boolean checkActive(QueryOrderResponse response) {
            // The timer stops before BaseCallback.checkActive, so the request time is recorded
            // even when the activity is already gone.
            orderTracker.end("RequestTime");
            return super.checkActive(response);
        }

        @Override
        public void onSuccess(QueryOrderResponse response) {
            // RenderTime covers parsing and redrawing; end returns the tracker, so the same call
            // then ends "load".
            orderTracker.begin("RenderTime");
            rebuildUI(response.getData(), true);
            orderTracker.end("RenderTime").end("load");
        }

        @Override
        public void onError(String errorCode, String errorMessage, QueryOrderResponse response) {
            super.onError(errorCode, errorMessage, response);
            processQueryOrderResult(errorCode, errorMessage);
        }
    }

    class CreateOrderCallback extends BaseCallback<CreateOrderResponse> {
        @Override
        public void onStart() {
            // Same pattern as the query callback, using the create tracker.
            showProgressDialog();
            orderCreateTrackder.begin("RequestTime");
        }

        @Override
        public boolean checkActive(CreateOrderResponse response) {
            orderCreateTrackder.end("RequestTime");
            return super.checkActive(response);
        }

        @Override
        public void onSuccess(CreateOrderResponse response) {
            // Ends the "load" timer that submit() started.
            orderCreateTrackder.end("load");

            // Without an engine context the components cannot be tracked, so it shows a
            // pay-failure toast and closes.
            if ((engine == null) || (engine.getContext() == null)) {
                TMToast.makeTextRes(activity, R.string.tm_str_order_pay_failed, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }

            List<TradeComponent> components = engine.getContext().getComponents();

            orderTracker.trackCreateOrder(response, TMOrderMbuyModel.this, components);

            //if submit success refresh server account
            activity.getAccountManager().refreshAccount(1, null);

            // Agency pay with a next URL goes to the web pay page and skips the phase-id parsing
            // entirely.
            if (agencyPay && !TextUtils.isEmpty(response.getNextUrl())) {
                sendMessage(MSG_ORDER_HELP_WAP_PAY, response.getNextUrl());
            } else {
                // payPhaseId stays 0 when the next URL is missing or unparsable, or has no
                // pay_phase_id, because parseLong of null throws. For example, a next URL
                // containing "pay_phase_id=42" yields 42.
                long payPhaseId = 0;
                try {
                    String phase =
                            Uri.parse(response.getNextUrl()).getQueryParameter("pay_phase_id");
                    payPhaseId = Long.parseLong(phase);
                } catch (Exception err) {
                    Logger.error("TMOrderMbuyModel", err.getMessage());
                }
                // On partial success the user is asked first; on full success payment starts
                // straight away.
                if (response.isPartSuccess()) {
                    showPartSuccessDialog(response, payPhaseId);
                } else {
                    callAlipayComponent(response.getOrderId(), response.getTradeId(), response.getSignStr(), response.isSimplePay(), response.getNextUrl(),payPhaseId);
                }
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage, CreateOrderResponse response) {
            // The base onError is skipped here, and every error goes to processCreateOrderResult.
            processCreateOrderResult(errorCode, errorMessage);
        }
    }
    
    class RebuildCallback extends BaseCallback<AdjustOrderResponse> {
        @Override
        public void onStart() {
            // Handles the adjust request sent by respondToLinkage.
            super.onStart();
            showProgressDialog();
        }

        @Override
        public void onSuccess(AdjustOrderResponse response) {
            // isFirst is false, so component tracking is skipped and the installment warning also
            // requires the earlier checked state.
            rebuildUI(response.getData(), false);
        }

        @Override
        public void onError(String errorCode, String errorMessage, AdjustOrderResponse response) {
            String message = null;

            // Without an engine context there is nothing to roll back to, so it shows a toast and
            // closes.
            if ((engine == null) || (engine.getContext() == null)) {
                TMToast.makeTextRes(activity, R.string.tm_str_order_rebuild_order, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            
            // rollback restores the engine's state from before the adjust; the list redraws only
            // when rollback reports that it did something.
            if(engine.rollback()) {
                adapter.notifyDataSetChanged();
            }
            
            // This code concerns the trigger component on the client side, so it is only logged.
            // Any other error shows a toast with the server text or a generic fallback.
            if (ERROR_ASYNC_LINKAGE.equalsIgnoreCase(errorCode)) {
                Logger.error("TMALL",
                        "error: ASYNC_LINKAGE_OUTPUT_COMPONENT_EMPTY, please trace trigger component before send adjust request");
            } else {
                message = TextUtils.isEmpty(errorMessage)
                          ? context.getString(R.string.tm_str_order_confirm_modify_order_failed)
                          : errorMessage;

                TMToast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    
    /**
     * Creates a new loading dialog on each call.
     */
    protected void showProgressDialog() {

        mLoadingView = new LoadingDialog(activity);
        // Cancelling the loading dialog, for example with back, closes the activity, so leaving
        // during a request leaves the screen.
        mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        });

        mLoadingView.show();
    }

    /**
     * Clears the reference after dismissing, so a second call does nothing.
     */
    protected void hideProgressDialog() {
        if ((mLoadingView != null) && mLoadingView.isShowing()) {
            mLoadingView.dismiss();
            mLoadingView = null;
        }
    }

    /**
     * Works as a toggle: if the popup is already showing, it is dismissed and nothing else
     * happens. Otherwise a full-screen dim window and the popup are built again, the tip texts are
     * filled from the SubmitOrderComponent, and both are shown at the bottom of the content view.
     */
    private void showYushouPopup(TradeComponent component) {
        if ((component == null) || !(component instanceof SubmitOrderComponent)) {
            return;
        }

        final SubmitOrderComponent submitOrderComponent = (SubmitOrderComponent) component;

        if ((yushouWindow != null) && yushouWindow.isShowing()) {
            yushouWindow.dismiss();
            return;
        } else {
            // 背景色
            View bgView = new View(activity);
            bgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            bgView.setBackgroundColor(0xCF000000);
            dimWindow = new PopupWindow(bgView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            dimWindow.setAnimationStyle(R.style.purchase_ani_window_fade_in);

            View view = LayoutInflater.from(activity).inflate(R.layout.tm_mbuy_view_yushou, null);

            Button confirmBtn = (Button) view.findViewById(R.id.confirm);
            Button cancelBtn = (Button) view.findViewById(R.id.cancel);
            tipsMore = (TextView) view.findViewById(R.id.tips_more);
            tipsMsg = (TextView) view.findViewById(R.id.tips_msg);

            // Every click closes the popup, and the dismiss listener then closes the dim window.
            // Confirm dispatches Submit through TradeContext, which comes back to onAction and
            // runs submit(); the tips link sends the component's tips URL as MSG_OPEN_URL.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.confirm) {
                        tradeContext.dispatch(TMTradeAction.Submit, null, null);
                    } else if (v.getId() == R.id.cancel) {
                        // pass
                    } else if (v.getId() == R.id.tips_more) {
                        String detailUrl = submitOrderComponent.getTipsUrl();
                        sendMessage(MSG_OPEN_URL, detailUrl);
                    }

                    yushouWindow.dismiss();
                }
            };

            confirmBtn.setOnClickListener(clickListener);
            cancelBtn.setOnClickListener(clickListener);
            tipsMore.setOnClickListener(clickListener);

            yushouWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            yushouWindow.setFocusable(true);
            yushouWindow.setBackgroundDrawable(new BitmapDrawable());
            yushouWindow.setAnimationStyle(R.style.YushouAnimationPreview);
            // Ties the dim window's lifetime to the popup, so any way the popup closes also
            // removes the dim.
            yushouWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dimWindow.dismiss();
                }
            });
        }

        // Empty tip texts hide their views, so stale text from an earlier build never shows.
        if (!TextUtils.isEmpty(submitOrderComponent.getTipsMsg())) {
            tipsMsg.setVisibility(View.VISIBLE);
            tipsMsg.setText(submitOrderComponent.getTipsMsg());
        } else {
            tipsMsg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(submitOrderComponent.getTipsMore())) {
            tipsMore.setVisibility(View.VISIBLE);
            tipsMore.setText(submitOrderComponent.getTipsMore());
        } else {
            tipsMore.setVisibility(View.GONE);
        }

        // The dim window is shown first, then the popup at the same anchor and gravity.
        dimWindow.showAtLocation(activity.getWindow().getDecorView().findViewById(
                android.R.id.content), Gravity.BOTTOM, 0, 0);
        yushouWindow.showAtLocation(
                activity.getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);

    }

    /**
     * True once at least one response has been parsed.
     */
    public boolean hasLoaded() {
        return hasLoaded;
    }

    public BuyEngine getBuyEngine() {
        return engine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        hideProgressDialog();
        mLoadingView = null;

        // Detaches from TradeContext so that later actions do not reach this destroyed model.
        if (tradeContext != null) {
            tradeContext.setActionListener(null);
            tradeContext = null;
        }

        submitView = null;

        // 清理以engine token为前缀的sharedpreference
        SharedPreferences sharedPreferences = activity.getSharedPreferences("com.tmall.wireless_preference", Context.MODE_PRIVATE);
        // Collects the matching keys first and removes them afterwards. For example, token "ab12"
        // removes "ab12_x" but not "ab123_x", because of the "_" after the prefix.
        Map<String, ?> map = sharedPreferences.getAll();
        if (null!=map) {
            List<String> lists = new ArrayList<String>();
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(engine.getToken()+"_")) {
                    lists.add(key);
                }
            }
            for (String removeKey : lists ) {
                // Each key is removed with its own asynchronous apply.
                sharedPreferences.edit().remove(removeKey).apply();;
            }
        }
    }

}
