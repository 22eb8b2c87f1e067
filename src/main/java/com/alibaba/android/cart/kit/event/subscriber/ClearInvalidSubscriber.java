/*
 * Handles a clear-invalid-items event by asking the user to confirm in a dialog before sending the
 * item list as request type 707. handleEvent stores the engine and activity in fields that the
 * dialog callbacks and the nested CleanInvalidListener later read. Those fields must therefore
 * still hold this event's values when the user answers. Confirming checks connectivity before the
 * request, and cancelling sends nothing; both record a monitor click. On success the listener may
 * reset the request engine and refreshes the selected state. On error it shows any message and
 * refreshes the whole cart.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.content.DialogInterface;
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
import unnamed.CartDialog;
import unnamed.CartEngine;
import unnamed.CartEventBuilder;
import unnamed.CartItem;
import unnamed.CartMessage;
import unnamed.CartMonitor;
import unnamed.CartMtopEngine;
import unnamed.CartRequest;
import unnamed.CartResources;
import unnamed.CartSessionHelper;
import unnamed.CartToast;
import unnamed.DataProcessResult;
import unnamed.EventResult;
import unnamed.TrackBuilder;

/**
 * @description 清空失效宝贝事件订阅者
 */
public class ClearInvalidSubscriber extends AbsSubscriber {
    public Activity activity;
    public CartEngine cartModule;

    @Override
    protected EventResult handleEvent(CartEventBuilder event) {
        EventResult result;
        // No connectivity check happens here; it is deferred to the moment the user confirms.
        if (event.getParam() != null) {
            cartModule = event.getEngine();
            activity = cartModule.getActivity();

            // The list is handed to the dialog without a size check, so an empty list still shows
            // the confirmation.
            final List<CartItem> components = (List<CartItem>) event.getParam();
            showClearInvalidDialog(activity, components);
            result = EventResult.HANDLED;
        } else {
            result = EventResult.UNHANDLED;
        }
        return result;
    }

    /**
     * The dialog strings use the context argument while the callbacks use the activity field.
     * handleEvent passes that same activity as the argument, so they match.
     */
    private void showClearInvalidDialog(final Activity context, final List<CartItem> param) {
        CartDialog alertDialog = CartToast.createDialog(context);
        alertDialog.setMessage(context.getString(CartResources.string.ack_dialog_clear_invalid_message));
        alertDialog.setTitle(CartResources.string.ack_dialog_clear_invalid_title);
        alertDialog.setPositiveButton(CartResources.string.ack_ensure);
        alertDialog.setNegativeButton(CartResources.string.ack_cancel);
        alertDialog.setListener(new CartDialog.DialogListener() {

            @Override
            public void onConfirm(DialogInterface dialog) {
                super.onConfirm(dialog);
                // Checking at confirm time catches a connection lost while the dialog was open.
                if (!CartSessionHelper.isNetworkAvailable(activity)) {
                    CartToast.show(activity, CartResources.string.ack_msg_network_error, Toast.LENGTH_SHORT);
                } else {
                    new CartRequest(cartModule, 707, new CleanInvalidListener(cartModule.getCartFrom()))
                            .execute(param);
                }
                // The submit click is tracked whether or not the request was actually sent.
                CartMonitor.commit(TrackBuilder.INSTANCE.track(cartModule,
                        UserTrackKey.UT_CLEAR_ALL_INVALID_DIALOG_SUBMIT_CLICK).build());
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                super.onCancel(dialog);

                // Cancelling only records the click; no request is made and the cart is not
                // refreshed.
                CartMonitor.commit(TrackBuilder.INSTANCE.track(cartModule,
                        UserTrackKey.UT_CLEAR_ALL_INVALID_DIALOG_CANCEL_CLICK).build());
            }
        });
        // Nothing is sent until the user confirms in this dialog.
        alertDialog.show();
    }

    /**
     * 清空失效的回调
     */
    class CleanInvalidListener extends AbsCartModule.CartTradeModuleListener {

        public CleanInvalidListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onSystemErrorExt(int reqContext, MtopResponse mtopResponse, Object baseOutDo, CartMessage cartMessage) {
            handleError(cartMessage);
        }

        @Override
        public void onSuccessExt(int reqContext, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqObj, DataProcessResult dataProcessResult) {
            // The engine is reset only when it reports needing a refresh. The selected-state
            // refresh follows in either case.
            if (CartMtopEngine.getInstance(cartFrom).needsRefresh()) {
                CartMtopEngine.getInstance(cartFrom).reset(activity.getApplicationContext());
            }
            cartModule.refreshSelected(true);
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
            handleError(cartMessage);
        }

        /**
         * Unlike the add-favourite and check listeners, this error path does not dismiss the
         * loading indicator.
         */
        private void handleError(CartMessage cartMessage) {
            if (cartMessage != null && !TextUtils.isEmpty(cartMessage.message)) {
                CartToast.show(activity, cartMessage.message, Toast.LENGTH_SHORT);
            }
            cartModule.refresh();
        }
    }
}
