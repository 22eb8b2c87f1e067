package unnamed;

/** Build switches, and the app key and install channel the build was made for. */
public class AppEnv {
    public static boolean debug = false;

    public static String getTitle() {
        return "12345678";
    }

    public static String getAppChannel() {
        return "701";
    }
}
