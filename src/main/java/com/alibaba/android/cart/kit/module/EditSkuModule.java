/*
 * Sends a single SKU edit to the cart service and passes the outcome to the module listener.
 * handle casts its argument to a sku component, and editSku keeps that component in a field.
 * editSku then issues the update with an inner listener as the callback, and that listener
 * forwards success or failure to the module listener. Every callback closes the EDIT_SKU ack scene
 * that was opened before the request. Both failure paths reset the kept component first.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateCartSkuListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartComponent;
import unnamed.CartEngine;
import unnamed.CartFooterHelper;
import unnamed.CartMessage;
import unnamed.CartMonitor;
import unnamed.CartMtopEngine;
import unnamed.CartSkuComponent;

public class EditSkuModule extends AbsCartModule {

    /**
     * Holds the most recent component passed to editSku. Each call overwrites it, so resetEditSku
     * only acts on the latest edit.
     */
    private CartSkuComponent skuComponent;

    public EditSkuModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object obj) {
        // The cast assumes the payload is a sku component. A null payload passes the cast and is
        // then dropped by editSku.
        editSku((CartSkuComponent) obj);
    }

    protected void editSku(CartSkuComponent component) {
        if (component == null) {
            return;
        }

        this.skuComponent = component;
        List<CartComponent> skuList = new ArrayList<CartComponent>();
        skuList.add(skuComponent);

        // Opened before the request so that the stopAck in any of the three callbacks closes it.
        startAck(IACKSwitch.Scene.EDIT_SKU);
        CartMtopEngine manager = CartMtopEngine.create(engine.cartFrom());
        // The requester flag is true only when the component is checked and the requester allows a
        // request, so an unchecked sku never triggers it.
        manager.updateSku(CartQueryType.QUERYTYPE_ALL, skuList, new EditSkuListener(engine.cartFrom()), context,
            CartGlobal.INSTANCE.getTtid(), engine.cartFrom().convert2mtop().value, engine.params(),
            engine.pageParams(false), cartRequester.request(skuComponent.isChecked() && cartRequester.canRequest()));
    }

    public void resetEditSku() {
        if (skuComponent != null) {
            skuComponent.reset();
        }
    }

    class EditSkuListener extends TradeUpdateCartSkuListener {

        public EditSkuListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void refreshFooterComponentInfo() {
            // With the requester enabled, the footer is refreshed through the edit helper instead
            // of the default footer refresh.
            if (cartRequester.isEnabled()) {
                CartFooterHelper.refreshEdit(engine.cartFrom());
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onSuccessExt(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            if (listener != null) {
                listener.onSuccessExt(i, mtopResponse, baseOutDo, o, null);
            }

            stopAck(IACKSwitch.Scene.EDIT_SKU);
        }

        @Override
        public void onErrorExt(int i, MtopResponse mtopResponse, Object o, CartMessage cartMessage) {
            // Reset runs before the listener is told, so the listener already sees the component
            // rolled back.
            resetEditSku();
            if (listener != null) {
                listener.onErrorExt(i, mtopResponse, o, cartMessage);
            }

            if (mtopResponse != null && CartMonitor.tracker(engine) != null) {
                String retCode = mtopResponse.retCode;
                mtopResponse.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.EDIT_SKU);
        }

        @Override
        public void onSystemErrorExt(int i, MtopResponse mtopResponse, Object o, CartMessage cartMessage) {
            resetEditSku();
            if (listener != null) {
                listener.onSystemErrorExt(i, mtopResponse, o, cartMessage);
            }

            if (mtopResponse != null && CartMonitor.tracker(engine) != null) {
                String retCode = mtopResponse.retCode;
                mtopResponse.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.EDIT_SKU);
        }
    }
}
