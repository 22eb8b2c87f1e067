/*
 * Debug output goes through log(tag, msg) and appears only while OrderConfig.isPrintLog is on;
 * errors are always written. The app values come from the injected config: the key from getTitle,
 * the name from getSubtitle and the version from getButtonText.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * The order engine's logging, and the app values (key, name, version) it sends with requests,
 * which come from the registered config provider (TradeDefaultConfig).
 */
public class OrderLogger {

    /** Set by EventRegistry from TradeDefaultConfig's @Implementation. */
    @ExternalInject
    public static ActionTextProvider config;

    public static String getAppKey(Context context) {
        // Without an injected config, all three app values are empty strings.
        return config == null ? "" : config.getTitle(context);
    }

    public static String getAppName(Context context) {
        return config == null ? "" : config.getSubtitle(context);
    }

    public static String getAppVersion(Context context) {
        return config == null ? "" : config.getButtonText(context);
    }

    public static int getPackageId(Context context) {
        // Always -1, whatever the context.
        return -1;
    }

    public static void log(String tag, String msg) {
        if (OrderConfig.isPrintLog()) {
            Log.d(tag, msg);
        }
    }

    public static void log(String module, String code, String msg) {
        // The module becomes the log tag and the message reads "code msg".
        log(module, code + " " + msg);
    }

    public static void logError(String module, String code, String msg) {
        // Unlike log, errors bypass the print flag.
        Log.e(module, code + " " + msg);
    }

    public static void commitEvent(String module, String point, String arg) {
        // commitEvent, logClick and logExpose only write debug lines, so nothing is recorded while
        // printing is off.
        log(module, point + " " + arg);
    }

    public static void logClick(String name) {
        log(OrderConstants.LOG_MODULE, "click " + name);
    }

    public static void logExpose(String name) {
        log(OrderConstants.LOG_MODULE, "expose " + name);
    }
}
