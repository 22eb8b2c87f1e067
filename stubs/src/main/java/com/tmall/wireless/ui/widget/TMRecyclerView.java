// Stands in for the host UI kit's recycler view: a plain RecyclerView.
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TMRecyclerView extends RecyclerView {
    public TMRecyclerView(Context context) {
        super(context);
    }

    public TMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
