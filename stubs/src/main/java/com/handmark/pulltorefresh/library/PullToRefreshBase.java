// Stand-in for the open-source pull-to-refresh widget (com.handmark.pulltorefresh.library):
// a header label above a frame holding the refreshable view. Pulling down while the view is at
// its top shows the pull label, past the threshold the release label; releasing there shows the
// refreshing label and calls the listener once. setRefreshing() only shows the refreshing state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only pulling from the start exists here, while the library's Mode also has values such as
     * PULL_FROM_END, BOTH and DISABLED; setMode has no effect here other than a null mode stopping
     * touch interception.
     */
    public enum Mode { PULL_FROM_START }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final FrameLayout refreshableViewWrapper;
    private final T refreshableView;
    private final TextView header;
    private final int touchSlop;
    /**
     * A fixed 64 dp pull distance decides between the pull and release labels, whereas the library
     * takes that distance from the header's size.
     */
    private final int threshold;
    private OnRefreshListener<T> listener;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean disableScrollingWhileRefreshing = true;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence releaseLabel = "Release to refresh";
    private CharSequence refreshingLabel = "Loading...";

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, threshold / 4, 0, threshold / 4);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshableViewWrapper = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at the top (or nothing). */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
        disableScrollingWhileRefreshing = disable;
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing() {
        refreshing = true;
        showHeader(refreshingLabel);
    }

    public void onRefreshComplete() {
        refreshing = false;
        // The header disappears at once, whereas the library scrolls it back out of view with an
        // animation.
        header.setVisibility(GONE);
    }

    private void showHeader(CharSequence label) {
        header.setText(label);
        header.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return disableScrollingWhileRefreshing;
        }
        if (mode == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && isReadyForPull()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                return !refreshing && isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && distance > touchSlop) {
                    pulling = true;
                    // Only the header's label changes and the content stays in place under the
                    // finger, whereas the library scrolls the header into view as the pull grows.
                    showHeader(distance >= threshold ? releaseLabel : pullLabel);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling && distance >= threshold) {
                    pulling = false;
                    setRefreshing();
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                    return true;
                }
                // falls through: a short pull goes back
            default:
                if (pulling) {
                    header.setVisibility(GONE);
                }
                pulling = false;
                return true;
        }
    }
}
