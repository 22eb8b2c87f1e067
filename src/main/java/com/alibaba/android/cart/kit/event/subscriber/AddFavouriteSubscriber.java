/*
 * Handles an add-to-favourites cart event for a list of cart items. handleEvent checks
 * connectivity and stores the engine and activity in fields that addFavourites and the nested
 * listener both read, then hands the list on. addFavourites shows a toast for an empty list and
 * otherwise sends request type 703. On success the listener may reset the request engine and
 * refreshes the selected state. On either error it shows any message, dismisses the loading
 * indicator and refreshes the whole cart.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AbsSubscriber;
import unnamed.CartEngine;
import unnamed.CartEventBuilder;
import unnamed.CartItem;
import unnamed.CartMessage;
import unnamed.CartMtopEngine;
import unnamed.CartRequest;
import unnamed.CartResources;
import unnamed.CartSessionHelper;
import unnamed.CartStatusHelper;
import unnamed.CartToast;
import unnamed.DataProcessResult;
import unnamed.EventResult;

/**
 * 加入收藏事件订阅者
 */
public class AddFavouriteSubscriber extends AbsSubscriber {
    public Activity activity;
    public CartEngine cartModule;

    @Override
    protected EventResult handleEvent(CartEventBuilder event) {
        EventResult result;
        if (!CartSessionHelper.isNetworkAvailable(event.getContext())) {
            CartToast.show(event.getContext(), CartResources.string.ack_msg_network_error, Toast.LENGTH_SHORT);
            // Without a network no request is attempted and the event returns UNHANDLED.
            result = EventResult.UNHANDLED;
        } else if (event.getParam() != null) {
            cartModule = event.getEngine();
            activity = cartModule.getActivity();

            // The raw cast to List is unchecked for the element type, so a parameter of another
            // kind throws ClassCastException here instead of being rejected.
            List<CartItem> components = (List<CartItem>) event.getParam();
            addFavourites(components);
            result = EventResult.HANDLED;
        } else {
            result = EventResult.UNHANDLED;
        }
        return result;
    }

    protected void addFavourites(final List<CartItem> components) {
        // Returns with no toast when the list is null or when activity was never set by
        // handleEvent.
        if (components == null || activity == null) {
            return;
        }

        int count = components.size();
        // An empty list shows the select-none message and sends nothing, although handleEvent
        // still returns HANDLED.
        if (count == 0) {
            CartToast.show(activity, activity.getString(CartResources.string.ack_msg_select_none), Toast.LENGTH_SHORT);
        } else {
            new CartRequest(cartModule, 703, new AddFavoriteListener(cartModule.getCartFrom()))
                    .execute(components);
        }
    }

    /**
     * Completion callbacks for the 703 request. Both error paths funnel into handleError, and the
     * cache callbacks do nothing.
     */
    class AddFavoriteListener extends AbsCartModule.CartTradeModuleListener {

        public AddFavoriteListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onSystemErrorExt(int reqType, MtopResponse response, Object mtopData, CartMessage cartMessage) {
            handleError(cartMessage);
        }

        @Override
        public void onSuccessExt(int source, MtopResponse mtopResponse, BaseOutDo resultObject, Object reqObject, DataProcessResult dataProcessResult) {
            // The engine is reset only if it reports needing a refresh. refreshSelected(true) runs
            // in either case.
            if (CartMtopEngine.getInstance(cartFrom).needsRefresh()) {
                CartMtopEngine.getInstance(cartFrom).reset(activity.getApplicationContext());
            }
            cartModule.refreshSelected(true);
        }

        @Override
        public void onSuccessBefore(int source, MtopResponse response, BaseOutDo resultObject, Object reqObject) {

        }

        @Override
        public void onCachedBefore(MtopCacheEvent event, BaseOutDo mtopData, Object reqObject) {

        }

        @Override
        public void onCachedExt(MtopCacheEvent event, BaseOutDo mtopData, Object reqObject, DataProcessResult dataProcessResult) {

        }

        @Override
        public void onErrorExt(int source, MtopResponse response, Object resultObject, CartMessage cartMessage) {
            handleError(cartMessage);
        }

        /**
         * A null cartMessage or an empty message skips the toast. Loading is still dismissed and
         * the whole cart refreshed after either kind of error.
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
