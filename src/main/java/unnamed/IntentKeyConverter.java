package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Copies the query params of the intent's URL into extras under the translator's keys. */
public final class IntentKeyConverter {

    private IntentKeyConverter() {
    }

    public static void convert(Intent intent, Translator translator) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }
        for (String name : data.getQueryParameterNames()) {
            String key = translator.mapKey(name);
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, data.getQueryParameter(name));
            }
        }
    }
}
