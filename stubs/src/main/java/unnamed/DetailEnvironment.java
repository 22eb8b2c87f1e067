// Stand-in for the item-detail SDK's environment (which server environment it talks to).
package unnamed;

public class DetailEnvironment {
    public final int env;

    public DetailEnvironment(int env) {
        this.env = env;
    }
}
