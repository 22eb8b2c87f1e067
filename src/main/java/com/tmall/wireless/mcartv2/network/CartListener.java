package com.tmall.wireless.mcartv2.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Used through RemoteBusinessListenerProxy: onFinish runs first on every outcome, and returning
 * false skips the matching callback.
 */
public interface CartListener extends IRemoteBaseListener {

    /**
     * onFinished回调,无论成功失败
     * @param i i
     * @param mtopResponse mtopResponse
     * @param o o
     * @return true - 继续执行其他response事件; false - 后面的事件不执行
     */
    boolean onFinish(int i, MtopResponse mtopResponse, Object o);

    /**
     * 发送请求时执行
     * @param i i
     */
    void onPrerequest(int i);

}
