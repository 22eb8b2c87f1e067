/*
 * Handles the buildOrder answer. Success marks build_success on the tracer and reloads the page
 * with the response data, passing true. Any of the four listed retCodes becomes
 * BUILD_ERROR_NO_ADDRESS, and other failures become business or system reasons. Every error goes
 * to handleBuildError.
 */
package com.tmall.wireless.mbuy.ui;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LoadingDialog2;
import unnamed.PurchaseCallback;
import unnamed.Tracer;

/** buildOrder: loads the page; a missing address is reason 2 (the add-address dialog). */
class BuildOrderListener extends OrderListener {
    private final Tracer tracer;

    BuildOrderListener(Tracer tracer, PurchaseCallback callback, LoadingDialog2 loading) {
        super(callback, loading, BuyProcessor.BUILD_ERROR_NO_ADDRESS,
                "-1", "NO_ADDRESS", "DELIVERY_ADDRESS_ERROR", "NO_DELIVERY_ADDRESS");
        this.tracer = tracer;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        tracer.mark("build_success");
        callback.reload(data(response), true);
    }

    @Override
    void handleError(int reason, MtopResponse response) {
        callback.handleBuildError(reason, response);
    }
}
