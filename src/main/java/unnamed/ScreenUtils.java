/*
 * Converts dp to pixels and reports the screen size, using the application context captured when
 * the class loads; AppContextHolder must hold a context by then. Width and height are reported as
 * in portrait: in any other orientation the two metrics are swapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static Context appContext = AppContextHolder.getAppContext();

    /**
     * Truncates toward zero: 40 dp at density 2.625 gives 105, and 1 dp gives 2.
     */
    public static int dpToPx(float value) {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        return (int) (dm.density * value);
    }


    public static int getScreenWidth() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        Configuration configuration = appContext.getResources()
                .getConfiguration();
        int width = 0;
        // Any non-portrait orientation swaps the metrics, so the result matches the portrait
        // width.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = dm.widthPixels;
        } else {
            width = dm.heightPixels;
        }
        return width;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        Configuration configuration = appContext.getResources()
                .getConfiguration();
        int height = 0;
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = dm.heightPixels;
        } else {
            height = dm.widthPixels;
        }
        return height;
    }
}
