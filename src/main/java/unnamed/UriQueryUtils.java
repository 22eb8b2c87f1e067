package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads the query of a page URI.
 */
public class UriQueryUtils {

    private UriQueryUtils() {
    }

    public static String getQueryParam(Uri uri, String key, String def) {
        if (uri == null || uri.isOpaque()) {
            return def;
        }
        String value = uri.getQueryParameter(key);
        return value == null ? def : value;
    }

    /** Copies each query parameter of the intent's data URI into its extras. */
    public static void copyQueryToExtras(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null || uri.isOpaque()) {
            return;
        }
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
    }
}
