/*
 * Handles the adjustBuildOrder answer. Success reloads the page with the response data, passing
 * false where BuildOrderListener passes true. No retCode is special, so each error reaches
 * handleAdjustError as a business or system reason.
 */
package com.tmall.wireless.mbuy.ui;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LoadingDialog2;
import unnamed.PurchaseCallback;

/** adjustBuildOrder: reloads the page with the recomputed order. */
class AdjustOrderListener extends OrderListener {

    AdjustOrderListener(PurchaseCallback callback, LoadingDialog2 loading) {
        super(callback, loading, BuyProcessor.ERROR_BUSINESS);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        callback.reload(data(response), false);
    }

    @Override
    void handleError(int reason, MtopResponse response) {
        callback.handleAdjustError(reason, response);
    }
}
