/*
 * Synthetic row between a shop and its items; isVisible always returns true, so it always shows.
 */
package unnamed;

/**
 * used between shop and items
 */
public class ShopItemDividerComponent extends BaseComponent2 {

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String toString() {
        return "ShopItemDividerComponent: divider between shop and items";
    }
}
