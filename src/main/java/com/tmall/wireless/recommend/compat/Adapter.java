package com.tmall.wireless.recommend.compat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows come from the getCustom… methods of the subclass.
 */
public abstract class Adapter<T> extends BaseAdapter {

    public abstract List<T> getData();

    public abstract int getCustomCount();

    public abstract T getCustomItem(int position);

    public abstract long getCustomItemId(int position);

    public abstract int getCustomViewTypeCount();

    public abstract int getCustomItemViewType(int position);

    public abstract View getCustomView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return getCustomCount();
    }

    @Override
    public T getItem(int position) {
        return getCustomItem(position);
    }

    @Override
    public long getItemId(int position) {
        return getCustomItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCustomViewTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        return getCustomItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
