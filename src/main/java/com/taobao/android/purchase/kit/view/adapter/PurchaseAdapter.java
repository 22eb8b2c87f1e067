/*
 * Maps each component in the list to a view type through ComponentHolderFactory, and asks the same
 * factory for a holder of that type.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;

import unnamed.BaseComponentPanel;
import unnamed.Component2;
import unnamed.ComponentHolderFactory;

/**
 * 购物车基础item适配器，适用于购物车结算页。
 *
 */
public class PurchaseAdapter extends PurchaseAbstractAdapter {

    public PurchaseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseComponentPanel getViewHolder(int position) {
        int type = getItemViewType(position);
        return ComponentHolderFactory.createHolder(context, type);
    }

    @Override
    public int getItemViewType(int position) {
        if (components != null && position < components.size()) {
            Component2 component = components.get(position);
            return ComponentHolderFactory.getViewType(component);
        } else {
            // Positions past the end, or a null component list, fall back to type 33.
            return 33;
        }
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires every type returned by getItemViewType to be below this count.
        return 35;
    }



}
