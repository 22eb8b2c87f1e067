/*
 * Feeds a list with address-page components, one row each, and lets ViewBuilder choose view types
 * and build row holders. setData replaces the list and refreshes. getView reuses the holder stored
 * in a recycled row's tag, or else builds one and tags its root, and then binds the row's
 * component.
 */
package com.tmall.wireless.address.v2.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.BaseComponent;
import unnamed.ComponentViewHolder;

/**
 * List adapter of the address select page: one row per component, built by ViewBuilder.
 */
public class TMAddressAdapter extends BaseAdapter {

    /**
     * Null until setData is called; getCount reports null as zero rows.
     */
    private List<BaseComponent> data;

    public void setData(List<BaseComponent> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public BaseComponent getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ViewBuilder.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type index has to stay below getViewTypeCount, since a ListView recycles rows by
        // type.
        return ViewBuilder.getViewType(getItem(position)).index();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseComponent component = getItem(position);
        // A recycled row carries the holder tagged just below, so only rows with no tag are
        // rebuilt.
        ComponentViewHolder holder = convertView == null ? null : (ComponentViewHolder) convertView.getTag();
        if (holder == null) {
            holder = ViewBuilder.createView(component, parent.getContext(), parent);
            holder.rootView.setTag(holder);
        }
        holder.bindData(component);
        return holder.rootView;
    }
}
