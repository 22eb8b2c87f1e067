package unnamed;

import android.content.Context;

/**
 * Holds the application context, set once by the application at start.
 */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    public static void set(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }
}
