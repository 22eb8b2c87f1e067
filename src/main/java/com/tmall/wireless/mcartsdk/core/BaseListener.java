/*
 * Default CartListener that ties a request's lifecycle to a CartLoadingView. It shows progress
 * loading before the request and hides it afterward. On either kind of error, it logs the response
 * and shows its message. onSuccess does nothing, so callers override it.
 */
package com.tmall.wireless.mcartsdk.core;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartLoadingView;
import unnamed.McartLogger;

public class BaseListener implements CartListener {

    private CartLoadingView baseView;

    public BaseListener(CartLoadingView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onPrerequest(int requestType) {
        baseView.showLoading(LoadStyle.PROGRESS);
    }

    @Override
    public boolean onFinish(int requestType, MtopResponse mtopResponse, Object o) {
        baseView.dismissLoading(LoadStyle.PROGRESS, true);
        // A false return makes RemoteBusinessListenerProxy skip the follow-up callback, for
        // example once the view is no longer alive.
        return baseView.alive();
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
        handleError(requestType, mtopResponse);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        handleError(i, mtopResponse);
    }

    /**
     * Shared by both error callbacks. response must be non-null, because toString and getRetMsg
     * are called on it.
     */
    private void handleError(int requestType, MtopResponse response) {
        String strLog = String
                .format("onSystemError: requestType = %d, mtop response = %s",
                        Integer.valueOf(requestType), response.toString());
        McartLogger.logDebug("mcart", strLog);

        baseView.showMsg(response.getRetMsg());
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
    }
}
