// Stand-in for the host's render engine: one engine-drawn row; it draws nothing.
package com.tmall.wireless.render;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class RenderItem {

    /** Told the events the drawn row raises (none here). */
    public interface EventListener {
        boolean onEvent(String name, Object[] args);
    }

    public EventListener eventListener;

    public RenderItem(Activity activity, String page, String cellTag) {
    }

    public View createView() {
        return null;
    }

    public void bindData(JSONObject data) {
    }

    /** The order kit's names for the same two calls. */
    public View a() {
        return createView();
    }

    public void a(java.util.Map<String, String> data) {
        bindData(new JSONObject(data));
    }
}
