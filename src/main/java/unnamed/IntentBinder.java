package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Copies the query parameters of a page URL (the intent's data) into the intent's extras, under
 * the keys the page reads.
 */
public class IntentBinder {

    public static void bind(Intent intent, Translator translator) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }
        for (String name : data.getQueryParameterNames()) {
            intent.putExtra(translator.mapKey(name), data.getQueryParameter(name));
        }
    }
}
