package unnamed;

/**
 * A feature notice posted on "cart_feature_update".
 */
public class ComponentInfo {
    public boolean forceReload;
    public String text;
    public String title;
}
