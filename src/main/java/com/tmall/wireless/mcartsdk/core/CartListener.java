package com.tmall.wireless.mcartsdk.core;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 封装一层 listener
 */
public interface CartListener extends IRemoteBaseListener {

    /**
     * 请求发送前回调该方法，可展示 loadingview
     */
    void onPrerequest(int requestType);

    /**
     * 所有请求结束后(包括异常情况)，调用该方法，可消除 loadingview
     *
     * @return true: 未异常, 继续执行; false: 异常情况, 中断操作(比如 activity destroy). 回调的 onSucess/onError 不必再执行
     */
    boolean onFinish(int requestType, MtopResponse mtopResponse, Object o);
}
