package unnamed;

import android.content.Intent;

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
}
