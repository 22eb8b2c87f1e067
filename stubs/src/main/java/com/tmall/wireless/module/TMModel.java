// Stand-in for the host app's screen model (com.tmall.wireless.module.TMModel): holds its screen
// and sends messages to it. Not the host's own code.
package com.tmall.wireless.module;

import android.view.Menu;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Map;

public class TMModel {

    /** Marker types of the extras a model may be built with. */
    public interface ModelParam {
    }

    public interface Component {
    }

    public interface Plugin {
    }

    public TMActivity activity;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public TMModel(TMActivity activity, Object... params) {
        this.activity = activity;
    }

    /** Hands a message to the screen's handleMessageDelegate on the main thread. */
    public void sendMessage(int what, Object obj) {
        if (activity != null) {
            activity.postMessage(what, obj);
        }
    }

    /** The model's key/value store, filled from the screen's intent (IntentBinder). */
    public Object get(String key) {
        return values.get(key);
    }

    public Object get(String key, Object def) {
        Object value = values.get(key);
        return value == null ? def : value;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    protected void onDestroy() {
    }
}
