// Stand-in for the host app's environment info: the plain phone client, whose user agent names no
// special client.
package unnamed;

public class EnvironmentInfo {

    private static final EnvironmentInfo INSTANCE = new EnvironmentInfo();

    public static EnvironmentInfo getInstance() {
        return INSTANCE;
    }

    public String getUserAgent() {
        return "";
    }
}
