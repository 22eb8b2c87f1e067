/*
 * Creates an instance of a CellHolder subtype T from a given Context.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import unnamed.CellHolder;

public interface ICellHolderFactory<T extends CellHolder> {
    T create(Context context);
}
