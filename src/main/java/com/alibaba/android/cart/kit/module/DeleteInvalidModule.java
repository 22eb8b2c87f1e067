/*
 * Sends a list of cart components to CartMtopEngine.deleteInvalidItems and passes the outcome on.
 * handle casts the argument, and process starts the DELETE_ITEMS ack and sends the request with a
 * DeleteInvalidListener. Each callback forwards to the module listener first and then calls
 * stopAck for DELETE_ITEMS, the same scene DeleteItemModule uses.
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
import unnamed.CartMessage;
import unnamed.CartMtopEngine;

public class DeleteInvalidModule extends AbsCartModule {
    public DeleteInvalidModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object param) {
        // The argument must be a List of CartComponent; anything else fails with
        // ClassCastException.
        process((List<CartComponent>)param);
    }

    /**
     * There is no null or empty check, and no item's checked state is read. The all-check flag is
     * always needAllCheckComponents(false).
     */
    protected void process(List<CartComponent> params){
        startAck(IACKSwitch.Scene.DELETE_ITEMS);
        CartMtopEngine.getInstance(engine.getCartFrom())
                .deleteInvalidItems(CartQueryType.QUERYTYPE_ALL, params, new DeleteInvalidListener(engine.getCartFrom()),
                        context, CartGlobal.INSTANCE.getTtid(), engine.getCartFrom().convert2mtop().value,
                        engine.getExtraParams(), engine.getQueryParams(false), cartRequester.needAllCheckComponents(false));
    }

    /**
     * This shares TradeBatchDelBagListener as its base with DeleteItemModule's listener, and both
     * end under the DELETE_ITEMS ack.
     */
    class DeleteInvalidListener extends TradeBatchDelBagListener {
        public DeleteInvalidListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        /**
         * The branch is chosen on each call, so cartRequester's setting is read per response.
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
         * Error callbacks notify the listener and then stop the ack; the engine's reload flag is
         * left untouched.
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
            stopAck(IACKSwitch.Scene.DELETE_ITEMS);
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
            stopAck(IACKSwitch.Scene.DELETE_ITEMS);
        }

        /**
         * The listener's onSuccessExt receives null as its last argument.
         */
        @Override
        public void onSuccessExt(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
            if(listener != null) {
                listener.onSuccessExt(requestCode, response, baseOutDo, handler , null);
            }
            stopAck(IACKSwitch.Scene.DELETE_ITEMS);
        }
    }
}
