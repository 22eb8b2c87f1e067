/*
 * Tells whether the device's SDK level is at least the given level.
 */
package unnamed;

import android.os.Build;

public class VersionUtils {
    private VersionUtils() {
    }

    public static boolean supportsApi(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
