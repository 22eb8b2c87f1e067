package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Copies a deep link's query parameters into the extras, under the translated keys. */
public class IntentMapper {
    public static void mapIntent(Intent intent, Translator translator) {
        Uri uri = intent.getData();
        if (uri == null || uri.isOpaque()) {
            return;
        }
        for (String key : uri.getQueryParameterNames()) {
            String mapped = translator.mapKey(key);
            if (mapped != null && !intent.hasExtra(mapped)) {
                intent.putExtra(mapped, uri.getQueryParameter(key));
            }
        }
    }
}
