/*
 * Serves as the abstract base fragment for order screens, joining an order presenter, a rendering
 * delegate and an event center under a namespace that subclasses supply. The constructor sets up
 * global registries, the presenter and the delegate. Lifecycle callbacks then draw into the
 * activity's action bar and register presenter-backed event handlers on resume, and tear both down
 * on pause, detach and destroy. Navigation goes through Navigator2 with request codes, and
 * onActivityResult uses those codes to decide when the presenter refreshes. Cancel-reason dialogs,
 * event dispatch with analytics, a loading dialog and JSON-to-pay-result parsing are the shared
 * helpers that list and detail subclasses rely on.
 */
package com.tmall.wireless.ordermanager.common;

import unnamed.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.template.BasicInfo;
import com.tmall.wireless.ordermanager.list.TMOrderListFragment;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.trade.ui.service.ServiceDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder;
import unnamed.CellRegistry;
import unnamed.EventCenter;
import unnamed.EventRegistry;
import unnamed.ItemIndexEventHandler;
import unnamed.LoadingDialog3;
import unnamed.MainOrderEventHandler;
import unnamed.Navigator2;
import unnamed.OrderFragmentDelegate;
import unnamed.OrderPresenter;
import unnamed.ResourceIds5;
import unnamed.ServiceIdEventHandler;
import unnamed.SpmUtils;
import unnamed.ActionTextProvider;
import unnamed.TradeDefaultConfig;
import unnamed.TradeManager;
import unnamed.TradeTrackers;
import unnamed.ViewRenderer;
import unnamed.WebOpenEventHandler;

public abstract class TMOrderFragment extends Fragment implements TMOrderAction.ActionListener, OrderPresenter.PresenterView {

    /**
     * Used by goToActivity; a return with this code refreshes only when the result is
     * Activity.RESULT_OK.
     */
    private static final int REQUEST_CODE_EVENT = 4096;
    public static final int REQUEST_CODE_REFRESH_WEB   = 4097; // 刷新web的RequestCode
    public static final int REQUEST_CODE_H5_RET_REFRESH= 4098; // 由H5返回刷新的RequestCode
    public static final int REQUEST_CODE_HALF_SCREEN_WEBVIEW= 4099; // 弹出半屏webview

    private static final String TAG = "TMOrderFragment";
    /**
     * Replaced on each showTmallLoadingDialog call and cleared once hidden, so at most one dialog
     * is tracked at a time.
     */
    private LoadingDialog3 mLoadingView;
    public OrderPresenter mOrderPresenter;
    /**
     * Attached to this fragment in the constructor and set to null in onDestroy, which is why
     * every later use checks it for null first.
     */
    protected OrderFragmentDelegate mOrderViewPlusSupport;
    /** The namespace onResume registered its handlers under, for onPause to unregister from. */
    protected String registeredNamespace;

    public TMOrderFragment(){
        // The constructor runs before any subclass field initializers, so
        // createOrderPresenterDelegate cannot rely on the subclass's own fields.
        EventRegistry.register(new Class[]{ActionTextProvider.class, TradeDefaultConfig.class});
        TradeManager.getInstance().onEnter();
        CellRegistry.registerCells(AppContextHolder.getContext());
        mOrderPresenter = createOrderPresenterDelegate();
        mOrderViewPlusSupport = new OrderFragmentDelegate();
        mOrderViewPlusSupport.attachFragment(this);
    }

    /**
     * Each call builds a new adapter bound to the current namespace and registers the shared
     * delegate as its ViewRenderer.
     */
    public OrderListAdapter getOrderListAdapter(){
        //可以在外面进行定制化,替换掉默认的adapter
        OrderListAdapter adapter = TradeManager.getInstance().createAdapter(getActivity(), getOrderEventCenterNamespace());
        adapter.register(ViewRenderer.class, mOrderViewPlusSupport);
        return adapter;
    }

    /**
     * 由子类创建订单Presenter
     */
    abstract public OrderPresenter createOrderPresenterDelegate();

    abstract public String getOrderEventCenterNamespace();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Renders the cart entry as soon as the fragment has an activity, because getActionBarView
        // finds nothing without one.
        addCartViewOnActionBar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(getActionBarView() instanceof ViewGroup && mOrderViewPlusSupport != null){
            // Unbinds under the same "action_bar_container" key that addCartViewOnActionBar
            // rendered with.
            mOrderViewPlusSupport.unbindComponent((ViewGroup)getActionBarView(),"action_bar_container", new JSONObject());
        }
    }
    public void requestVPScript(String vpId, String url){
        if(mOrderViewPlusSupport != null){
            mOrderViewPlusSupport.loadTemplate(vpId, url);
        }
    }

    /**
     * 在actionbar上增加购物车的入口
     */
    public void addCartViewOnActionBar(){
        if(getActionBarView() instanceof ViewGroup && mOrderViewPlusSupport != null){
            mOrderViewPlusSupport.renderInto((ViewGroup) getActionBarView(), "action_bar_container", new JSONObject());
        }
    }

    public View getActionBarView(){
        View actionBarView = null;
        // Returns null when there is no activity, window or resources, so callers must check the
        // result's type before using it.
        if(getActivity() != null && getActivity().getWindow() != null && getResources() != null) {
            Window window = getActivity().getWindow();
            View v = window.getDecorView();
            // Looks up the framework's own action bar container id in the "android" package, not
            // an app resource.
            int resId = getResources().getIdentifier("action_bar_container", "id", "android");
            actionBarView = v.findViewById(resId);
        }
        return actionBarView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mOrderPresenter.onShow();
        // Saved so that onPause unregisters from the same event center this call registered with.
        registeredNamespace = getOrderEventCenterNamespace();
        EventCenter eventCenter = TradeManager.getInstance().createEventHandler(registeredNamespace);
        // Event ids 8, 10, 7 and 11 each map to a handler that forwards to the presenter; onPause
        // removes them by the same ids.
        eventCenter.register(8, new ItemIndexEventHandler(mOrderPresenter));
        eventCenter.register(10, new WebOpenEventHandler(mOrderPresenter));
        eventCenter.register(7, new ServiceIdEventHandler(mOrderPresenter));
        eventCenter.register(11,new MainOrderEventHandler(mOrderPresenter));
    }

    @Override
    public void onPause() {
        super.onPause();
        mOrderPresenter.onHide();
        EventCenter eventCenter = TradeManager.getInstance().createEventHandler(registeredNamespace);
        eventCenter.unregister(6);
        eventCenter.unregister(8);
        eventCenter.unregister(10);
        eventCenter.unregister(7);
        eventCenter.unregister(11);
    }

    /**
     * Order Action 的回调
     */
    @Override
    public void onAction(TMOrderAction.TMOperateAction action, HashMap<String, Object> params) {
        // Only REFRESH redraws locally, but every action is still passed to commitActionUT.
        switch (action) {
            case REFRESH:
                notifyDataSetChanged();
                break;

            default:
                break;
        }
        commitActionUT(action, params);
    }

    @Override
    public void setPageName(String name) {
        // The title stays unchanged when the name is empty or the activity has no action bar.
        if (getActivity() != null && getActivity().getActionBar() != null && !TextUtils.isEmpty(name)) {
            getActivity().getActionBar().setTitle(name);
        }
    }

    @Override
    public void startWebActivity(String url, boolean isNeedRefresh) {
        if (TextUtils.isEmpty(url)) {
            AnalyticsTracker.e("trademanager", TAG, "null url");
            return;
        }

        int requestCode;
        // The choice of code controls refresh on return: REQUEST_CODE_REFRESH_WEB refreshes on any
        // result, and REQUEST_CODE_H5_RET_REFRESH refreshes only when the result code is 1.
        if (isNeedRefresh) {
            requestCode = REQUEST_CODE_REFRESH_WEB;
        } else {
            requestCode = REQUEST_CODE_H5_RET_REFRESH;
        }

        Navigator2.from(this).forUrl(url).forResult(requestCode).open();
    }

    @Override
    public String getEventNamespace() {
        return getOrderEventCenterNamespace();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void goToActivity(BasicInfo eventInfo, String routeUrl) {
        // List and detail screens tag the route with different SPM values, "7766871"/"OrderList"
        // versus "7766874"/"OrderDetail".
        if (this instanceof TMOrderListFragment) {
            routeUrl = SpmUtils.appendScmSpm(routeUrl, null, "7766871", "OrderList", String.valueOf(3));
        } else {
            routeUrl = SpmUtils.appendScmSpm(routeUrl, null, "7766874", "OrderDetail", String.valueOf(3));
        }
        Navigator2.from(this).forUrl(routeUrl).forResult(REQUEST_CODE_EVENT).open();
    }

    @Override
    public void setActionResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
        }
    }

    /**
     * 因为是通过startActivityForResult方式打开的item或web界面，所以存在从web页面和item页面返回，需要request_code和result_code做一些校验逻辑
     * 然后触发刷新逻辑
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, requestCode 4098 with resultCode 1 refreshes, 4098 with RESULT_OK (-1) does
        // not, and 4097 refreshes whatever the result.
        if ((requestCode == REQUEST_CODE_EVENT && resultCode == Activity.RESULT_OK) ||
                (requestCode == REQUEST_CODE_REFRESH_WEB) ||
                (requestCode == REQUEST_CODE_H5_RET_REFRESH && resultCode == 1)) {
            mOrderPresenter.refresh();
        }
        // The result code is passed on to the host activity whether or not a refresh happened.
        setActionResult(resultCode);
    }

    @Override
    public void cancelOrder(BasicInfo eventInfo, Map<String, Object> params) {
        // Returns without a dialog unless "reasons" is a JSONArray of objects that carry "value"
        // and "key".
        Object object = params.get("reasons");
        if (object == null || !(object instanceof JSONArray)) {
            return;
        }
        JSONArray array = (JSONArray)object;
        String[] items = new String[array.size()];
        final String[] itemsKey = new String[array.size()];
        // An element that is not a JSON object, or that fails to parse, leaves a null label and a
        // null key at that index, so both arrays keep the same positions.
        for (int index = 0; index < array.size(); ++index) {
            try {
                JSONObject tmpObject = array.getJSONObject(index);
                if (tmpObject != null) {
                    items[index] = tmpObject.getString("value");
                    itemsKey[index] = tmpObject.getString("key");
                }
            } catch (Exception e) {
                //入参并非JSON格式数据 无效数据。
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tm_orderlist_str_cancel_order_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {
                        // The dialog's click index matches the array position, so a tap on
                        // items[2] sends itemsKey[2] as reasonId.
                        String key = itemsKey[index];
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("reasonId", key);
                        Map<String, Object> eventParams = new HashMap<String, Object>();
                        eventParams.put("event_info", eventInfo);
                        eventParams.put("storage_component", params.get("storage_component"));
                        // The chosen reason goes out as extra event data in the form
                        // {"reasonId":key}, together with the original event info and storage
                        // component.
                        triggerEvent(eventParams, jsonObject.toJSONString());
                    }
                });

        builder.create().show();
    }
    private void triggerEvent(Map<String, Object> params) {
        // The null extra data lets callers without extra information share the same dispatch path.
        triggerEvent(params, null);//对于无扩展信息的，定义为null，方法统一
    }

    public void triggerEvent(Map<String, Object> params, String eventdata) {
        BasicInfo eventInfo = (BasicInfo)params.get("event_info");
        // The index stays -1 when "item_index" is absent; when present, it must hold an Integer or
        // the cast fails.
        int index = -1;
        if (params.containsKey("item_index")) {
            index = (Integer)params.get("item_index");
        }
        StorageComponent module = (StorageComponent) params.get("storage_component");
        // 没有事件信息时，根据event_id构造
        if (eventInfo == null) {
            String eventId = (String)params.get("event_id");
            eventInfo = new BasicInfo();
            eventInfo.eventId = eventId;
        }

        mOrderPresenter.dispatchEventWithExtra(eventInfo, module, eventdata, index);

        // "isB" is added only for B2C modules, and commitOrderActionUT checks only whether the key
        // is present.
        if (module != null && module.isB2C()) {
            params.put("isB", module.isB2C());
        }

        commitOrderActionUT(eventInfo, params);
    }

    protected void commitOrderActionUT(BasicInfo eventInfo, Map<String, Object> params) {
        if (eventInfo == null) {
            return;
        }

        String strCode = eventInfo.code;
        // A null code falls back to "openorder" only for the "item_orderNative" event; any other
        // event with no code is not logged.
        if (strCode == null && "item_orderNative".equals(eventInfo.eventId)) {
            strCode = "openorder";
        }

        if (strCode == null) {
            return;
        }

        StorageComponent module = (StorageComponent) params.get("storage_component");
        String strMainOrderID = "";
        if (module != null) {
            strMainOrderID = module.getMainOrderId();
        }
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("orderId", strMainOrderID);
        // For example, code "openorder" on a non-B2C order is logged as "openorder_c" with that
        // order's main order id, or "" when there is no storage component.
        TradeTrackers.tradeManagerLogger.commitEvent("event_control", String.format("%s_%s", strCode, params.containsKey("isB")?"b":"c"), mapParam);
    }

    public void showTmallLoadingDialog(){
        mLoadingView = new LoadingDialog3(getActivity());
        // Cancelling the loading dialog finishes the whole activity, not just the dialog.
        mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 取消加载时，直接关闭当前Activity
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mLoadingView.show();
    }

    public void hideTmallLoadingDialog(){
        // The reference is cleared only after a dialog that is still showing is dismissed.
        if(mLoadingView != null && mLoadingView.isShowing()){
            mLoadingView.dismiss();
            mLoadingView = null;
        }
    }

    public interface ServiceDetailCallback {
        void showServiceDetail(String serviceIds);
    }

    @Override
    public void showServiceDetail(String serviceIds) {
        // 如果是ServiceDetail活动环境，则直接展示serviceDetail
        if (getActivity() instanceof ServiceDetailCallback && !TextUtils.isEmpty(serviceIds)) {
            ((ServiceDetailCallback)getActivity()).showServiceDetail(serviceIds);
        }
    }

    public abstract void commitActionUT(TMOrderAction.TMOperateAction action, HashMap<String, Object> params);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is hidden and the delegate detached before TradeManager.onExit, which
        // pairs with the onEnter call in the constructor.
        hideTmallLoadingDialog();
        mLoadingView = null;
        if(mOrderViewPlusSupport != null){
            mOrderViewPlusSupport.detachFragment();
            mOrderViewPlusSupport = null;
        }
        TradeManager.getInstance().onExit();
    }

    public abstract void notifyDataSetChanged();


    public void pay(String paramStr) {
        // buildDoPayResult returns an object even when parsing fails, so the presenter receives a
        // result whenever this method is called.
        DoPayResult result = buildDoPayResult(paramStr);
        if (result != null) {
            mOrderPresenter.showPayResult(result);
        }
    }

    private DoPayResult buildDoPayResult(String paramStr) {
        // When parsing throws or yields null, the result is returned with none of its fields set
        // by this method.
        DoPayResult result = new DoPayResult();
        try {
            JSONObject jsonObject = JSON.parseObject(paramStr);
            if (jsonObject != null) {
                // Each id list holds exactly one entry, taken from "alipayOrderId" and
                // "bizOrderId".
                result.orderOutIds = new ArrayList<>(1);
                result.orderOutIds.add(jsonObject.getString("alipayOrderId"));
                result.orderIds = new ArrayList<>(1);
                result.orderIds.add(jsonObject.getString("bizOrderId"));
                result.canPay = true;
                // getBooleanValue gives false when "secrityPay" or "simplePay" is missing.
                result.securityPay = jsonObject.getBooleanValue("secrityPay");
                result.alipayUrl = jsonObject.getString("nextUrl");
                result.simplePay = jsonObject.getBooleanValue("simplePay");
                result.signStr = jsonObject.getString("signStr");
                result.backUrl = jsonObject.getString("backUrl");
                result.unSuccessUrl = jsonObject.getString("unSuccessUrl");
                result.payType = jsonObject.getString("payType");
            }
        } catch (Exception e) {
        }
        return result;
    }

    public boolean alive() {
        // True only while the fragment is added and is neither detached nor being removed.
        return isAdded() && (!isDetached()) && (!isRemoving());
    }

}
