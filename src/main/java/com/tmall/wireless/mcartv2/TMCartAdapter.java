/*
 * Wraps a CartAdapter built from the cart engine and forwards list data, counts, view types,
 * items, ids and views to it, so the recommend-compat Adapter base renders through the cart
 * pipeline. The inner adapter holds the only list, and setData, addData and clearData all go
 * through its setData. notifyDataSetChanged fires on both this adapter and the inner one, and
 * AbsListView scrap-heap callbacks are passed on.
 */
package com.tmall.wireless.mcartv2;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.alibaba.android.cart.kit.core.list.CartAdapter;
import com.tmall.wireless.recommend.compat.Adapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartEngine;
import unnamed.CartItem;
import unnamed.Component;
import unnamed.ICartAdapter;

/**
 * 购物车列表的流水线adapter
 * */
public class TMCartAdapter extends Adapter<CartItem> implements ICartAdapter, AbsListView.RecyclerListener {
    /**
     * Sole holder of the item list and view logic; every data and view call in this class
     * delegates to it.
     */
    private CartAdapter mInnerAdapter;

    public TMCartAdapter(@NonNull CartEngine<? extends ICartAdapter, ? extends Component<?>> pipeline) {
        super();
        mInnerAdapter = new CartAdapter(pipeline);
    }

    @Override
    public void setData(List<CartItem> data) {
        mInnerAdapter.setData(data);
    }

    /**
     * Appends by reading the inner list, adding the new items to it (or to a fresh list when none
     * is set yet) and handing the result back through setData. Null or empty input returns at once
     * with no change. Example: an inner list of 3 items plus 2 new ones leaves 5.
     */
    public void addData(List<CartItem> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        List<CartItem> innerData = mInnerAdapter.getData();
        if (innerData == null) {
            innerData = new ArrayList<>();
        }
        innerData.addAll(data);
        mInnerAdapter.setData(innerData);
    }

    @Override
    public List<CartItem> getData() {
        return mInnerAdapter.getData();
    }

    public void clearData() {
        // Passing null, not an empty list, is how the data is dropped.
        mInnerAdapter.setData(null);
    }


    @Override
    public int getCustomCount() {
        return mInnerAdapter.getCount();
    }

    public int getCustomItemViewType(int position) {
        return mInnerAdapter.getItemViewType(position);
    }

    public int getCustomViewTypeCount() {
        return mInnerAdapter.getViewTypeCount();
    }

    @Override
    public Object getCustomItem(int position) {
        return mInnerAdapter.getItem(position);
    }

    public long getCustomItemId(int position) {
        return mInnerAdapter.getItemId(position);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        return mInnerAdapter.getView(position, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Both calls are needed: the first reaches observers of this adapter, the second the
        // CartAdapter's own observers.
        super.notifyDataSetChanged();
        mInnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        mInnerAdapter.onMovedToScrapHeap(view);
    }
}
