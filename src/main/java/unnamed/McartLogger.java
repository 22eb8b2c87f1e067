/*
 * Static logging helpers that pass tag and message to AnalyticsTracker at debug, info, warn or
 * error level, each under the fixed module name "mcart".
 */
package unnamed;

/**
 * 购物车日志封装
 */
public class McartLogger {
    private McartLogger() {

    }

    public static void logDebug(String tag, String message) {
        AnalyticsTracker.debug("mcart", tag, message);
    }

    public static void logInfo(String tag, String message) {
        AnalyticsTracker.info("mcart", tag, message);
    }

    public static void logWarn(String tag, String message) {
        AnalyticsTracker.warn("mcart", tag, message);
    }

    public static void logError(String tag, String message) {
        AnalyticsTracker.error("mcart", tag, message);
    }
}
