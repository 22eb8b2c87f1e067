// Stand-in for the host app's device id service: one fixed id.
package unnamed;

public final class UtdidManager {
    private static final UtdidManager INSTANCE = new UtdidManager();

    public static UtdidManager getInstance() {
        return INSTANCE;
    }

    public String getUtdid() {
        return "utdid-robolectric";
    }
}
