/*
 * Handles a delete event for a single SKU component or a list of them, confirming through a dialog
 * before any request is sent. handleEvent reads an isCombo flag and optional title and message
 * overrides from the event extras. A single component goes through deleteComponent, which gathers
 * the deletable components and decides whether the item is invalid. A list goes straight to
 * showDeleteConfirm. Confirming sends request type 707 for an invalid item and 702 otherwise, via
 * DeleteListener, which reuses the engine and activity fields set in handleEvent. Success may
 * reset the request engine and refreshes the selected state; errors show any message and refresh
 * the cart.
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
import java.util.Map;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AbsSubscriber;
import unnamed.CartBaseData;
import unnamed.CartCheckComponent;
import unnamed.CartDialog;
import unnamed.CartEngine;
import unnamed.CartEventBuilder;
import unnamed.CartMessage;
import unnamed.CartMonitor;
import unnamed.CartMtopEngine;
import unnamed.CartRequest;
import unnamed.CartResources;
import unnamed.CartSessionHelper;
import unnamed.CartSkuComponent;
import unnamed.CartToast;
import unnamed.ComponentCollector;
import unnamed.DataProcessResult;
import unnamed.EventResult;
import unnamed.TextHelper;
import unnamed.TrackBuilder;

/**
 * 删除事件订阅者
 */
public class DeleteSubscriber extends AbsSubscriber {
    public Activity activity;
    public CartEngine<? extends CartBaseData, ? extends CartCheckComponent<?>> cartModule;

    @Override
    protected EventResult handleEvent(CartEventBuilder event) {
        EventResult result;
        if (event.getParam() != null) {
            cartModule = event.getEngine();
            activity = cartModule.getActivity();

            // isCombo stays false unless the extras hold a Boolean under "isCombo"; the string
            // "true" fails the instanceof check and is ignored.
            boolean isCombo = false;
            Map<String, Object> extras = event.getExtras();
            if (extras != null) {
                Object isComboObj = extras.get("isCombo");
                if (isComboObj != null && isComboObj instanceof Boolean) {
                    // Parsing the Boolean's text gives back its own value, e.g. Boolean.TRUE
                    // becomes "true" and then true.
                    isCombo = Boolean.parseBoolean(isComboObj.toString());
                }
            }

            String title = null;
            String message = null;
            // Missing extras leave title and message null, so showDeleteConfirm falls back to its
            // default texts.
            if (event.getExtras() != null) {
                title = TextHelper.toText(event.getExtras().get("key_title"));
                message = TextHelper.toText(event.getExtras().get("key_message"));
            }

            // A parameter that is neither a CartSkuComponent nor a List is ignored but still
            // returns HANDLED.
            if (event.getParam() instanceof CartSkuComponent) {
                final CartSkuComponent itemComponent = (CartSkuComponent) event.getParam();
                deleteComponent(itemComponent, isCombo, title, message);
            } else if (event.getParam() instanceof List) {
                List<CartSkuComponent> components = (List<CartSkuComponent>) event.getParam();
                // A list always goes in with isInvalid false, so confirming it sends request type
                // 702 whatever the items' state.
                showDeleteConfirm(activity, components, false, isCombo, title, message);
            }
            result = EventResult.HANDLED;
        } else {
            result = EventResult.UNHANDLED;
        }
        return result;
    }

    protected void deleteComponent(CartSkuComponent itemComponent, boolean isCombo, String title, String message) {
        if (itemComponent == null) {
            return;
        }

        boolean isInvalid = false;
        // The item counts as invalid only when it is invalid or disabled and also carries invalid
        // info; either condition without the info leaves it false.
        if (ComponentCollector.isInvalid(itemComponent) || ComponentCollector.isDisabled(itemComponent)) {
            if (itemComponent.getInvalidInfo() != null) {
                isInvalid = true;
            }
        }

        // The dialog and request work on this collected list, which may hold more than the tapped
        // component. The count in the confirmation message is this list's size.
        List<CartSkuComponent> delComponents = ComponentCollector.collectDeletable(itemComponent);
        showDeleteConfirm(activity, delComponents, isInvalid, isCombo, title, message);
    }

    protected void showDeleteConfirm(final Activity context, final List<CartSkuComponent> param, final boolean isInvalid,
                                     boolean isCombo, String title, String message) {
        // A null or empty list, or a null context, returns with no toast and no dialog.
        if (param == null || param.size() < 1 || context == null) {
            return;
        }

        int count = param.size();
        if (count == 0) {
            CartToast.show(context, CartResources.string.ack_msg_select_none, Toast.LENGTH_SHORT);
        } else {
            // The default title is read through the activity field, while the messages use the
            // context argument; the callers pass that same activity.
            String fTitle = activity.getString(CartResources.string.ack_tip_title);
            String fMessage;
            // More than one item uses the combo text when isCombo is set, and otherwise the
            // numbered text, e.g. three items formats "3" into it. Exactly one item uses the
            // single-delete text.
            if (count > 1) {
                if (isCombo) {
                    fMessage = context.getString(CartResources.string.ack_delete_combo_confirm);
                } else {
                    fMessage = String.format(context.getString(CartResources.string.ack_delete_n_confirm), String.valueOf(count));
                }
            } else {
                fMessage = context.getString(CartResources.string.ack_delete_confirm);
            }

            // Non-empty overrides from the event extras replace the title and message chosen
            // above.
            if (!TextUtils.isEmpty(title)) {
                fTitle = title;
            }

            if (!TextUtils.isEmpty(message)) {
                fMessage = message;
            }

            CartDialog alertDialog = CartToast.createDialog(context);
            alertDialog.setMessage(fMessage);
            alertDialog.setTitle(fTitle);
            alertDialog.setPositiveButton(CartResources.string.ack_ensure);
            alertDialog.setNegativeButton(CartResources.string.ack_cancel);
            alertDialog.setListener(new CartDialog.DialogListener() {

                @Override
                public void onConfirm(DialogInterface dialog) {
                    super.onConfirm(dialog);
                    int moduleType = 702;
                    // 707 is the same request type ClearInvalidSubscriber sends, chosen here when
                    // deleteComponent flagged the item as invalid.
                    if (isInvalid) {
                        moduleType = 707;
                    }
                    // Connectivity is checked only on confirm, and the submit click below is
                    // tracked whether or not the request went out.
                    if (!CartSessionHelper.isNetworkAvailable(activity)) {
                        CartToast.show(activity, CartResources.string.ack_msg_network_error, Toast.LENGTH_SHORT);
                    } else {
                        new CartRequest(cartModule, moduleType, new DeleteListener(cartModule.getCartFrom()))
                                .execute(param);
                    }

                    CartMonitor.commit(TrackBuilder.INSTANCE.track(cartModule,
                            UserTrackKey.UT_DELETE_DIALOG_SUBMIT_BUTTON_CLICK).build());
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    super.onCancel(dialog);
                    // Cancelling only records the click; nothing is deleted or refreshed.
                    CartMonitor.commit(TrackBuilder.INSTANCE.track(cartModule,
                            UserTrackKey.UT_DELETE_DIALOG_CANCEL_BUTTON_CLICK).build());
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Completion callbacks shared by both the 702 and 707 delete requests; the cache callbacks do
     * nothing.
     */
    class DeleteListener extends AbsCartModule.CartTradeModuleListener {

        public DeleteListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object mtopData, CartMessage cartMessage) {
            handleError(cartMessage);
        }

        @Override
        public void onSuccessExt(int source, MtopResponse mtopResponse, BaseOutDo resultObject, Object reqObject, DataProcessResult dataProcessResult) {
            // The engine is reset only when it reports needing a refresh, and the selected-state
            // refresh follows in either case.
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
         * Errors refresh the whole cart rather than only the selected state, and do not dismiss
         * the loading indicator.
         */
        private void handleError(CartMessage cartMessage) {
            if (cartMessage != null && !TextUtils.isEmpty(cartMessage.message)) {
                CartToast.show(activity, cartMessage.message, Toast.LENGTH_SHORT);
            }
            cartModule.refresh();
        }
    }
}
