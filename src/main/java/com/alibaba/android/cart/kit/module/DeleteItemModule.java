/*
 * Deletes the given cart item components through CartMtopEngine.deleteBagItems and passes the
 * outcome on. handle casts the argument, and process skips empty input, works out the all-check
 * flag, starts the DELETE_ITEMS ack and sends the request with a DeleteItemListener. Each callback
 * notifies the module listener and then calls stopAck for DELETE_ITEMS.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBatchDelBagListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartEngine;
import unnamed.CartMonitor;
import unnamed.CartComponent;
import unnamed.CartFooterHelper;
import unnamed.CartItemComponent;
import unnamed.CartMessage;
import unnamed.CartMtopEngine;

public class DeleteItemModule extends AbsCartModule {
    public DeleteItemModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object param) {
        // The argument must be a List of CartComponent, or the cast throws ClassCastException.
        process((List<CartComponent>)param);
    }

    protected void process(List<CartComponent> items) {
        // Null or empty input returns before startAck, so no ack is left open.
        if(items == null || items.size() == 0) return;
        boolean isAllCheck = false;
        // With exactly one item, that item must be a CartItemComponent. The flag proposed is true
        // only when it is checked and isAllCheckSyncEnabled holds; for example, an unchecked item
        // gives false. needAllCheckComponents settles the final value, and with several items it
        // is asked with false.
        if (items.size() == 1) {
            CartItemComponent component = (CartItemComponent) items.get(0);
            isAllCheck = component.isChecked() && cartRequester.isAllCheckSyncEnabled() ? true : false;
            isAllCheck = cartRequester.needAllCheckComponents(isAllCheck);
        } else {
            isAllCheck = cartRequester.needAllCheckComponents(false);
        }
        // This is the same scene DeleteInvalidModule uses; each listener callback stops it.
        startAck(IACKSwitch.Scene.DELETE_ITEMS);
        CartMtopEngine.getInstance(engine.getCartFrom())
                .deleteBagItems(CartQueryType.QUERYTYPE_ALL, items, new DeleteItemListener(engine.getCartFrom()),
                    context, CartGlobal.INSTANCE.getTtid(), engine.getCartFrom().convert2mtop().value,
                    engine.getExtraParams(), engine.getQueryParams(false), isAllCheck);
    }

    class DeleteItemListener extends TradeBatchDelBagListener {
        public DeleteItemListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        /**
         * This reads the engine's current cartFrom at refresh time rather than the cartFrom passed
         * to the constructor.
         */
        @Override
        public void refreshFooterComponentInfo() {
            // footer is refreshed locally instead of by the sdk default
            if (cartRequester.isLocalFooterRefresh()) {
                CartFooterHelper.refreshFooter(engine.getCartFrom());
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        /**
         * Both error callbacks notify the listener before stopAck and do not set the engine's
         * reload flag.
         */
        @Override
        public void onErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if (listener != null) {
                listener.onErrorExt(requestCode, response, handler, cartMessage);
            }
            if (response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.DELETE_ITEMS);
        }

        @Override
        public void onSystemErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if (listener != null) {
                listener.onSystemErrorExt(requestCode, response, handler, cartMessage);
            }
            if (response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.DELETE_ITEMS);
        }

        /**
         * Success forwards to the listener with null as the last argument, then stops the ack.
         */
        @Override
        public void onSuccessExt(int requestCode, final MtopResponse response, BaseOutDo baseOutDo, Object handler) {
            if (listener != null) {
                listener.onSuccessExt(requestCode, response, baseOutDo, handler, null);
            }
            stopAck(IACKSwitch.Scene.DELETE_ITEMS);
        }
    }
}
