// Stand-in for the host UI kit's list (com.tmall.wireless.ui.widget.TMListView): a ListView that
// asks its listener for the next page once the end comes into view, with a footer showing the
// paging state. Scroll listeners are added (not replaced) by setOnScrollListener.
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TMListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface ILoadMoreAction extends OnLoadMoreListener {
    }

    /** WAITING: a page is on its way (or none asked yet); READY: the next one loads at the end. */
    private enum State { WAITING, READY, FAILED, FINISHED }

    private final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
    private OnLoadMoreListener loadMoreListener;
    private State state = State.WAITING;
    private TextView footerText;

    public TMListView(Context context) {
        this(context, null);
    }

    public TMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener l : new ArrayList<OnScrollListener>(scrollListeners)) {
                    l.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                for (OnScrollListener l : new ArrayList<OnScrollListener>(scrollListeners)) {
                    l.onScroll(view, first, visible, total);
                }
                if (state == State.READY && total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (l != null && !scrollListeners.contains(l)) {
            scrollListeners.add(l);
        }
    }

    public void removeOnScrollListener(OnScrollListener l) {
        scrollListeners.remove(l);
    }

    /** Adds the footer; the first page's result (loadMoreOn...) arms the paging. */
    public void enableAutoLoadMore(Context context, OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (footerText == null) {
            FrameLayout footer = new FrameLayout(context);
            footerText = new TextView(context);
            footerText.setGravity(android.view.Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            footerText.setPadding(pad, pad, pad, pad);
            footer.addView(footerText, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footerText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == State.FAILED) {
                        loadMore();
                    }
                }
            });
            addFooterView(footer, null, false);
        }
        footer(null);
    }

    private void loadMore() {
        state = State.WAITING;
        footer("Loading...");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void footer(CharSequence text) {
        if (footerText != null) {
            footerText.setText(text);
            footerText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }

    /** The page arrived and another one follows. */
    public void loadMoreOnSuccessWithMore() {
        state = State.READY;
        footer(null);
    }

    /** The last page arrived. */
    public void loadMoreOnFinish() {
        loadMoreOnFinish(true);
    }

    public void loadMoreOnFinish(boolean showNoMore) {
        state = State.FINISHED;
        footer(showNoMore ? "No more" : null);
    }

    /** The page failed: the footer offers a retry. */
    public void loadMoreOnFail() {
        state = State.FAILED;
        footer("Loading failed, tap to retry");
    }

    public void loadMoreHideFooter() {
        footer(null);
    }

    /** Inside a pull-to-refresh view the empty view is put next to the list, so it can show. */
    @Override
    public void setEmptyView(View emptyView) {
        if (emptyView != null && emptyView.getParent() == null && getParent() instanceof FrameLayout) {
            ((ViewGroup) getParent()).addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.setEmptyView(emptyView);
    }
}
