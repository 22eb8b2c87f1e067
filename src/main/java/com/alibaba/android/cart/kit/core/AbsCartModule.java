/*
 * Base for cart operations: a subclass implements handle, and callers go through process, which
 * passes the parameter straight to it. The constructor pulls the bag service, the request manager
 * and the context from the engine once, so the engine must already have them registered.
 * Subclasses can bracket their work with startAck and stopAck, which share one lazily created ack
 * controller and are both gated by the same scene check. The nested listener classes adapt the
 * trade query callbacks for these modules.
 */
package com.alibaba.android.cart.kit.core;

import android.content.Context;

import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AckController;
import unnamed.BagService;
import unnamed.CartDataSource;
import unnamed.CartEngine;
import unnamed.CartMessage;
import unnamed.CartToast;
import unnamed.CartTraceIdProvider;
import unnamed.Component;
import unnamed.DataProcessResult;
import unnamed.VenusManager;

/**
 * Base class for cart modules
 * @param <PARAM_TYPE> generic type for param
 */
public abstract class AbsCartModule<PARAM_TYPE> {

    protected Context context;

    protected AckController ackController;

    public CartEngine<? extends CartDataSource, ? extends Component<?>> engine;

    public BagService bagService;

    public VenusManager cartRequester;

    public CartTradeModuleListener listener;

    public AbsCartModule(CartEngine<? extends CartDataSource, ? extends Component<?>> engine, CartTradeModuleListener listener) {
        this.engine = engine;
        this.bagService = engine.get(BagService.class);
        this.context = this.engine.getContext();
        this.cartRequester = engine.get(VenusManager.class);
        this.listener = listener;
    }

    public void process(PARAM_TYPE param) {
        handle(param);
    }

    /**
     * Performs the module's work for the given parameter.
     */
    protected abstract void handle(PARAM_TYPE param);

    /**
     * Starts the ack controller if the scene requires it, creating it on first use.
     */
    protected final void startAck(IACKSwitch.Scene scene) {
        // Creation and start are both skipped when the scene does not need an ack, so the
        // controller may stay null for the module's whole life.
        if (CartTraceIdProvider.shouldAck(scene)) {
            if (ackController == null) {
                ackController = CartToast.createAckController(context);
            }
            // The factory may return null, so this second check guards the start call.
            if (ackController != null) {
                ackController.start();
            }
        }
    }

    /**
     * Stops the ack controller if the scene requires it.
     */
    public final void stopAck(IACKSwitch.Scene scene) {
        if (CartTraceIdProvider.shouldAck(scene)) {
            // Still null when startAck never created a controller for an acking scene, in which
            // case nothing is stopped.
            if (ackController != null) {
                ackController.stop();
            }
        }
    }

    /**
     * Makes onSystemErrorExt abstract again, so every module listener must handle system errors
     * explicitly.
     */
    public static abstract class CartTradeModuleListener extends TradeQueryBagListListener {
        public CartTradeModuleListener(CartFrom from) {
            super(from);
        }

        @Override
        public abstract void onSystemErrorExt(int requestType, MtopResponse response, Object context, CartMessage cartMessage);
    }

    /**
     * Gives empty bodies for all six callbacks, so a caller can subclass it and override only the
     * ones it needs.
     */
    public static class SimpleTradeModuleListener extends CartTradeModuleListener {
        public SimpleTradeModuleListener(CartFrom from) {
            super(from);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object context, CartMessage cartMessage) {
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object context, CartMessage cartMessage) {
        }

        @Override
        public void onSuccessExt(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object context, DataProcessResult dataProcessResult) {
        }

        @Override
        public void onSuccessBefore(int requestType, MtopResponse mtopResponseResult, BaseOutDo baseOutDo, Object context) {
        }

        @Override
        public void onCachedBefore(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object context) {
        }

        @Override
        public void onCachedExt(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object context, DataProcessResult dataProcessResult) {
        }
    }

}
