package unnamed;

/** Build switches. */
public class AppEnv {
    public static boolean debug = false;
}
