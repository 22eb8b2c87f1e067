/*
 * Divider component placed between items; it reports itself visible every time, so VisibleFilter
 * keeps it.
 */
package unnamed;

/**
 * 细线分隔符
 */
public class SlimDividerComponent extends BaseComponent2 {
    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String toString() {
        return "SlimDividerComponent: used for add divider between items";
    }
}
