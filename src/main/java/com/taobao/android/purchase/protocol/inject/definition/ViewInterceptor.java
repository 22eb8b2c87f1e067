package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.tao.purchase.inject.Definition;

import unnamed.PurchaseViewHolder;

/**
 * Lets an injected definition replace the list adapter and supply the view holder for misc items.
 * parentViewType tells it which enclosing view type the holder is for.
 */
public interface ViewInterceptor extends Definition {
    /**
     * Get custom PurchaseAbstractAdapter
     *
     * @param context
     * @return
     */
    public PurchaseAbstractAdapter getAdapter(Context context);

    /**
     * Get custom ViewHolder
     *
     * @param context
     * @param parentViewType
     * @return
     */
    public PurchaseViewHolder getMiscViewHolder(Context context, int parentViewType);
}
