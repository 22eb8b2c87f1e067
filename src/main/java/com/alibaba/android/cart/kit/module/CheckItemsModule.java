/*
 * Submits a list of cart components to CartMtopEngine.checkCartItems and passes the outcome on.
 * handle casts the argument, and process starts the CHECK_ITEMS ack and sends the request with a
 * CheckItemsListener. Each listener callback forwards to the module listener and then calls
 * stopAck for the same scene.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeCheckCartItemListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartEngine;
import unnamed.CartMonitor;
import unnamed.CartComponent;
import unnamed.CartFooterHelper;
import unnamed.CartMessage;
import unnamed.CartMtopEngine;

public class CheckItemsModule extends AbsCartModule {
    public CheckItemsModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object param) {
        // The argument must be a List of CartComponent, or the cast throws ClassCastException.
        process((List<CartComponent>)param);
    }

    /**
     * No null or empty check runs here, so the list goes to the engine as given. Query params come
     * from engine.getQueryParams(false), and the last argument is fixed at true.
     */
    protected void process(List<CartComponent> params) {
        startAck(IACKSwitch.Scene.CHECK_ITEMS);
        CartMtopEngine.getInstance(engine.getCartFrom()).checkCartItems(CartQueryType.QUERYTYPE_ALL, params,
                new CheckItemsListener(engine.getCartFrom()), context, CartGlobal.INSTANCE.getTtid(), engine.getCartFrom().convert2mtop().value,
                engine.getExtraParams(), engine.getQueryParams(false), true);
    }

    class CheckItemsListener extends TradeCheckCartItemListener {
        public CheckItemsListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        /**
         * The branch is chosen on each call, so a change to cartRequester's setting applies to the
         * next response.
         */
        @Override
        public void refreshFooterComponentInfo() {
            // footer is refreshed locally instead of by the sdk default
            if(cartRequester.isLocalFooterRefresh()) {
                CartFooterHelper.refreshFooter(cartFrom);
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        /**
         * Both error callbacks notify the listener and then stop the ack. Unlike
         * AddFavoriteModule, neither sets the engine's reload flag.
         */
        @Override
        public void onErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(listener != null) {
                listener.onErrorExt(requestCode, response, handler, cartMessage);
            }
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.CHECK_ITEMS);
        }

        @Override
        public void onSystemErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(listener != null) {
                listener.onSystemErrorExt(requestCode, response, handler, cartMessage);
            }
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.CHECK_ITEMS);
        }

        /**
         * Success passes null as the last argument of the listener's onSuccessExt.
         */
        @Override
        public void onSuccessExt(int requestCode, final MtopResponse response, BaseOutDo baseOutDo, Object handler) {
            if(listener != null) {
                listener.onSuccessExt(requestCode, response, baseOutDo, handler, null);
            }
            stopAck(IACKSwitch.Scene.CHECK_ITEMS);
        }
    }
}
