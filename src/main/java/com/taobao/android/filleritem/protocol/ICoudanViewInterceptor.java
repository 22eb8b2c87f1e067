package com.taobao.android.filleritem.protocol;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

import unnamed.CoudanAdapter;

/**
 * 凑单视图拦截器
 *
 */

public interface ICoudanViewInterceptor extends Definition {
    /**
     * 获取凑单适配器
     * @param context
     * @return 凑单适配器
     */
    CoudanAdapter getAdapter(Context context);
}
