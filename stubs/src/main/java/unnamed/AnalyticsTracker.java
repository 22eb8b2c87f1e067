// Stands in for the host app's remote logging and error tracking: writes to android.util.Log only.
// The (module, tag, msg) forms are the module loggers; the (tag, msg) forms serve the plain
// loggers pointed here (Logger, TmLog, TradeLog).
package unnamed;

import android.util.Log;

public final class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /** Commits a named tracking event: nothing to send here. */
    public void commit(String event) {
        Log.d("AnalyticsTracker", "commit " + event);
    }

    private static void write(int level, String module, String tag, String msg, Throwable t) {
        String name = module == null ? String.valueOf(tag) : module + "/" + tag;
        Log.println(level, name, t == null ? String.valueOf(msg) : msg + "\n" + Log.getStackTraceString(t));
    }

    public static void debug(String module, String tag, String msg) {
        write(Log.DEBUG, module, tag, msg, null);
    }

    public static void info(String module, String tag, String msg) {
        write(Log.INFO, module, tag, msg, null);
    }

    public static void warn(String module, String tag, String msg) {
        write(Log.WARN, module, tag, msg, null);
    }

    public static void error(String module, String tag, String msg) {
        write(Log.ERROR, module, tag, msg, null);
    }

    public static void error(String module, String tag, String msg, Throwable t) {
        write(Log.ERROR, module, tag, msg, t);
    }

    public static void e(String module, String tag, String msg) {
        write(Log.ERROR, module, tag, msg, null);
    }

    public static void log(String module, String tag, String msg) {
        write(Log.INFO, module, tag, msg, null);
    }

    public static void log(String module, String tag, String msg, Throwable t) {
        write(Log.INFO, module, tag, msg, t);
    }

    public static void logDebug(String module, String tag, String msg) {
        write(Log.DEBUG, module, tag, msg, null);
    }

    public static void logInfo(String module, String tag, String msg) {
        write(Log.INFO, module, tag, msg, null);
    }

    public static void logError(String module, String tag, String msg) {
        write(Log.ERROR, module, tag, msg, null);
    }

    public static void logError(String module, String tag, String msg, Throwable t) {
        write(Log.ERROR, module, tag, msg, t);
    }

    public static void logThrowable(String module, String tag, String msg, Throwable t) {
        write(Log.ERROR, module, tag, msg, t);
    }

    public static void trackError(String module, String tag, String msg, Throwable t) {
        write(Log.ERROR, module, tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, null, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, null, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, null, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, null, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, null, tag, msg, t);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, null, tag, msg, null);
    }

    public static void log(String tag, String msg, Throwable t) {
        write(Log.INFO, null, tag, msg, t);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, null, tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable t) {
        write(Log.ERROR, null, tag, msg, t);
    }
}
