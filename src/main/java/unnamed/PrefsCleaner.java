/*
 * Deletes each entry of a fixed preference file whose key begins with the token followed by an
 * underscore; with token abc, the key abc_id is removed but abc and abcd stay. Matching keys are
 * collected first, then removed in one editor, whose apply writes asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Clear prefs
 */
public class PrefsCleaner {

    public static void removeKeysWithPrefix(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences("com.tmall.wireless_preference", Context.MODE_PRIVATE);
        Map<String, ?> kvs = preferences.getAll();
        if (kvs != null) {
            List<String> removeKeys = new ArrayList<String>();
            for (Map.Entry<String, ?> entry : kvs.entrySet()) {
                String key = entry.getKey();
                if (key != null && key.startsWith(token + "_")) {
                    removeKeys.add(key);
                }
            }

            SharedPreferences.Editor e = preferences.edit();
            for (String key : removeKeys) {
                e.remove(key);
            }
            e.apply();
        }
    }

}
