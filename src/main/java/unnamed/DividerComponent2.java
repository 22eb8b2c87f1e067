/*
 * Synthetic spacer row whose isVisible always returns true, so it is never hidden.
 */
package unnamed;

/**
 * 间隔组件
 */
public class DividerComponent2 extends BaseComponent2 {

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String toString() {
        return "DividerComponent";
    }

}
