/*
 * Splits a ListView into two pages and snaps it between them. It serves as the list's scroll and
 * touch listener and forwards every event to the optional listeners set here. onScroll derives the
 * page from the first visible row and reports each change. onTouch records the finger's Y on down
 * and, on up, smooth-scrolls to the split when the drag crosses touchOffset. The constructor only
 * stores the list and position, so the caller must install this object on the list.
 */
package com.tmall.wireless.trade.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Splits a list at one position into two pages: the rows before it (FIRST) and from it on (LAST).
 * A drag past touchOffset across the split snaps the list to the other page.
 */
public class PagerDivider implements AbsListView.OnScrollListener, View.OnTouchListener {

    public enum Page {
        FIRST, LAST
    }

    public interface OnPageChangeListener {
        void onPageChanged(PagerDivider divider, Page page);
    }

    private final ListView listView;
    private final int position;
    /**
     * When snapping back to FIRST, the split row's top is placed this many pixels above the list's
     * bottom edge, leaving the rest of the list for the first page.
     */
    private int firstPageOffset;
    private int scrollDuration;
    /**
     * Minimum vertical drag, in pixels, on release before a snap. At the default of zero, any
     * nonzero drag in the right direction counts.
     */
    private int touchOffset;
    /**
     * Starts as FIRST and changes only in onScroll, never directly from a touch or a snap.
     */
    private Page page = Page.FIRST;
    private float downY;
    private OnPageChangeListener pageListener;
    private AbsListView.OnScrollListener scrollListener;
    private View.OnTouchListener touchListener;

    public PagerDivider(ListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    public void setFirstPageOffset(int offset) {
        firstPageOffset = offset;
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    public void setTouchOffset(int offset) {
        touchOffset = offset;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    public Page getCurrentPage() {
        return page;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Example: with position 5, a first visible row of 4 gives FIRST and 5 gives LAST. The
        // listener fires only when the page actually changes.
        Page now = first >= position ? Page.LAST : Page.FIRST;
        if (now != page) {
            page = now;
            if (pageListener != null) {
                pageListener.onPageChanged(this, page);
            }
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, first, visible, total);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The forwarded listener runs first and its result is returned. Snapping therefore never
        // consumes the event, and the list still handles the touch itself when nothing else does.
        boolean handled = touchListener != null && touchListener.onTouch(v, event);
        // Masking drops the pointer-index bits, so multi-touch down and up events also match.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            // A negative dy means the finger moved up. Example: with touchOffset 50, a 120px
            // upward drag on FIRST, while the split row is on screen, scrolls that row to the top.
            float dy = event.getY() - downY;
            if (page == Page.FIRST && dy < -touchOffset && listView.getLastVisiblePosition() >= position) {
                listView.smoothScrollToPositionFromTop(position, 0, scrollDuration);
            } else if (page == Page.LAST && dy > touchOffset && listView.getFirstVisiblePosition() <= position) {
                listView.smoothScrollToPositionFromTop(position, listView.getHeight() - firstPageOffset, scrollDuration);
            }
        }
        return handled;
    }
}
