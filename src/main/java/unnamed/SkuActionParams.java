/*
 * Holds one SKU selection in a final field for passing to a SkuAction.
 */
package unnamed;

public class SkuActionParams {
    public final SkuSelection selection;

    public SkuActionParams(SkuSelection selection) {
        this.selection = selection;
    }
}
