/*
 * A ListView that, while interceptTouches is true, takes every move event from its children,
 * leaving other actions to the default logic. It also records the last listener passed to
 * setOnScrollListener in the public scrollListener field.
 */
package com.tmall.wireless.trade.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class TradeListView extends ListView {
    public AbsListView.OnScrollListener scrollListener;
    public boolean interceptTouches = true;

    public TradeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With interceptTouches set, ACTION_MOVE always returns true, so children never receive
        // drags and the list handles them; when false, moves never get intercepted at all.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return interceptTouches;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        super.setOnScrollListener(l);
        scrollListener = l;
    }
}
