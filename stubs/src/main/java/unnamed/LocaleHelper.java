// Stand-in for the host app's environment settings: a release build in the default locale.
package unnamed;

import java.util.Locale;

public class LocaleHelper {

    public static boolean isDebugMode() {
        return false;
    }

    public static boolean isDebug() {
        return false;
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
