/*
 * Filter base that defers to an optional delegate, accepting everything when no delegate is set.
 */
package unnamed;

public abstract class ChainedFilter<T> implements Filter2<T> {
    /** 委托的filter */
    private Filter2<T> delegate;

    public ChainedFilter(Filter2<T> filter) {
        this.delegate = filter;
    }

    @Override
    public boolean accept(T target) {
        return (null == delegate || delegate.accept(target));
    }
}
