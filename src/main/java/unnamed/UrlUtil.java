/*
 * Rebuilds a URL's query so that one key holds only the new value, which is appended last, while
 * every other key keeps all its values in their order.
 */
package unnamed;

import android.net.Uri;

public class UrlUtil {
    private UrlUtil() {
    }

    /** Sets one query parameter: an earlier value of the key is replaced. */
    public static String addParam(String url, String key, String value) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, v);
                }
            }
        }
        // For example, "a?x=1&k=2&y=3" with key k and value 9 becomes "a?x=1&y=3&k=9".
        return builder.appendQueryParameter(key, value).build().toString();
    }
}
