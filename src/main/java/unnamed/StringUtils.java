/*
 * Maps null to "" so callers can use the result without a null check.
 */
package unnamed;

public class StringUtils {
    private StringUtils() {

    }

    public static String emptyIfNull(String origin) {
        return origin == null ? "" : origin;
    }
}
