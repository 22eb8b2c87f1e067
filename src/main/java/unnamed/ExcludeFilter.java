/*
 * Chained filter that combines the delegate's verdict with an exclusion check; isExcluded returns
 * false for every component, so acceptance follows the delegate.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * 排除不需要的组件
 */
public class ExcludeFilter extends ChainedFilter<CartComponent> implements Filter2<CartComponent> {

    public ExcludeFilter(Filter2<CartComponent> filter) {
        super(filter);
    }

    @Override
    public boolean accept(CartComponent target) {
        return super.accept(target) && !isExcluded(target);
    }

    private boolean isExcluded(CartComponent target) {
        return false;
    }
}
