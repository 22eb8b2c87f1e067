/*
 * Synthetic row placed between items; isVisible always returns true, so it always shows.
 */
package unnamed;

/**
 * used between items
 */
public class ItemDividerComponent extends BaseComponent2 {

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String toString() {
        return "ItemDividerComponent: used for add divider between items";
    }

}
