/*
 * Adds one item to the bag through CartMtopEngine.addBag and updates local cart state from the
 * reply. process reads itemId, skuId and quantity from a string map, builds exParams, starts the
 * ADD_BAG ack and sends the request with an AddToBagListener. On success the listener parses the
 * returned cart data, refreshes the footer and components, and then notifies the module listener.
 * On either error it only notifies the listener. Every outcome ends with stopAck for ADD_BAG.
 */
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.protocol.trigger.IACKSwitch;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.business.AbstractCartRemoteBaseListener;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeCheckCartItemResponse;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartEngine;
import unnamed.CartMonitor;
import unnamed.NumberParser;
import unnamed.CartFooterHelper;
import unnamed.CartMessage;
import unnamed.CartMtopEngine;
import unnamed.CartParseModule;

public class AddToBagModule extends AbsCartModule {
    public AddToBagModule(CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    @Override
    protected void handle(Object param) {
        // The argument must be a HashMap<String, String>; a null map fails with
        // NullPointerException on the first get in process.
        process((HashMap<String, String>)param);
    }

    protected void process(HashMap<String, String> itemMap) {
        // Absent keys read as null and are passed on unchanged for itemId and skuId.
        String itemId = (String) itemMap.get("itemId");
        String skuId = (String) itemMap.get("skuId");
        // quantity stays a string here and is converted by NumberParser.parseInt, with 0 as its
        // second argument, when the request is built.
        String quantity = (String) itemMap.get("quantity");

        // exParams always carries the serviceId and divisionId keys, serialized by fastjson into a
        // JSON object string.
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("serviceId", "");
        parameters.put("divisionId", "");
        String exParams = JSON.toJSONString(parameters);
        startAck(IACKSwitch.Scene.ADD_BAG);
        CartMtopEngine.getInstance(engine.getCartFrom())
                .addBag(itemId, skuId, NumberParser.parseInt(quantity, 0), exParams, new AddToBagListener(engine.getCartFrom()), context,
                        CartGlobal.INSTANCE.getTtid(), engine.getCartFrom().convert2mtop().value, engine.getExtraParams());
    }

    class AddToBagListener extends AbstractCartRemoteBaseListener {
        public AddToBagListener(CartFrom cartFrom) {
            super(cartFrom);
        }

        @Override
        public void onErrorExt(int aRequestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(listener != null) {
                listener.onErrorExt(aRequestCode, response, handler, cartMessage);
            }
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.ADD_BAG);
        }

        @Override
        public void onSystemErrorExt(int aRequestCode, MtopResponse response, Object handler, CartMessage cartMessage) {
            if(listener != null) {
                listener.onSystemErrorExt(aRequestCode, response, handler, cartMessage);
            }
            if(response != null && CartMonitor.getMonitor(engine) != null) {
                String retCode = response.retCode;
                response.getRetMsg();
            }
            stopAck(IACKSwitch.Scene.ADD_BAG);
        }

        /**
         * This overrides onSuccess rather than onSuccessExt, unlike the listeners of the other
         * modules here, so it handles the raw success callback itself.
         */
        @Override
        public void onSuccess(int aRequestCode, MtopResponse response, BaseOutDo mtopbaseOutputData, Object handler) {
            // Only a MtopTradeCheckCartItemResponse with non-null data is parsed. Any other
            // payload skips parsing but still reaches the refresh and the listener.
            if(mtopbaseOutputData != null && mtopbaseOutputData instanceof MtopTradeCheckCartItemResponse) {
                MtopTradeCheckCartItemResponse checkItemResponse = (MtopTradeCheckCartItemResponse) mtopbaseOutputData;
                String data = checkItemResponse.data;
                if(data != null) {
                    // The data string becomes a JSONObject and is fed to the parse module of the
                    // engine instance for this cartFrom.
                    CartParseModule parseModule = CartMtopEngine.getInstance(cartFrom).getParseModule();
                    JSONObject jObj = JSONObject.parseObject(data);
                    parseModule.parse(jObj);
                }
            }

            // The refresh runs after parsing and before the module listener is told of success.
            CartFooterHelper.refreshFooter(cartFrom);
            CartFooterHelper.refreshComponents(cartFrom);

            if(listener != null) {
                listener.onSuccessExt(aRequestCode, response, mtopbaseOutputData, handler, null);
            }

            stopAck(IACKSwitch.Scene.ADD_BAG);
        }
    }
}
