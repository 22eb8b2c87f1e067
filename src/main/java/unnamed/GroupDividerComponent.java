/*
 * Synthetic row placed between groups; isVisible always returns true, so it always shows.
 */
package unnamed;

/**
 * used between groups
 */
public class GroupDividerComponent extends BaseComponent2 {

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String toString() {
        return "GroupDividerComponent: used for add divider between groups";
    }

}
