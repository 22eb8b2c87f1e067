/*
 * Measures its children left to right in one row. Each child gets at most the width still free
 * after a gap, and once no width remains, the later children are set GONE. onLayout then skips the
 * GONE children and places the rest at the top, one after another. addChild first removes the view
 * from any old parent, because Android refuses to add a view that already has a parent.
 */
package com.tmall.wireless.trade.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.UiUtils;

/**
 * Lays its children out in one row. A child that does not fit gets the width left (a single-line
 * text ellipsizes); the children after it are hidden.
 */
public class EllipsizableView extends ViewGroup {
    /**
     * Gap in pixels between children, converted once from 4dp at construction.
     */
    private final int spacing;

    public EllipsizableView(Context context) {
        super(context);
        spacing = UiUtils.dpToPx(context, 4f);
    }

    public void clearChildren() {
        removeAllViews();
    }

    public void addChild(View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        addView(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width spec has no limit, so the row is treated as unbounded. EXACTLY and
        // AT_MOST both cap the row at the spec size.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int used = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child that takes up width gets no gap. Example: maxWidth 100, spacing 8,
            // first child 60 wide. The second child is measured with at most 100-60-8=32, and if
            // it takes all 32, used becomes 100. A third child then sees left 100-100-8=-8 and is
            // hidden.
            int gap = used > 0 ? spacing : 0;
            int left = maxWidth - used - gap;
            if (left <= 0) {
                child.setVisibility(GONE);
                continue;
            }
            // Made visible again, because an earlier measure pass may have hidden it.
            child.setVisibility(VISIBLE);
            child.measure(MeasureSpec.makeMeasureSpec(left, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            used += gap + child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(used, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The child's top is at 0, and the next visible child starts spacing pixels after this
            // one's right edge.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
        }
    }
}
