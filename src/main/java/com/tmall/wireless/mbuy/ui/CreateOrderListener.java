/*
 * Handles the createOrder answer. Success marks create_success and hands the CreateOrderResult to
 * callback.pay. The three service-selection retCodes map to CREATE_ERROR_RECOVERABLE, other
 * failures map to business or system reasons, and each error goes to handleCreateError.
 */
package com.tmall.wireless.mbuy.ui;

import com.tmall.wireless.mbuy.network.CreateOrderResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LoadingDialog2;
import unnamed.PurchaseCallback;
import unnamed.Tracer;

/** createOrder: hands the result to payment; service-address problems are recoverable (3). */
class CreateOrderListener extends OrderListener {
    private final Tracer tracer;

    CreateOrderListener(PurchaseCallback callback, LoadingDialog2 loading, Tracer tracer) {
        super(callback, loading, BuyProcessor.CREATE_ERROR_RECOVERABLE,
                "SELECTED_SERVICE_NOT_SELECTED_ADDRESS", "SERVICE_NOT_SELECT_ERROR", "SELECTED_SERVICE_NOTUSE");
        this.tracer = tracer;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        tracer.mark("create_success");
        // The cast requires the request to be sent with CreateOrderResponse as its output class.
        callback.pay(((CreateOrderResponse) outDo).getData());
    }

    @Override
    void handleError(int reason, MtopResponse response) {
        callback.handleCreateError(reason, response);
    }
}
