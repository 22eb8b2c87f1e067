/*
 * Moves a list of cart item components to favorites through CartMtopEngine.addBagToFavor and
 * passes the outcome on. handle casts its argument and hands it to process, which works out the
 * all-check flag, starts the ADD_FAVORITE ack and sends the request with an AddFavoriteListener.
 * The listener forwards each result to the module listener and calls stopAck for the same scene on
 * every outcome. On failure it also flags the engine for reload when CartSessionHelper asks for
 * it; on success it posts ADD_FAVORITE_SUCCESS.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBagToFavorListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartComponent;
import unnamed.CartEngine;
import unnamed.CartEventBuilder;
import unnamed.CartEvent;
import unnamed.CartMonitor;
import unnamed.CartSessionHelper;
import unnamed.CartFooterHelper;
import unnamed.CartItemComponent;
import unnamed.CartMessage;
import unnamed.CartMtopEngine;

public class AddFavoriteModule extends AbsCartModule {
    public AddFavoriteModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object param) {
        // The argument must be a List of CartComponent; anything else fails with
        // ClassCastException here or when elements are read.
        process((List<CartComponent>)param);
    }

    protected void process(List<CartComponent> itemComponents) {
        // Null or empty input returns before startAck, so no ack is opened without a matching
        // stopAck.
        if(itemComponents == null || itemComponents.size() == 0) return;
        boolean isAllCheck = false;
        // Only a single item can propose true: it must be a CartItemComponent, and isChecked and
        // isAllCheckSyncEnabled must both hold. For example, a checked item with sync disabled
        // yields false. needAllCheckComponents then decides the final value; with several items it
        // is always asked with false.
        if (itemComponents.size() == 1) {
            CartItemComponent itemComponent = (CartItemComponent) itemComponents.get(0);
            isAllCheck = itemComponent.isChecked() && cartRequester.isAllCheckSyncEnabled() ? true : false;
            isAllCheck = cartRequester.needAllCheckComponents(isAllCheck);
        } else {
            isAllCheck = cartRequester.needAllCheckComponents(false);
        }
        // Every listener callback below calls stopAck for this same scene, and any new outcome
        // path must do the same.
        startAck(IACKSwitch.Scene.ADD_FAVORITE);
        CartMtopEngine.getInstance(engine.getCartFrom())
                .addBagToFavor(CartQueryType.QUERYTYPE_ALL, itemComponents, new AddFavoriteListener(engine.getCartFrom()),
                        context, CartGlobal.INSTANCE.getTtid(), engine.getCartFrom().convert2mtop().value, engine.getExtraParams(), isAllCheck);
    }

    class AddFavoriteListener extends TradeBagToFavorListener {
        public AddFavoriteListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        /**
         * The branch is chosen on each call, so the cartRequester setting is read every time the
         * SDK asks for a footer refresh.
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

        @Override
        public void onErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(listener != null) {
                listener.onErrorExt(requestCode, response, handler, cartMessage);
            }
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            // This only ever sets the reload flag to true; nothing here clears it.
            if(CartSessionHelper.needReload(engine.getContext())) {
                engine.setNeedReload(true);
            }
            stopAck(IACKSwitch.Scene.ADD_FAVORITE);
        }

        @Override
        public void onSystemErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(listener != null) {
                listener.onSystemErrorExt(requestCode, response, handler, cartMessage);
            }
            if(CartSessionHelper.needReload(engine.getContext())) {
                engine.setNeedReload(true);
            }
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.ADD_FAVORITE);
        }

        @Override
        public void onSuccessExt(int requestCode, final MtopResponse response, BaseOutDo baseOutDo, Object handler) {
            if(listener != null) {
                listener.onSuccessExt(requestCode, response, baseOutDo, handler, null);
            }
            // The event is posted only on success, and only after the module listener has been
            // told.
            bagService.postEvent(CartEventBuilder.Builder.create(CartEvent.ADD_FAVORITE_SUCCESS, engine).build());
            stopAck(IACKSwitch.Scene.ADD_FAVORITE);
        }
    }
}
