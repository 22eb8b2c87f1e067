// Stand-in for the host's render engine: one engine-drawn row; it draws nothing.
package com.tmall.wireless.render;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class RenderItem {
    public RenderItem(Activity activity, String page, String cellTag) {
    }

    public View createView() {
        return null;
    }

    public void bindData(JSONObject data) {
    }
}
