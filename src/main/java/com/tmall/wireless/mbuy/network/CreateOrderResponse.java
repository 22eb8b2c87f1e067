/*
 * Wraps the createOrder response and exposes its data field as a CreateOrderResult through
 * getData.
 */
package com.tmall.wireless.mbuy.network;

import mtopsdk.mtop.domain.BaseOutDo;

public class CreateOrderResponse extends BaseOutDo {
    private CreateOrderResult data;

    @Override
    public CreateOrderResult getData() {
        return data;
    }
}
