// Stands in for the host app's web container factory (registered at app start in ServiceManager).
package unnamed;

import android.content.Context;

public class WebViewFactory {
    public H5WebView createWebView(Context context) {
        return new H5WebView(context);
    }
}
