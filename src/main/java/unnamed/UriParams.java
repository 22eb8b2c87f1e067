/*
 * Copies each query parameter of a hierarchical URI into a new map, keeping only the first value
 * of a repeated key; a null or opaque URI gives an empty map.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UriParams {
    /** The query parameters of a URI (empty for none). */
    public static Map<String, String> parse(Uri uri) {
        Map<String, String> params = new HashMap<String, String>();
        if (uri != null && !uri.isOpaque()) {
            for (String key : uri.getQueryParameterNames()) {
                params.put(key, uri.getQueryParameter(key));
            }
        }
        return params;
    }
}
