/*
 * Static configuration for order requests. init captures the application context and the app key,
 * name and version, then makes sure the facade singleton exists. Each API name, API version and
 * app identity value is read from the "trade_debug_order" preferences when a non-empty string is
 * stored there; otherwise a built-in default is used. Before init, no preferences can be read, so
 * the defaults apply and the app name and version are null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class OrderConfig {
    private static Context appContext;
    private static boolean printLog = false;
    private static ApiProtocol apiProtocol;
    private static String appKey;
    private static String appName;
    private static String appVersion;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // Keeping the application context rather than the passed one means the static field does
        // not hold a shorter-lived context such as an activity.
        appContext = context.getApplicationContext();
        appKey = OrderLogger.getAppKey(appContext);
        appName = OrderLogger.getAppName(appContext);
        appVersion = OrderLogger.getAppVersion(appContext);
        // 初始化动态模板
        OrderFacade.getInstance();
    }

    public static boolean isPrintLog() {
        return printLog;
    }


    public static void setPrintLog(boolean value) {
        printLog = value;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static String getDefaultAppName() {
        return appName;
    }

    private static String getDefaultAppVersion(){
        return appVersion;
    }

    /**
     * The stored protocol is returned only while logging is on; otherwise callers get null even
     * after setApiProtocol.
     */
    public static ApiProtocol getApiProtocol() {
        return printLog ? apiProtocol : null;
    }

    public static void setApiProtocol(ApiProtocol apiProtocol) {
        OrderConfig.apiProtocol = apiProtocol;
    }

    /**
     * 获取mtop API名称
     */
    public static String getOrderListApiName() {
        String name = null;
        SharedPreferences sp = getDebugPreferences();
        if (sp != null) {
            name = sp.getString("orderListName", null);
        }
        // TextUtils.isEmpty treats a missing key (null) and an empty stored string alike, so both
        // fall back to the default.
        if (TextUtils.isEmpty(name)) {
            name = "mtop.order.queryBoughtList";
        }
        return name;
    }

    /**
     * 获取mtop API版本
     */
    public static String getOrderListApiVersion() {
        String version = null;
        SharedPreferences sp = getDebugPreferences();
        if (sp != null) {
            version = sp.getString("orderListVersion", null);
        }
        if (TextUtils.isEmpty(version)) {
            version = "4.0";
        }
        return version;
    }

    /**
     * 获取mtop API名称
     */
    public static String getOrderDetailApiName() {
        String name = null;
        SharedPreferences sp = getDebugPreferences();
        if (sp != null) {
            name = sp.getString("orderDetailName", null);
        }
        if (TextUtils.isEmpty(name)) {
            name = "mtop.order.queryDetail";
        }
        return name;
    }

    /**
     * 获取mtop API版本
     */
    public static String getOrderDetailApiVersion() {
        String version = null;
        SharedPreferences sp = getDebugPreferences();
        if (sp != null) {
            version = sp.getString("orderDetailVersion", null);
        }
        if (TextUtils.isEmpty(version)) {
            version = "4.0";
        }
        return version;
    }

    public static String getOrderAppName(){
        String name = null;
        SharedPreferences sp = getDebugPreferences();
        if (sp != null) {
            name = sp.getString("orderAppName", null);
        }
        // Falls back to the name captured by init, which is null if init has not run.
        if (TextUtils.isEmpty(name)) {
            name = getDefaultAppName();
        }
        return name;
    }

    public static String getOrderAppVersion(){
        String version = null;
        SharedPreferences sp = getDebugPreferences();
        if (sp != null) {
            version = sp.getString("orderAppVersion", null);
        }
        if (TextUtils.isEmpty(version)) {
            // Falls back to the version captured by init, which is null before init.
            version = getDefaultAppVersion();
        }
        return version;
    }

    public static SharedPreferences getDebugPreferences() {
        // Returns null until init has set the context, and every getter above then uses its
        // default.
        return appContext != null ? appContext.getSharedPreferences("trade_debug_order", Context.MODE_APPEND) : null;
    }
}
