/*
 * Presents the containers held by a container manager as a single ListView adapter: count, items,
 * ids, view types and views are all asked of the manager, while the view type count comes from the
 * engine's view holder indexer. Construction attaches the manager to the engine and requires an
 * indexer to be registered. Data set observers registered here are also passed to every
 * BaseAdapter the manager reports, so changes in those child adapters reach the list. Setting or
 * reading data goes to the manager's main container.
 */
package com.alibaba.android.cart.kit.core.container;

import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.CartAssert;
import unnamed.CartComponent;
import unnamed.CartDataSource;
import unnamed.CartEngine;
import unnamed.CartResources;
import unnamed.Component;
import unnamed.ContainerManager;
import unnamed.ViewHolder;
import unnamed.ViewHolderIndexer;

/**
 * Adapter wrapper for ListView
 */
public class ContainerListAdapterWrapper extends BaseAdapter implements CartDataSource, AbsListView.RecyclerListener {

    private ContainerManager mContainerManager;
    protected ViewHolderIndexer mVHIndexer;
    protected CartEngine<?, ? extends Component<?>> mEngine;

    public ContainerListAdapterWrapper(@NonNull ContainerManager containerManager, @NonNull CartEngine<?, ? extends Component<?>> engine) {
        mContainerManager = containerManager;
        mEngine = engine;
        if(mEngine != null) {
            // Attaching hands the manager to the engine before any list call reaches this adapter.
            mEngine.attach(mContainerManager);
        }
        mVHIndexer = engine.get(ViewHolderIndexer.class);
        CartAssert.checkNotNull(mVHIndexer, "IViewHolderIndexer must not be null, have you ever registered one?");
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Only adapters in the manager's list at this moment receive the observer; the list is
        // read once per registration.
        super.registerDataSetObserver(observer);
        if (mContainerManager != null) {
            List<Object> adapters = mContainerManager.getAdapters();
            if (adapters != null && adapters.size() > 0) {
                for (Object adapter : adapters) {
                    if (adapter != null && adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).registerDataSetObserver(observer);
                    }
                }
            }
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Mirrors registration, so child adapters do not keep notifying a list that has dropped
        // this observer.
        super.unregisterDataSetObserver(observer);
        if (mContainerManager != null) {
            List<Object> adapters = mContainerManager.getAdapters();
            if (adapters != null && adapters.size() > 0) {
                for (Object adapter : adapters) {
                    if (adapter != null && adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).unregisterDataSetObserver(observer);
                    }
                }
            }
        }
    }

    @Override
    public void setData(List<CartComponent> components) {
        // Does nothing when there is no manager or main container, so data set before a main
        // container exists is dropped.
        if(mContainerManager != null && mContainerManager.getMainContainer() != null) {
            CartMainContainer mainContainer = mContainerManager.getMainContainer();
            if(mainContainer != null) {
                mainContainer.setData(components);
            }
        }
    }

    public List<CartComponent> getData() {
        if(mContainerManager != null && mContainerManager.getMainContainer() != null) {
            CartMainContainer mainContainer = mContainerManager.getMainContainer();
            if(mainContainer != null) {
                return mainContainer.getData();
            }
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        return mContainerManager != null ? mContainerManager.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mContainerManager != null ? mContainerManager.getItemId(position) : position;
    }

    @Override
    public int getCount() {
        return mContainerManager != null ? mContainerManager.getCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is the ListView constant for an ignored view type, so such rows are not recycled.
        return mContainerManager != null ? mContainerManager.getItemViewType(position) : -1;
    }

    @Override
    public int getViewTypeCount() {
        return mVHIndexer != null ? mVHIndexer.getViewTypeCount() : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mContainerManager != null) {
            convertView = mContainerManager.getView(position, convertView, parent);
        }
        // Falls back to an empty view because ListView cannot take a null row view.
        return convertView == null && mEngine != null ? new View(mEngine.getContext()) : convertView;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // Only views that carry a holder under this tag are unbound; other scrap views are left as
        // they are.
        if (view != null && view.getTag(CartResources.id.ACK_VIEWHOLDER) != null) {
            ViewHolder<? extends View, ? extends Object> holder = (ViewHolder<? extends android.view.View, ? extends java.lang.Object>) view.getTag(CartResources.id.ACK_VIEWHOLDER);
            if (holder != null) {
                holder.unbind();
            }
        }

    }

}
