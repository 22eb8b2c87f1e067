package com.tmall.wireless.aidlservice.cart;

/**
 * A callback for callers in this process: success() and failure(code, msg) for the service's answer.
 */
public abstract class AddCartCallback extends IAddCartCallback.Stub {

    public abstract void success();

    public abstract void failure(String errorCode, String errorMessage);

    @Override
    public void onSucess() {
        success();
    }

    @Override
    public void onFailure(String code, String msg) {
        failure(code, msg);
    }
}
