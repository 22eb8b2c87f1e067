package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tmall.wireless.core.TMBaseIntent;

import java.util.Map;

/**
 * Reads the params of a page's intent: Navigator2 puts each param both into the extras and into
 * the URI query, and a page opened by URL alone has only the query. Extras are read first.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static TMBaseIntent createIntent(Context context, String page, Map<String, String> params) {
        return Navigator2.from(context).to(page).withParams(params).intent();
    }

    /** Copies the query params that have no extra of their own into the extras. */
    public static void prepare(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }
        for (String key : data.getQueryParameterNames()) {
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, data.getQueryParameter(key));
            }
        }
    }

    /** True when the intent opens the page of that name (tmall://page.tm/&lt;page&gt;). */
    public static boolean matches(Intent intent, String page) {
        Uri data = intent == null ? null : intent.getData();
        return data != null && ("/" + page).equals(data.getPath());
    }

    public static boolean hasExtra(Intent intent, String key) {
        return getString(intent, key) != null;
    }

    public static String getString(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        Object value = extras == null ? null : extras.get(key);
        if (value != null) {
            return String.valueOf(value);
        }
        Uri data = intent.getData();
        return data == null || data.isOpaque() ? null : data.getQueryParameter(key);
    }

    public static String getString(Intent intent, String key, String def) {
        String value = getString(intent, key);
        return value == null ? def : value;
    }

    public static String get(Intent intent, String key, String def) {
        return getString(intent, key, def);
    }

    public static boolean get(Intent intent, String key, boolean def) {
        String value = getString(intent, key);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public static int getInt(Intent intent, String key, int def) {
        String value = getString(intent, key);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
