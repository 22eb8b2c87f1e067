package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

import java.util.HashMap;

import unnamed.PurchaseEvent;
import unnamed.ParseContext;

/**
 * Timing and tracking hooks supplied as an injected definition.
 */
public interface ProfileProtocol extends Definition {

    /**
     * The watch methods come in Start/End pairs per phase. Build order has init, load, refresh and
     * query phases, and create order has load, query and generate phases. Each End belongs after
     * the Start of the same phase, or the measured span has no matching start.
     */
    public void watchBuildOrderInitStart();
    public void watchBuildOrderInitEnd();
    public void watchBuildOrderLoadStart();
    public void watchBuildOrderLoadEnd();
    public void watchBuildOrderRefreshStart();
    public void watchBuildOrderRefreshEnd();
    public void watchBuildOrderQueryStart();
    public void watchBuildOrderQueryEnd();
    public void watchCreateOrderLoadStart();
    public void watchCreateOrderLoadEnd();
    public void watchCreateOrderQueryStart();
    public void watchCreateOrderQueryEnd();
    public void watchCreateOrderGenerateStart();
    public void watchCreateOrderGenerateEnd();

    /**
     * commit event.
     *
     * @param event
     * @param param
     */
    public void commitEvent(PurchaseEvent event, HashMap<String, Object> param);

    /**
     * commit control event.
     *
     * @param name
     * @param param
     */
    public void commitCtrlEvent(String name, HashMap<String, Object> param);

    /**
     * commit trade fail event.
     */
    public void commitTradeFail(String versionName, String versionCode, String operationTag, String subCode);

    /**
     * commit enter page event.
     *
     * @param activity
     * @param pageNameResId
     */
    public void commitEnterPageEvent(Context activity, int pageNameResId);

    /**
     * commit leave page event.
     *
     * @param activity
     * @param pageNameResId
     */
    public void commitLeavePageEvent(Context activity, int pageNameResId);

    /**
     * commit create order success event
     */
    public void commitCreateOrderSuccessEvent();

    /**
     * commit create order failed event
     */
    public void commitCreateOrderFailedEvent(String errorCode, String errorMessage);

    /**
     * commit build order success event
     */
    public void commitBuildOrderSuccessEvent();

    /**
     * commit build order failed event
     */
    public void commitBuildOrderFailedEvent(String errorCode, String errorMessage);

    /**
     * commit clicking confirm button event
     */
    public void commitClickConfirmButtonEvent(ParseContext parseContext);

    /**
     * commit clicking back button event
     */
    public void commitClickBackButtonEvent();

    /**
     * commit change ship address event
     */
    public void commitChangeShipAddressEvent();

    public void dump();
    public void commitDatePickerClickedEvent();

}
