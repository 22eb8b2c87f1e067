/*
 * Chained filter that passes a component only when the delegate accepts it and it can be drawn.
 * Drawable means non-null, not a hidden BundleComponent, and given a view type other than -1 by
 * the ComponentViewFactory2 found in CartPresenter.serviceManager. The factory lookup runs on
 * every call, so the attribute must be registered before filtering.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import com.tmall.wireless.mcartsdk.core.CartPresenter;

public class RenderableFilter extends ChainedFilter<CartComponent> implements Filter2<CartComponent> {
    public RenderableFilter(Filter2<CartComponent> filter) {
        super(filter);
    }

    @Override
    public boolean accept(CartComponent target) {
        return super.accept(target) && isRenderable(target);
    }

    private boolean isRenderable(CartComponent target) {
        // -1: no view type registered for this component class
        return null != target && !isHiddenGroup(target) && CartPresenter.serviceManager.getAttribute
                (ComponentViewFactory2.class).type(target.getClass()) != -1;
    }

    /**
     * Only bundles can be hidden; any other component type counts as shown here.
     */
    private boolean isHiddenGroup(CartComponent target) {
        boolean hidden = false;

        if (target instanceof BundleComponent) {
            hidden = ((BundleComponent) target).isHidden();
        }

        return hidden;
    }
}
