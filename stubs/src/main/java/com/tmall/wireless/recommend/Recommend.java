// Stand-in for the recommendation block ("guess you like") that lists, the order detail and the
// cart show under their content: an empty view; a load reports that nothing was found.
package com.tmall.wireless.recommend;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class Recommend {

    public interface LoadListener {
        void onStart();

        void onCancel(Object object);

        void onError(Object object);

        void onSuccess(boolean isEmptyView, Object object);

        void onRequestLayout(View emptyView);
    }

    public interface Listener {
        void onStart();

        void onItemClick(Object model);

        void onItemExpose(Object model);

        void onLoaded(boolean success, Object model);

        void onViewShown(View view);
    }

    public final View recommendView;
    public final String source;
    public LoadListener loadListener;
    public Listener listener;
    public Object host;
    public Object viewMeasureHelper;
    private boolean enabled;
    private boolean attached;

    public Recommend(Context context, String source) {
        this.source = source;
        recommendView = new FrameLayout(context);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True once loaded, i.e. once the host has put the view into its list. */
    public boolean isAttached() {
        return attached;
    }

    public void load(Map<String, String> params) {
        attached = true;
        if (!enabled) {
            return;
        }
        if (loadListener != null) {
            loadListener.onStart();
            loadListener.onError(null);
        }
        if (listener != null) {
            listener.onStart();
            listener.onLoaded(false, null);
        }
    }

    public void clear() {
    }
}
