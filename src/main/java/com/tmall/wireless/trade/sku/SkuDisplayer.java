/*
 * Shows a SKU-selection panel for one item over a host activity and acts on the choice the user
 * makes there. The constructor resolves user-facing messages, merges defaults into the shared
 * extraParams map, and installs the process-wide detail-library adapters if they are missing.
 * show() attaches a SkuPageFragment, queries item detail asynchronously, and on a usable result
 * hands a DetailModel to the fragment. Fragment events flow back through OutsideNotifyListener to
 * add-to-cart, update-SKU, close, or an area change that re-queries detail. skuCallback receives
 * every loading, message and error notification.
 */
package com.tmall.wireless.trade.sku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.taodetail.base.adapter.core.INavAdapter;
import com.alibaba.taodetail.base.adapter.core.IShareAdapter;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.biz.api5.DetailApiEngine;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.model.DetailModel;
import com.taobao.tao.sku.SkuFragment;
import com.taobao.tao.sku.SkuPageFragment;
import com.taobao.wireless.detail.DetailConfig;
import com.tmall.wireless.common.core.ITMConfigurationManager;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DetailEnvironment;
import unnamed.DetailEnvironmentManager;
import unnamed.SkuEventListener;
import unnamed.SkuSelection;
import unnamed.AgentFactory;
import unnamed.CartAgent;
import unnamed.AppServices;
import unnamed.R;
import unnamed.SkuAction;
import unnamed.SkuDisplayCallback;
import unnamed.SkuActionParams;
import unnamed.DetailAdapterManager;
import unnamed.Navigator2;

/**
 * Usage:
 * new SkuDisplayer.Builder(this).withItemId("1").withDisplayType(ADD_CART).build().show()
 */
public class SkuDisplayer {

    private final FragmentActivity activity;
    private final Map<String, String> extraParams;
    private final String itemId;
    private final String skuId;
    private final String areaId;
    private final DisplayType displayType;
    private final SkuAction addCartAction;
    private final SkuAction updateSkuAction;
    private final SkuDisplayCallback skuCallback;
    private final String successMessage;
    private final String failMessage;
    private final String notSupportedMessage;
    /**
     * Mutable panel state: the fragment is created on the first show() and reused afterwards; the
     * model is built from the first detail result and reset on later ones; skuShowing is set in
     * showDetail and cleared in hide.
     */
    private SkuFragment skuFragment;
    private DetailModel detailModel;
    private boolean skuShowing;

    /**
     * Passed to any custom SkuAction. Success closes the panel, while failure leaves it open and
     * shows nothing.
     */
    private SkuAction.Listener skuActionListener = new SkuAction.Listener() {
        @Override
        public void onSuccess() {
            hide();
        }

        @Override
        public void onFail() {
        }
    };

    /**
     * Order matters: displayType and activity must be assigned before the resolve calls, because
     * the calls read them to pick string resources. extraParams must be assigned before
     * fillDefaultParams writes into it.
     */
    public SkuDisplayer(Builder builder) {
        this.activity = builder.activity;
        this.itemId = builder.itemId;
        this.skuId = builder.skuId;
        this.areaId = builder.areaId;
        this.displayType = builder.displayType;
        this.successMessage = resolveSuccessMessage(builder.successMessage);
        this.failMessage = resolveFailMessage(builder.failMessage);
        this.notSupportedMessage = resolveNotSupportedMessage();
        this.addCartAction = builder.addCartAction;
        this.updateSkuAction = builder.updateSkuAction;
        // Falls back to a default callback so every later skuCallback call has a non-null target.
        this.skuCallback = builder.callback != null ? builder.callback : new SkuDisplayCallback.DefaultCallback();
        // A caller-supplied map is used as is and is mutated by fillDefaultParams, so the caller
        // sees the added keys.
        this.extraParams = builder.extraParams != null ? builder.extraParams : new HashMap<String, String>();

        fillDefaultParams();

        initAdapters();
    }

    /**
     * A null or empty message falls back to a resource chosen by display type: UPDATE_SKU uses the
     * update-SKU string, and any other type uses the add-cart string.
     */
    private String resolveSuccessMessage(String successMsg) {
        if (TextUtils.isEmpty(successMsg)) {
            int resId = displayType == DisplayType.UPDATE_SKU ? R.string.tm_trade_update_sku_success : R.string.tm_trade_add_cart_success;
            successMsg = activity.getResources().getString(resId);
        }
        return successMsg;
    }

    private String resolveFailMessage(String failMsg) {
        if (TextUtils.isEmpty(failMsg)) {
            int resId = displayType == DisplayType.UPDATE_SKU ? R.string.tm_trade_update_sku_fail : R.string.tm_trade_add_cart_fail;
            failMsg = activity.getResources().getString(resId);
        }
        return failMsg;
    }

    /**
     * This message has no builder override; it always comes from resources.
     */
    private String resolveNotSupportedMessage() {
        int resId = displayType == DisplayType.UPDATE_SKU ? R.string.tm_trade_update_sku_not_supported : R.string.tm_trade_add_cart_not_supported;
        return activity.getResources().getString(resId);
    }

    /**
     * DetailAdapterManager holds process-wide static state. Setup runs when the manager is not
     * marked initialized, or when its app adapter or that adapter's Application is null. It ends
     * by marking the manager initialized, so later SkuDisplayers skip it.
     */
    private void initAdapters() {
        if (!DetailAdapterManager.isInitialized() || DetailAdapterManager.getAppAdapter() == null || DetailAdapterManager.getAppAdapter().getApplication() == null) {
            ITMConfigurationManager manager = AppServices.getInstance().getConfigurationManager();
            DetailConfig.ttid = manager.getTtid();
            DetailAdapterManager.setAppAdapter(new TaobaoAppAdapterImpl());
            DetailAdapterManager.setActivityAdapter(new TaobaoActivityAdapter());
            DetailAdapterManager.setNavAdapter(new INavAdapter() {
                public void navigateTo(Context context, String uriPure, Bundle bundle) {
                    // Navigation is dropped silently for a null context or empty URI, and extras
                    // are attached only when a bundle is supplied.
                    if (context != null && !TextUtils.isEmpty(uriPure)) {
                        if (bundle == null) {
                            Navigator2.from(context).toUri(uriPure).start();
                        } else {
                            Navigator2.from(context).withExtras(bundle).toUri(uriPure).start();
                        }
                    }
                }
            });
            // Share and clipboard requests from the detail library are accepted and ignored.
            DetailAdapterManager.setShareAdapter(new IShareAdapter() {
                public void shareItem(Activity activity, String url, String pictUrl, String title, String message) {
                }

                public void copyToClipBoard(Context content, String itemUrl, String title) {

                }
            });
            DetailEnvironmentManager.setEnvironment(new DetailEnvironment(1));
            DetailAdapterManager.setInitialized(true);
        }
    }

    /**
     * False before the first show(). Afterwards it is true if either this class's own flag or the
     * fragment's own state says the panel is visible.
     */
    public boolean isShowing() {
        return skuFragment != null && (skuShowing || skuFragment.isFragmentShowing());
    }

    public void hide() {
        if (!isShowing()) {
            return;
        }

        // The flag is cleared before the fragment hides; isShowing still consults the fragment's
        // own state.
        skuShowing = false;
        skuFragment.hide();
    }

    /**
     * Returns the fragment's back-key result while the panel is showing, so the host can skip its
     * own back handling. False means the key was not consumed.
     */
    public boolean onBackPressed() {
        if (isShowing()) {
            return skuFragment.onBackKeyDown();
        }
        return false;
    }

    /**
     * showLoading is paired with the hideLoading call in both the success and error paths of
     * queryDetail. The fragment is added to android.R.id.content again on every call.
     */
    public void show() {

        skuCallback.showLoading();

        if (this.skuFragment == null) {
            this.skuFragment = new SkuPageFragment();
            this.skuFragment.setRetainInstance(false);
        }

        // A fresh listener is attached on every show, routing fragment events into this instance.
        skuFragment.setSkuOutsideNotifyListener(new OutsideNotifyListener());

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, skuFragment, skuFragment.getTag()).commit();
        // Runs the add immediately, so the fragment is attached before the detail result calls
        // setDetailData on it.
        activity.getSupportFragmentManager().executePendingTransactions();

        // The ids come from extraParams, which fillDefaultParams filled from the builder, and are
        // renamed here: item_id becomes id.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", extraParams.get("item_id"));
        params.put("skuId", extraParams.get("skuId"));
        params.put("areaId", extraParams.get("areaId"));

        queryDetail(params);
    }

    private void queryDetail(HashMap<String, String> params) {
        // The request is asynchronous; its outcome arrives in one of the listener methods below.
        DetailApiEngine.a(activity).a(params, new ApiRequestListener<TBDetailResultVO>() {
            public void onSuccess(Object data) {
                handleDetail((TBDetailResultVO) data);
            }

            // On failure, loading is hidden and the server's return message is shown unchanged.
            public void onError(MtopResponse mtopResponse) {
                skuCallback.hideLoading();
                skuCallback.showMessage(mtopResponse.getRetMsg());
            }

            // Loading is hidden even if the activity is finishing, but nothing else happens then.
            // A null result, or one carrying a non-empty redirectUrl, is treated as unsupported
            // rather than shown.
            public void handleDetail(TBDetailResultVO framework) {
                skuCallback.hideLoading();
                if (!activity.isFinishing()) {
                    if (framework == null || !TextUtils.isEmpty(framework.redirectUrl)) {
                        skuCallback.showMessage(notSupportedMessage);
                    } else {
                        showDetail(framework);
                    }
                }
            }
        });
    }

    /**
     * The first result builds a model keyed by the current ids. Later results, such as after an
     * area change, reset that same model, so the fragment keeps one model instance.
     */
    private void showDetail(TBDetailResultVO framework) {
        if (this.detailModel == null) {
            HashMap<String, String> idMap = new HashMap<String, String>();
            idMap.put("id", extraParams.get("item_id"));
            idMap.put("skuId", extraParams.get("skuId"));
            idMap.put("areaId", extraParams.get("areaId"));
            this.detailModel = new DetailModel(framework, idMap);
        } else {
            detailModel.resetData(framework);
        }

        // Hybrid SKUs get the not-supported message. The fragment stays attached but is never
        // shown, and skuShowing stays false.
        if (detailModel.isSkuHybrid()) {
            skuCallback.showMessage(notSupportedMessage);
        } else {
            skuFragment.setDetailData(detailModel, extraParams);
            skuShowing = true;
            skuFragment.show();
        }
    }

    /**
     * The three ids are written unconditionally, overwriting any caller values and writing null
     * when unset. The display flags are added only when absent, so caller values win. With an
     * empty map, UPDATE_SKU yields show_number_selected, show_service and show_area_sold all
     * "false" and bottom_bar_style "bottombar_style_confirm". ADD_CART adds only show_area_sold
     * "false" and bottom_bar_style "bottombar_style_confirm_addcart".
     */
    public void fillDefaultParams() {

        extraParams.put("item_id", itemId);
        extraParams.put("skuId", skuId);
        extraParams.put("areaId", areaId);

        if (displayType == DisplayType.UPDATE_SKU) {
            if (!extraParams.containsKey("show_number_selected")) {
                extraParams.put("show_number_selected", "false");
            }

            if (!extraParams.containsKey("show_service")) {
                extraParams.put("show_service", "false");
            }
        }

        if (!extraParams.containsKey("show_area_sold")) {
            extraParams.put("show_area_sold", "false");
        }

        if (!extraParams.containsKey("bottom_bar_style")) {
            String barStyle = displayType == DisplayType.ADD_CART ? "bottombar_style_confirm_addcart": "bottombar_style_confirm";
            extraParams.put("bottom_bar_style", barStyle);
        }
    }

    /**
     * Data that is not a SkuSelection is ignored, and nothing happens when no update action was
     * supplied. Any exception from perform is reported with failMessage.
     */
    private void onUpdateSkuEvent(Object data) {
        if (data instanceof SkuSelection) {
            SkuSelection sku = (SkuSelection) data;
            try {
                if (updateSkuAction != null) {
                    updateSkuAction.perform(new SkuActionParams(sku), skuActionListener);
                }
            } catch (Exception e) {
                skuCallback.showError(failMessage);
            }
        }
    }

    /**
     * A custom add-cart action takes precedence over the cart agent, and if no agent is registered
     * the event ends silently. A quantity that Integer.parseInt rejects, such as "2x", throws and
     * is reported with failMessage.
     */
    private void onAddCartEvent(Object data) {
        if (data instanceof  SkuSelection) {
            SkuSelection sku = (SkuSelection) data;
            try {
                if (addCartAction != null) {
                    addCartAction.perform(new SkuActionParams(sku), skuActionListener);
                } else {
                    CartAgent agent = AgentFactory.getAgent(CartAgent.class);
                    if (agent != null) {

                        // The cart agent's outcome is delivered to CartAdapter, which shows
                        // messages and closes the panel on success.
                        agent.addToCart(sku.itemId, sku.skuId, Integer.parseInt(sku.quantity), buildServiceJson(sku), new CartAdapter());
                    }
                }
            } catch (Exception e) {
                skuCallback.showError(failMessage);
            }
        }
    }

    /**
     * Only bundles containing areaId trigger a re-query. The re-query sends the item id and new
     * area but no skuId, and its result goes through handleDetail into showDetail, which resets
     * the existing model.
     */
    private void onAreaEvent(Object data) {
        if (data instanceof Bundle) {
            Bundle bd = (Bundle) data;
            if (bd.containsKey("areaId")) {
                final HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", extraParams.get("item_id"));
                params.put("areaId", bd.getString("areaId"));

                queryDetail(params);
            }
        }
    }

    /**
     * Only non-empty fields are written, so a selection with neither id yields "{}". On
     * JSONException the object built so far is still returned.
     */
    private String buildServiceJson(SkuSelection sku) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sku.divisionId)) {
                jsonObject.put("divisionId", sku.divisionId);
            }

            if (!TextUtils.isEmpty(sku.serviceId)) {
                jsonObject.put("serviceId", sku.serviceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    class OutsideNotifyListener implements SkuEventListener {
        @Override
        public void onEvent(int what, Object data) {
            // Only event codes 2, 3, 4 and 6 are handled; any other code is ignored.
            switch (what) {
                case 2: // add to cart
                    onAddCartEvent(data);
                    break;
                case 3: // close
                    hide();
                    break;
                case 4: // update sku
                    onUpdateSkuEvent(data);
                    break;
                case 6: // area changed
                    onAreaEvent(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Result handler for cart-agent adds. Success shows successMessage, notifies the callback and
     * closes the panel. An error shows the agent's own message instead of failMessage. Session
     * expiry does nothing.
     */
    public class CartAdapter implements CartAgent.AddCartListener {

        @Override
        public void onSucess() {
            skuCallback.showMessage(successMessage);
            skuCallback.onCartAdded();
            hide();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            skuCallback.showError(errorMsg);
        }

        @Override
        public void onSessionExpired() {
        }
    }

    public enum DisplayType {
        UPDATE_SKU,
        ADD_CART
    }

    /**
     * displayType defaults to UPDATE_SKU. Ids left unset stay null and are still written into
     * extraParams by fillDefaultParams.
     */
    public static class Builder {
        private final FragmentActivity activity;
        private String itemId;
        private String skuId;
        private String areaId;
        private DisplayType displayType = DisplayType.UPDATE_SKU;
        private String successMessage;
        private String failMessage;
        private SkuAction addCartAction;
        private SkuAction updateSkuAction;
        private SkuDisplayCallback callback;
        private Map<String, String> extraParams;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder withItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder withSkuId(String skuId) {
            this.skuId = skuId;
            return this;
        }

        public Builder withAreaId(String areaId) {
            this.areaId = areaId;
            return this;
        }

        public Builder withDisplayType(DisplayType displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder withCallback(SkuDisplayCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withUpdateSkuAction(SkuAction updateSkuAction) {
            this.updateSkuAction = updateSkuAction;
            return this;
        }

        public SkuDisplayer build() {
            return new SkuDisplayer(this);
        }
    }

    public enum Action {
        UPDATE_SKU,
        ADD_CART
    }
}
