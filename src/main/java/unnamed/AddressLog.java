/*
 * Static, non-instantiable logging helpers taking a tag and message, called by DivisionDbHelper.
 */
package unnamed;

public class AddressLog {
    private static final int PREFIX_LENGTH = "TM_".length();

    public static void log(String tag, String msg) {
    }

    public static void logException(String tag, String msg, Throwable t) {
    }

    public static void logError(String tag, String msg) {
    }

    private AddressLog() {
    }
}
