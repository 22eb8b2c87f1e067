package com.taobao.android.order.kit.render;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.HolderFactory;

/**
 * The cell holders by cell type; a type's view type is its registration index.
 */
public class CellHolderIndexImp implements ICellHolderIndex {

    public static final CellHolderIndexImp INSTANCE = new CellHolderIndexImp();

    private final List<String> types = new ArrayList<String>();
    private final List<HolderFactory> factories = new ArrayList<HolderFactory>();

    public synchronized void clear() {
        types.clear();
        factories.clear();
    }

    /** A type added again keeps its index and takes the new factory. */
    public synchronized void add(String type, HolderFactory factory) {
        int index = types.indexOf(type);
        if (index >= 0) {
            factories.set(index, factory);
        } else {
            types.add(type);
            factories.add(factory);
        }
    }

    /** The index of the type, or -1 when none is registered. */
    public synchronized int type(String type) {
        return types.indexOf(type);
    }

    public synchronized int size() {
        return types.size();
    }

    /** A new holder for the type, or null when none is registered. */
    public synchronized BaseViewHolder createView(String type, Context context) {
        int index = types.indexOf(type);
        return index < 0 ? null : factories.get(index).create(context);
    }
}
