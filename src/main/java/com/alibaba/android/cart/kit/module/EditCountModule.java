/*
 * Sends a changed quantity for one cart item through CartMtopEngine.updateBagCount and undoes the
 * local change if the request fails. process wraps the component in a list, starts the EDIT_COUNT
 * ack and sends the request with an EditCountListener that keeps the component. On either error
 * the listener calls rollback on it before notifying the module listener. Every callback drops its
 * reference and ends with stopAck for EDIT_COUNT.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateBagCountListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.ArrayList;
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

public class EditCountModule extends AbsCartModule {
    public EditCountModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object param) {
        // The argument must be a CartItemComponent, or the cast throws ClassCastException.
        process((CartItemComponent)param);
    }

    protected void process(CartItemComponent newComponent) {
        // A null component sends nothing and starts no ack.
        if(newComponent != null) {
            // updateBagCount takes a list, so the single component is wrapped in a new one-element
            // list.
            List<CartComponent> list = new ArrayList<CartComponent>();
            list.add(newComponent);
            startAck(IACKSwitch.Scene.EDIT_COUNT);
            // The proposed all-check flag is true only when the item is checked and
            // isAllCheckSyncEnabled holds; for example, checked with sync enabled proposes true.
            // needAllCheckComponents gives the final value.
            CartMtopEngine.getInstance(engine.getCartFrom())
                    .updateBagCount(CartQueryType.QUERYTYPE_ALL, list, new EditCountListener(engine.getCartFrom(), newComponent),
                            context, CartGlobal.INSTANCE.getTtid(), engine.getCartFrom().convert2mtop().value,
                            engine.getExtraParams(), engine.getQueryParams(false),
                            cartRequester.needAllCheckComponents(newComponent.isChecked() && cartRequester.isAllCheckSyncEnabled() ? true : false));
        }
    }

    class EditCountListener extends TradeUpdateBagCountListener {
        /**
         * This holds the edited component from construction until the first callback. Error
         * callbacks roll it back, and every callback sets it to null.
         */
        private CartItemComponent mItemComponent;

        public EditCountListener(CartFrom cartFrom, CartItemComponent itemComponent) {
            super(cartFrom);
            mItemComponent = itemComponent;
        }

        @Override
        public void refreshFooterComponentInfo() {
            // footer is refreshed locally instead of by the sdk default
            if(cartRequester.isLocalFooterRefresh()) {
                CartFooterHelper.refreshFooter(engine.getCartFrom());
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            // Rollback runs before the listener is notified, so the listener sees the component
            // after rollback.
            if(mItemComponent != null) {
                mItemComponent.rollback();
            }
            if(listener != null) {
                listener.onErrorExt(requestCode, response, handler, cartMessage);
            }
            // Clearing the reference means a repeated callback on this listener finds null and
            // skips the rollback.
            mItemComponent = null;
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.EDIT_COUNT);
        }

        @Override
        public void onSystemErrorExt(int requestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(mItemComponent != null) {
                mItemComponent.rollback();
            }
            if(listener != null) {
                listener.onSystemErrorExt(requestCode, response, handler, cartMessage);
            }
            mItemComponent = null;
            if(response!= null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.EDIT_COUNT);
        }

        @Override
        public void onSuccessExt(int requestCode, final MtopResponse response, BaseOutDo baseOutDo, Object handler) {
            if(listener != null) {
                listener.onSuccessExt(requestCode, response, baseOutDo, handler, null);
            }
            // Success clears the reference without calling rollback, so the component is left
            // unrolled.
            mItemComponent = null;
            stopAck(IACKSwitch.Scene.EDIT_COUNT);
        }
    }

}
