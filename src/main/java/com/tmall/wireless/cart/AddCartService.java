/*
 * Exposes adding to the cart to other components through a bound AIDL service. addCart sends the
 * request through CartRequestHelper and attaches a listener bound to that call's remote callback.
 * The listener turns the request's outcome into a result code and calls finish, which reports back
 * over the binder. On success, finish also bumps the shared cart count.
 */
package com.tmall.wireless.cart;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.tmall.wireless.aidlservice.cart.AddCartParam;
import com.tmall.wireless.aidlservice.cart.IAddCartCallback;
import com.tmall.wireless.aidlservice.cart.ICartService;
import com.tmall.wireless.cart.ui.CartStatus;
import com.tmall.wireless.mcartsdk.core.CartListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AnalyticsTracker;
import unnamed.CartRequestHelper;

public class AddCartService extends Service {

    private static final String TAG = "AddCartService";
    /**
     * Internal result codes passed from AddCartListener to finish; they are not sent to clients.
     */
    private static final int ADD_CART_RESULT_SUCCESS = 1;
    private static final int ADD_CART_RESULT_FAILURE = 2;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every client binds to the same binder instance.
        return binder;
    }

    ICartService.Stub binder = new ICartService.Stub() {
        @Override
        public void addCart(AddCartParam param, IAddCartCallback callback) throws RemoteException {
            // A null param throws before any request is sent.
            if (param == null) {
                throw new NullPointerException("param is null");
            }
            // Each call gets its own listener wrapping that call's callback, so concurrent adds
            // report to their own clients.
            CartRequestHelper.addToBag(AddCartService.this, param.itemId, param.skuId, param.quantity, param.exParams,
                    new AddCartListener(callback));
        }
    };

    class AddCartListener implements CartListener {

        private IAddCartCallback callback;

        public AddCartListener(IAddCartCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPrerequest(int requestType) {

        }

        @Override
        public boolean onFinish(int requestType, MtopResponse response, Object requestContext) {
            return true;
        }

        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object requestContext) {
            // Success logs and reports with no error code or message.
            AnalyticsTracker.info("mcart", TAG, "Add cart success");
            AddCartService.this.finish(ADD_CART_RESULT_SUCCESS, null, null, callback);
        }

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
            AnalyticsTracker.warn("mcart", TAG, "Add cart failed:" + response.toString());
            // Both failure kinds forward the response's retCode and retMsg unchanged.
            AddCartService.this.finish(ADD_CART_RESULT_FAILURE, response.retCode, response.getRetMsg(), callback);
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object requestContext) {
            AnalyticsTracker.warn("mcart", TAG, "Add cart failed:" + response.toString());
            AddCartService.this.finish(ADD_CART_RESULT_FAILURE, response.retCode, response.getRetMsg(), callback);
        }
    }

    /**
     * Result codes other than the two known ones do nothing. A RemoteException, for example from a
     * client whose process has gone, is logged and not rethrown. If onSucess throws it, the cart
     * count is not incremented.
     */
    public void finish(int result, String errCode, String errMsg, IAddCartCallback callback) {
        try {
            switch (result) {
                case ADD_CART_RESULT_SUCCESS:
                    callback.onSucess();
                    this.refreshUnreadCartItem();
                    break;
                case ADD_CART_RESULT_FAILURE:
                    callback.onFailure(errCode, errMsg);
                    break;
            }
        } catch (RemoteException e) {
            AnalyticsTracker.error("mcart", TAG, "Send adding finishment message failed", e);
        }
    }

    private void refreshUnreadCartItem() {
        CartStatus.INSTANCE.increment();
    }

}
