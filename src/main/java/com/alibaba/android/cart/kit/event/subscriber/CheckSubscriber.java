/*
 * Handles a check event for a list of cart items. When the request engine for the cart source is
 * ready, the items go straight out as request type 709. Otherwise an enabled VenusManager module
 * compares the count of checked valid components the engine reports against its maximum. Within
 * the limit it sends the request; over it, it dispatches a limit-exceeded event. A monitor record
 * is written in both cases. Paths through the enabled manager that send nothing end with a cart
 * refresh. CheckListener refreshes on success and, on errors, shows any message, dismisses loading
 * and refreshes.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AbsSubscriber;
import unnamed.CartBaseData;
import unnamed.CartCheckComponent;
import unnamed.CartEngine;
import unnamed.CartEvent;
import unnamed.CartEventBuilder;
import unnamed.CartFooterHelper;
import unnamed.CartItem;
import unnamed.CartMessage;
import unnamed.CartMonitor;
import unnamed.CartMtopEngine;
import unnamed.CartRequest;
import unnamed.CartSkuComponent;
import unnamed.CartStatusHelper;
import unnamed.CartToast;
import unnamed.DataProcessResult;
import unnamed.EventCenter;
import unnamed.EventResult;
import unnamed.TrackBuilder;
import unnamed.VenusManager;

public class CheckSubscriber extends AbsSubscriber {
    public Activity activity;
    public CartEngine<? extends CartBaseData, ? extends CartCheckComponent<?>> cartModule;

    @Override
    protected EventResult handleEvent(CartEventBuilder event) {
        EventResult result;
        // Only a null parameter is rejected; no connectivity check is made before the request.
        if (event.getParam() != null) {
            cartModule = event.getEngine();
            activity = cartModule.getActivity();

            List<CartItem> components = (List<CartItem>) event.getParam();
            // When the engine is ready the request is sent with no limit check at all.
            if (CartMtopEngine.getInstance(cartModule.getCartFrom()).isReady()) {
                checkComponents(components);
            } else {
                VenusManager venusManager = cartModule.getModule(VenusManager.class);
                // If the engine is not ready and the manager is missing or disabled, nothing is
                // sent or refreshed, yet the event still returns HANDLED below.
                if (venusManager != null && venusManager.isEnabled()) {
                    int checkedCount;
                    List<CartSkuComponent> checkedComponents
                            = CartMtopEngine.getInstance(cartModule.getCartFrom()).getCheckedValidComponents();
                    // A null list counts as zero, which skips the limit check and goes straight to
                    // the refresh below.
                    if (checkedComponents == null) {
                        checkedCount = 0;
                    } else {
                        checkedCount = checkedComponents.size();
                    }
                    if (checkedCount > 0) {
                        int maxCount = venusManager.getMaxCheckCount();
                        // A maximum of zero or less means no limit applies here: nothing is
                        // tracked or sent, and only the refresh runs.
                        if (maxCount > 0) {
                            // The limit is inclusive: with maxCount 5, five checked items are
                            // within it and six exceed it.
                            boolean withinMaxCount = maxCount >= checkedCount;
                            CartMonitor.commit(TrackBuilder.INSTANCE.track(cartModule,
                                    withinMaxCount ? UserTrackKey.UT_VENUS_WITHIN_MAX_CHECK_COUNT
                                            : UserTrackKey.UT_VENUS_EXCEED_MAX_CHECK_COUNT)
                                    .withValue(maxCount)
                                    .build());
                            if (withinMaxCount) {
                                checkComponents(components);
                                // Returning here skips the refresh below, because the listener
                                // refreshes once the request completes.
                                return EventResult.HANDLED;
                            } else {
                                // Over the limit no request is sent. The limit event is dispatched
                                // only when the engine has an event center, and control then falls
                                // through to the refresh.
                                EventCenter eventCenter = cartModule.getEventCenter();
                                if (eventCenter != null) {
                                    eventCenter.dispatch(CartEventBuilder.build(CartEvent.VENUS_LIMIT_EXCEEDED, cartModule));
                                }
                            }
                        }
                    }
                    // With the footer shown only the selected state is refreshed; otherwise the
                    // whole cart is refreshed.
                    if (CartFooterHelper.isFooterShown(cartModule.getCartFrom())) {
                        cartModule.refreshSelected(true);
                    } else {
                        cartModule.refresh();
                    }
                }
            }
            result = EventResult.HANDLED;
        } else {
            result = EventResult.UNHANDLED;
        }
        return result;
    }

    private void checkComponents(List<CartItem> components) {
        // A null or empty list sends nothing, although the caller has already committed to
        // returning HANDLED.
        if (components != null && components.size() > 0) {
            new CartRequest(cartModule, 709, new CheckListener(cartModule.getCartFrom())).execute(components);
        }
    }

    class CheckListener extends AbsCartModule.CartTradeModuleListener {

        public CheckListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onSystemErrorExt(int reqType, MtopResponse response, Object mtopData, CartMessage cartMessage) {
            handleError(cartMessage);
        }

        @Override
        public void onSuccessExt(int source, MtopResponse mtopResponse, BaseOutDo resultObject, Object reqObject, DataProcessResult dataProcessResult) {
            // Unlike the other listeners, success here neither checks needsRefresh nor resets the
            // engine; it only refreshes.
            cartModule.refresh();
        }

        @Override
        public void onSuccessBefore(int source, MtopResponse response, BaseOutDo resultObject, Object reqObject) {

        }

        @Override
        public void onCachedBefore(MtopCacheEvent event, BaseOutDo cartDoStruct, Object reqObj) {

        }

        @Override
        public void onCachedExt(MtopCacheEvent mtopCacheEvent, BaseOutDo cartDoStruct, Object obj, DataProcessResult dataProcessResult) {

        }

        @Override
        public void onErrorExt(int source, MtopResponse response, Object resultObject, CartMessage cartMessage) {
            handleError(cartMessage);
        }

        /**
         * Shared by both error callbacks: a null or empty message skips the toast, but loading is
         * dismissed and the cart refreshed either way.
         */
        private void handleError(CartMessage cartMessage) {
            if (cartMessage != null && !TextUtils.isEmpty(cartMessage.message)) {
                CartToast.show(activity, cartMessage.message, Toast.LENGTH_SHORT);
            }
            CartStatusHelper.getInstance(cartFrom).dismissLoading();

            cartModule.refresh();
        }
    }
}
