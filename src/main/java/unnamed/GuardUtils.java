package unnamed;

/** Switches that turn features off; recommendations are on. */
public class GuardUtils {
    private GuardUtils() {
    }

    public static boolean isRecommendDisabled() {
        return false;
    }
}
