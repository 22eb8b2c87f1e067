package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.tmall.wireless.module.TMModel;

/**
 * Copies the params of a page's intent (extras, or the query of its URL) into the places the page
 * reads them from.
 */
public class IntentBinder {

    /** Puts the intent's param (an extra or a URL query param) into the model under key. */
    public static void bind(TMModel model, Intent intent, String key, String param) {
        String value = IntentUtils.getString(intent, param);
        if (value != null) {
            model.put(key, value);
        }
    }

    /** Copies the query params of the intent's URL into its extras, under the keys the page reads. */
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
