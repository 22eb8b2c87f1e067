// Stand-in for the item-detail SDK's environment holder.
package unnamed;

public class DetailEnvironmentManager {
    private static DetailEnvironment environment;

    public static void setEnvironment(DetailEnvironment env) {
        environment = env;
    }
}
