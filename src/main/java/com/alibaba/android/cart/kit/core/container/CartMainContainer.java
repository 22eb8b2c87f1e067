/*
 * Wraps exactly one cart adapter, either a ListView adapter or a RecyclerView adapter, chosen by
 * which constructor runs and fixed after that. Data, count and view-type calls switch on that
 * choice and forward to the wrapped adapter, while item and view lookups only go through the list
 * adapter. Change notifications go to the engine's data source rather than to the wrapped adapter.
 */
package com.alibaba.android.cart.kit.core.container;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.core.list.CartAdapter;

import java.util.List;

import unnamed.CartContainer;
import unnamed.CartDataSource;
import unnamed.CartComponent;
import unnamed.CartRecyclerAdapter;

/**
 * 简单的容器类，封装列表适配器
 */
public class CartMainContainer extends CartContainer implements CartDataSource {
    public enum AdapterType {
        LISTVIEW,
        RECYCLERVIEW;
    }
    /**
     * Set only by the constructors; the adapter field of the other kind stays null.
     */
    private AdapterType adapterType;
    private CartAdapter listAdapter;
    private CartRecyclerAdapter recyclerAdapter;

    public CartMainContainer(CartRecyclerAdapter adapter) {
        this.recyclerAdapter = adapter;
        this.adapterType = AdapterType.RECYCLERVIEW;
    }

    public CartMainContainer(CartAdapter adapter) {
        this.listAdapter = adapter;
        this.adapterType = AdapterType.LISTVIEW;
    }

    @Override
    public Object getAdapterData() {
        switch (adapterType) {
            case LISTVIEW:
                return listAdapter;
            case RECYCLERVIEW:
                return recyclerAdapter;
        }
        return null;
    }

    @Override
    public void setData(List<CartComponent> components) {
        switch (adapterType) {
            case LISTVIEW:
                listAdapter.setData(components);
                break;
            case RECYCLERVIEW:
                recyclerAdapter.setData(components);
                break;
        }
    }

    public List<CartComponent> getData() {
        switch (adapterType) {
            case LISTVIEW:
                return listAdapter.getData();
            case RECYCLERVIEW:
                return recyclerAdapter.getData();
        }
        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        // Does nothing when the inherited engine or its data source is missing.
        if (engine != null && engine.getDataSource() != null) {
            engine.getDataSource().notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int realPosition, int position) {
        // In RECYCLERVIEW mode listAdapter is null, so this returns null; only realPosition is
        // used.
        return listAdapter != null ? listAdapter.getItem(realPosition) : null;
    }

    @Override
    public long getItemId(int realPosition, int position) {
        if (listAdapter != null) {
            listAdapter.getItemId(realPosition);
        }
        // Returns realPosition as the id in both modes.
        return realPosition;
    }

    /**
     * Uses getItemCount for the recycler adapter, the RecyclerView counterpart of getCount.
     */
    @Override
    public int getCount() {
        switch (adapterType) {
            case LISTVIEW:
                return listAdapter.getCount();
            case RECYCLERVIEW:
                return recyclerAdapter.getItemCount();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int realPosition, int position) {
        switch (adapterType) {
            case LISTVIEW:
                return listAdapter.getItemViewType(realPosition);
            case RECYCLERVIEW:
                return recyclerAdapter.getItemViewType(realPosition);
        }
        return 0;
    }

    @Override
    public View getView(int realPosition, View convertView, ViewGroup parent, int position) {
        // Returns null in RECYCLERVIEW mode, since no list adapter is held.
        return listAdapter != null ? listAdapter.getView(realPosition, convertView, parent) : null;
    }

}
