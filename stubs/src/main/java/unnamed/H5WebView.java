// Stands in for the host app's H5 web container: an android.webkit.WebView that loads the URL, asks
// the intercept listener before each navigation, and runs the JS bridge plugins registered by name.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tmall.wireless.bridge.tminterface.webview.TMPluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class H5WebView extends WebView {

    public interface OnH5InterceptListener {
        boolean onH5Intercepted(WebView view, String url);
    }

    private final Map<String, String> plugins = new HashMap<String, String>();
    private OnH5InterceptListener interceptListener;
    private int callbacks;

    public H5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return interceptListener != null && interceptListener.onH5Intercepted(view, url);
            }
        });
        // The page calls window.H5Bridge.call("TmallMarket", "updatePrice", "[\"12.5\"]").
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String plugin, String action, String argsJson) {
                return callPlugin(plugin, action, argsJson);
            }
        }, "H5Bridge");
    }

    public void setSupportTitle(boolean supportTitle) {
    }

    public void setH5InterceptorListener(OnH5InterceptListener listener) {
        interceptListener = listener;
    }

    public void superLoadUrl(String url) {
        if (url != null) {
            loadUrl(url);
        }
    }

    public void registerPlugin(String name, String className) {
        plugins.put(name, className);
    }

    /** Runs one bridge call: {"status":"OK"|"ERROR","message":...}, or null for no result. */
    public String callPlugin(String name, String action, String argsJson) {
        String className = plugins.get(name);
        if (className == null) {
            return null;
        }
        try {
            WebPlugin plugin = (WebPlugin) Class.forName(className).newInstance();
            plugin.ctx = getContext();
            TMPluginResult result = plugin.execute(action, new JSONArray(argsJson == null ? "[]" : argsJson),
                    String.valueOf(++callbacks));
            return result == null ? null : new JSONObject().put("status", result.getStatus().name())
                    .put("message", result.getMessage()).toString();
        } catch (ReflectiveOperationException | JSONException e) {
            return null;
        }
    }

    public void onDestroy() {
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
