// Stand-in for the host app's build environment: its app key and install channel.
package unnamed;

public class AppEnv {

    public static String getTitle() {
        return "12345678";
    }

    public static String getAppChannel() {
        return "701";
    }
}
