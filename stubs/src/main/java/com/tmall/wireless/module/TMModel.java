// Stand-in for the host app's screen model (com.tmall.wireless.module.TMModel): holds its screen
// and sends messages to it. Not the host's own code.
package com.tmall.wireless.module;

import android.view.Menu;
import android.view.MenuItem;

public class TMModel {

    /** Marker types of the extras a model may be built with. */
    public interface ModelParam {
    }

    public interface Component {
    }

    public interface Plugin {
    }

    public TMActivity activity;

    public TMModel(TMActivity activity, Object... params) {
        this.activity = activity;
    }

    /** Hands a message to the screen's handleMessageDelegate on the main thread. */
    public void sendMessage(int what, Object obj) {
        if (activity != null) {
            activity.postMessage(what, obj);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    protected void onDestroy() {
    }
}
