/*
 * Merges rows supplied by the subclass with an optional footer adapter into one list adapter.
 * Positions below getCustomCount() go to the custom hooks, and later positions are shifted down by
 * that count and passed to footerAdapter. Footer view types are offset past the custom types so
 * the two ranges stay apart.
 */
package com.tmall.wireless.recommend.compat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tmall.wireless.trade.ui.ITradeAdapter;

/**
 * 对BaseAdapter进行了封装
 *
 */
public abstract class Adapter<T> extends BaseAdapter implements ITradeAdapter<T> {

	// Positions after the custom items are delegated to this adapter
	public BaseAdapter footerAdapter;

	@Override
	public final int getCount() {
		int c = getCustomCount();
		// With no footer adapter, the total is just the custom count.
		return c + (footerAdapter == null ? 0 : footerAdapter.getCount());
	}

	@Override
	public final Object getItem(int position) {
		int c = getCustomCount();
		// With 3 custom items, position 5 maps to footer position 2.
		return position < c ? getCustomItem(position) : footerAdapter.getItem(position - c);
	}

	@Override
	public final long getItemId(int position) {
		int c = getCustomCount();
		return position < c ? getCustomItemId(position) : footerAdapter.getItemId(position - c);
	}
	
	@Override
    public final int getViewTypeCount() {
        int c = getCustomViewTypeCount();
        return c + (footerAdapter == null ? 0 : footerAdapter.getViewTypeCount());
    }

    @Override
    public final int getItemViewType(int position) {
        int c = getCustomCount();
        // With 2 custom view types, footer type 0 becomes 2, so it never matches a custom type.
        return position < c ? getCustomItemViewType(position) : 
            getCustomViewTypeCount() + footerAdapter.getItemViewType(position - c);
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int c = getCustomCount();
		return position < c ?
				getCustomView(position, convertView, parent) :
				footerAdapter.getView(position - c, convertView, parent);
	}

	public int getCustomViewTypeCount() {
        // BaseAdapter's default gives one view type, numbered 0.
        return super.getViewTypeCount();
    }

    public int getCustomItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
