// Stand-in for the host app's build/environment check: this build runs against production.
package unnamed;

public final class ModuleChecker {

    public enum Environment {
        PRODUCT, STAGE, TEST
    }

    private ModuleChecker() {
    }

    /** Not a debug build. */
    public static boolean isDebug() {
        return false;
    }

    public static Environment getEnvironment() {
        return Environment.PRODUCT;
    }
}
