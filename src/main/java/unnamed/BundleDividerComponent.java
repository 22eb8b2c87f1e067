package unnamed;

/**
 * A divider between two bundles, e.g. before the invalid items.
 */
public class BundleDividerComponent extends BaseComponent2 {

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String toString() {
        return "BundleDividerComponent: used for add divider between bundles";
    }
}
