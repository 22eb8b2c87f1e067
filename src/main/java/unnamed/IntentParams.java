package unnamed;

import android.content.Intent;

/**
 * Reads an intent extra that may have been put as a number or as text (from a page URL).
 */
public class IntentParams {

    public static int getInt(Intent intent, String key, int def) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? def : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String getString(Intent intent, String key, String def) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        return value == null ? def : value.toString();
    }
}
