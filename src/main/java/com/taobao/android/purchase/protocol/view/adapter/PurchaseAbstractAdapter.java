/*
 * Adapts a list of Component2 rows for a ListView. getView reuses the panel stored in a recycled
 * view's tag, or asks the subclass for a new panel, attaches its view and tags it. It then binds
 * the row's component on every call. getCount treats a missing list as empty, but getItem and
 * getView need setDataSource to have been called first.
 */
package com.taobao.android.purchase.protocol.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.BaseComponentPanel;
import unnamed.Component2;

/** List adapter of the buy rows: one holder per row, reused through the row view's tag. */
public abstract class PurchaseAbstractAdapter extends BaseAdapter {
    protected Context context;
    protected List<Component2> components;

    public PurchaseAbstractAdapter(Context context) {
        this.context = context;
    }

    public void setDataSource(List<Component2> components) {
        this.components = components;
    }

    @Override
    public int getCount() {
        return components == null ? 0 : components.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if setDataSource was never called or the position is out of range.
        return components.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseComponentPanel holder = convertView == null ? null : (BaseComponentPanel) convertView.getTag();
        if (holder == null) {
            holder = getViewHolder(position);
            // A position with no panel gets a blank untagged view, so recycling that view later
            // makes a new panel.
            if (holder == null) {
                return new View(context);
            }
            holder.attachView(null);
            // This tag is what the convertView check above reads back on reuse.
            holder.view.setTag(holder);
        }
        holder.bind(components.get(position));
        return holder.view;
    }

    public abstract BaseComponentPanel getViewHolder(int position);
}
