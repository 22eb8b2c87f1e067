/*
 * Chained filter that keeps a component when its delegate accepts it and it is visible.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

public class VisibleFilter extends ChainedFilter<CartComponent> implements Filter2<CartComponent> {

    public VisibleFilter(Filter2<CartComponent> filter) {
        super(filter);
    }

    @Override
    public boolean accept(CartComponent target) {
        return super.accept(target) && isVisible(target);
    }

    private boolean isVisible(CartComponent target) {
        boolean visible;

        // Only BaseComponent2 subclasses can be hidden; every other component type counts as
        // visible.
        if (target instanceof BaseComponent2) {
            visible = ((BaseComponent2) target).isVisible();
        } else {
            visible = true;
        }

        return visible;
    }
}
