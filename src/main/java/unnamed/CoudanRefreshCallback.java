/*
 * Single-method hook that RecommendItemEventHandler hands to a SKU displayer so the displayer can
 * trigger a coudan re-query.
 */
package unnamed;

public interface CoudanRefreshCallback {
    void onRefresh();
}
