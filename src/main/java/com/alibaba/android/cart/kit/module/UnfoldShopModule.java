/*
 * Asks the cart service to unfold one shop and reports the result to the module listener. handle
 * casts its argument to a shop component, and unfoldShop wraps it in a one-item list. unfoldShop
 * sends that list with an inner listener, which forwards success or failure. The UNFOLD_SHOP ack
 * scene is opened before the request and closed in each of the three callbacks, after the listener
 * has been told.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUnfoldShopListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartComponent;
import unnamed.CartEngine;
import unnamed.CartMessage;
import unnamed.CartMonitor;
import unnamed.CartMtopEngine;
import unnamed.CartShopComponent;

public class UnfoldShopModule extends AbsCartModule {

    public UnfoldShopModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object obj) {
        // Unlike the sku edit, no null check is made, and the component goes into the request list
        // as given.
        unfoldShop((CartShopComponent) obj);
    }

    protected void unfoldShop(CartShopComponent shopComponent) {

        List<CartComponent> shopList = new ArrayList<CartComponent>();
        shopList.add(shopComponent);

        startAck(IACKSwitch.Scene.UNFOLD_SHOP);

        CartMtopEngine manager = CartMtopEngine.create(engine.cartFrom());
        // The requester flag is always false here, so unfolding never asks the requester to run.
        manager.unfoldShop(shopList, new UnfoldShopModuleTradeUnfoldShopListener(engine.cartFrom()),
            context, CartGlobal.INSTANCE.getTtid(), engine.cartFrom().convert2mtop().value, engine.params(),
            engine.pageParams(false), cartRequester.request(false));
    }

    class UnfoldShopModuleTradeUnfoldShopListener extends TradeUnfoldShopListener {

        public UnfoldShopModuleTradeUnfoldShopListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onSuccessExt(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            if (listener != null) {
                // Success passes null as the fifth argument, in the same way as the sku edit
                // module.
                listener.onSuccessExt(i, mtopResponse, baseOutDo, o, null);
            }

            stopAck(IACKSwitch.Scene.UNFOLD_SHOP);
        }

        @Override
        public void onErrorExt(int i, MtopResponse mtopResponse, Object o, CartMessage cartMessage) {

            if (mtopResponse != null && CartMonitor.tracker(engine) != null) {
                String retCode = mtopResponse.retCode;
                mtopResponse.getRetMsg();
            }
            // Errors are forwarded without touching the shop component, so nothing is reset on
            // failure.
            if (listener != null) {
                listener.onErrorExt(i, mtopResponse, o, cartMessage);
            }
            stopAck(IACKSwitch.Scene.UNFOLD_SHOP);
        }

        @Override
        public void onSystemErrorExt(int i, MtopResponse mtopResponse, Object o, CartMessage cartMessage) {

            if (mtopResponse != null && CartMonitor.tracker(engine) != null) {
                String retCode = mtopResponse.retCode;
                mtopResponse.getRetMsg();
            }
            if (listener != null) {
                listener.onSystemErrorExt(i, mtopResponse, o, cartMessage);
            }
            stopAck(IACKSwitch.Scene.UNFOLD_SHOP);
        }
    }
}
