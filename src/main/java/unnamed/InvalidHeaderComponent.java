/*
 * Synthetic header wrapping the BundleComponent passed to the constructor. Visibility and toString
 * follow the bundle, falling back to hidden and a fixed label when it is null.
 */
package unnamed;

/**
 * group header for invalid bundle
 */
public class InvalidHeaderComponent extends BaseComponent2 {

    public BundleComponent bundleTitle;

    public InvalidHeaderComponent(BundleComponent bundleTitle) {
        this.bundleTitle = bundleTitle;
    }

    @Override
    public boolean isVisible() {
        return bundleTitle != null && bundleTitle.isVisible();
    }

    @Override
    public String toString() {
        return bundleTitle == null ? "invalid title" : bundleTitle.toString();
    }

}
