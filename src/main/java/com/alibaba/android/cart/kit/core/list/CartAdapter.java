/*
 * ListView adapter that keeps its own list of cart components and renders each one through a view
 * holder that the engine's indexer picks from the component's class. A holder is created with its
 * view on first use and stored on that view as a tag. It is then reused and rebound when ListView
 * recycles the view, and unbound when the view goes to the scrap heap. setData replaces the list
 * and asks the engine's data source, not this adapter itself, to refresh.
 */
package com.alibaba.android.cart.kit.core.list;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartAssert;
import unnamed.CartComponent;
import unnamed.CartDataSource;
import unnamed.CartEngine;
import unnamed.CartResources;
import unnamed.Component;
import unnamed.ViewHolder;
import unnamed.ViewHolderIndexer;

/**
 * Adapter for ListView
 */
public class CartAdapter extends BaseAdapter implements CartDataSource, AbsListView.RecyclerListener {

    protected List<CartComponent> mComponents = new ArrayList<CartComponent>();
    protected ViewHolderIndexer mVHIndexer;
    protected CartEngine<? extends CartDataSource, ? extends Component<?>> mEngine;

    public CartAdapter(@NonNull CartEngine<? extends CartDataSource, ? extends Component<?>> engine) {
        mEngine = engine;
        mVHIndexer = engine.get(ViewHolderIndexer.class);
        CartAssert.checkNotNull(mVHIndexer, "IViewHolderIndexer must not be null, have you ever registered one?");
    }

    public ViewHolderIndexer getVHIndexer() {
        return mVHIndexer;
    }

    @Override
    public void setData(List<CartComponent> components) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; null
        // or empty input leaves it empty.
        mComponents.clear();
        if (components != null && components.size() > 0) {
            mComponents.addAll(components);
        }
        if (mEngine != null && mEngine.getDataSource() != null) {
            CartDataSource cartDataSource = mEngine.getDataSource();
            if (cartDataSource != null) {
                cartDataSource.notifyDataSetChanged();
            }
        }
    }

    public List<CartComponent> getData() {
        return mComponents;
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return mComponents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mComponents != null ? mComponents.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows of the same component class share one view type, so ListView only hands back a view
        // built for that type.
        return mVHIndexer.getViewType(mComponents.get(position).getClass());
    }

    @Override
    public int getViewTypeCount() {
        return mVHIndexer.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<? extends android.view.View, ? extends java.lang.Object> holder = null;

        if (convertView == null) {
            // create holder & view
            holder = mVHIndexer.createHolder(getItemViewType(position), mEngine, parent);
            if (holder != null) {
                convertView = holder.createView(parent);
                convertView.setTag(CartResources.id.ACK_VIEWHOLDER, holder);
            } else {
                // This placeholder carries no holder tag, so when it is reused later nothing is
                // bound and it stays blank.
                convertView = new View(mEngine.getContext());//empty view, avoid crash
            }
        } else if (convertView.getTag(CartResources.id.ACK_VIEWHOLDER) != null) {
            holder = (ViewHolder<? extends android.view.View, ? extends java.lang.Object>) convertView.getTag(CartResources.id.ACK_VIEWHOLDER);
        }

        // bind data
        if (holder != null) {
            holder.bind(mComponents.get(position));
            // The holder's view is returned in case it differs from the view that was created or
            // reused.
            convertView = holder.getView();
        }
        return convertView;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        ViewHolder<? extends android.view.View, ? extends java.lang.Object> holder = (ViewHolder<? extends android.view.View, ? extends java.lang.Object>) view.getTag(CartResources.id.ACK_VIEWHOLDER);
        if (holder != null) {
            holder.unbind();
        }
    }

}
