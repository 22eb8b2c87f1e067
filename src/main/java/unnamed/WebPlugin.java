package unnamed;

import android.content.Context;

import com.tmall.wireless.bridge.tminterface.webview.TMPluginResult;

import org.json.JSONArray;

/** A JS bridge plugin: the web view makes one per call, sets ctx to its page, and runs execute. */
public abstract class WebPlugin {
    public Context ctx;

    public abstract TMPluginResult execute(String action, JSONArray args, String callbackId);
}
