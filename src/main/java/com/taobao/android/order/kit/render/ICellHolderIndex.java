/*
 * Looks up view holders by class-name string: type gives an int code, createView builds a
 * BaseViewHolder, and INVALID is -1.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import unnamed.BaseViewHolder;
import unnamed.OrderCell;

public interface ICellHolderIndex {
    int INVALID = -1;

    void clear();

    BaseViewHolder<? extends OrderCell> createView(String clazz, Context context);

    int type(String clazz);

    int size();
}
