/*
 * Handles an add-to-bag cart event by sending one request built from a parameter map. handleEvent
 * checks connectivity and stores the engine and its activity in public fields. When the map has a
 * non-empty itemId and an all-digit quantity, it sends request type 708. The nested
 * AddToBagListener reads those fields when each callback runs, not when it is created, so
 * handleEvent must have set them first. On success it may reset the request engine, dispatches an
 * add-bag-success event, shows a toast and refreshes the cart; both error callbacks only show the
 * server message.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AbsSubscriber;
import unnamed.CartEngine;
import unnamed.CartEvent;
import unnamed.CartEventBuilder;
import unnamed.CartMessage;
import unnamed.CartMtopEngine;
import unnamed.CartRequest;
import unnamed.CartResources;
import unnamed.CartSessionHelper;
import unnamed.CartToast;
import unnamed.DataProcessResult;
import unnamed.EventResult;

public class AddBagSubscriber extends AbsSubscriber {
    public Activity activity;
    public CartEngine cartModule;

    @Override
    protected EventResult handleEvent(CartEventBuilder event) {
        EventResult result;
        // With no network the event returns UNHANDLED after the toast, and no request is built.
        if (!CartSessionHelper.isNetworkAvailable(event.getContext())) {
            CartToast.show(event.getContext(), CartResources.string.ack_msg_network_error, Toast.LENGTH_SHORT);
            result = EventResult.UNHANDLED;
        } else if (event.getParam() != null) {
            cartModule = event.getEngine();
            activity = cartModule.getActivity();

            // A parameter that is not a map, or a map that fails the checks below, still returns
            // HANDLED even though nothing is sent.
            if (event.getParam() instanceof Map) {
                Map<String, String> params = (Map<String, String>) event.getParam();
                String itemId = params.get("itemId");
                String quantity = params.get("quantity");
                // quantity must be non-empty and digits only: "3" passes, while "-1" or "2.5" is
                // dropped with no message. There is no range check, so "0" also passes.
                if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(quantity)
                        && TextUtils.isDigitsOnly(quantity)) {
                    // The whole map is passed to execute, so any keys besides itemId and quantity
                    // are sent with it.
                    new CartRequest(cartModule, 708, new AddToBagListener(cartModule.getCartFrom()))
                            .execute(params);
                }
            }
            result = EventResult.HANDLED;
        } else {
            result = EventResult.UNHANDLED;
        }
        return result;
    }

    /**
     * Receives the outcome of the 708 request and works through the activity and cartModule fields
     * of the enclosing subscriber.
     */
    class AddToBagListener extends AbsCartModule.CartTradeModuleListener {

        public AddToBagListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onSystemErrorExt(int reqContext, MtopResponse mtopResponse, Object baseOutDo, CartMessage cartMessage) {
            CartToast.show(activity, cartMessage.message, Toast.LENGTH_SHORT);
        }

        @Override
        public void onSuccessExt(int reqContext, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqObj, DataProcessResult dataProcessResult) {
            // The engine for this cart source is reset against the application context only when
            // it reports it needs a refresh. The event dispatch, toast and full refresh that
            // follow run in either case.
            if (CartMtopEngine.getInstance(cartFrom).needsRefresh()) {
                CartMtopEngine.getInstance(cartFrom).reset(activity.getApplicationContext());
            }

            cartModule.getEventCenter().dispatchEvent(CartEvent.ADD_BAG_SUCCESS);
            CartToast.show(activity,
                    activity.getString(CartResources.string.ack_msg_add_bag_success), Toast.LENGTH_SHORT);
            cartModule.refresh(true);
        }

        @Override
        public void onSuccessBefore(int reqContext, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqObj) {

        }

        @Override
        public void onCachedBefore(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object reqObj) {

        }

        @Override
        public void onCachedExt(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object reqObj, DataProcessResult dataProcessResult) {

        }

        @Override
        public void onErrorExt(int reqContext, MtopResponse mtopResponse, Object baseOutDo, CartMessage cartMessage) {
            // Network-level and business errors are handled alike: only the message is shown, with
            // no refresh of the cart.
            CartToast.show(activity, cartMessage.message, Toast.LENGTH_SHORT);
        }
    }
}
