/*
 * Chainable display for an item's SKU choice: setItemId and setCallback return the same displayer,
 * and show or dismiss ends the chain.
 */
package unnamed;

public interface SkuDisplayer {
    SkuDisplayer setItemId(String itemId);

    SkuDisplayer setCallback(CoudanRefreshCallback callback);

    void show();

    void dismiss();
}
