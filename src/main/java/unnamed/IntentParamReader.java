package unnamed;

import android.content.Intent;

/** Reads a page param: the string extra, else the query param of the intent's URL. */
public final class IntentParamReader {

    private IntentParamReader() {
    }

    public static String getString(Intent intent, String key) {
        return IntentUtils.getString(intent, key);
    }
}
