// Stand-in for the host's pull-to-refresh list (com.handmark.pulltorefresh.library.
// TMPullToRefreshListView): PullToRefreshBase over a TMListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.tmall.wireless.ui.widget.TMListView;

public class TMPullToRefreshListView extends PullToRefreshBase<TMListView> {

    public TMPullToRefreshListView(Context context) {
        super(context);
    }

    public TMPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TMListView createRefreshableView(Context context, AttributeSet attrs) {
        TMListView list = new TMListView(context);
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected boolean isReadyForPull() {
        TMListView list = getRefreshableView();
        if (list.getAdapter() == null || list.getAdapter().isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** The empty view is shown in place of the list (while the list's adapter is empty). */
    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }
}
