/*
 * Runs an optional inner decorator first and then this class's filter on its output, so decorators
 * chain. decorate is final, and subclasses supply only filter.
 */
package unnamed;

import java.util.List;

public abstract class BaseComponentDecorator<T> implements ComponentDecorator<T> {

    private ComponentDecorator<T> decorator;

    public BaseComponentDecorator(ComponentDecorator<T> decorator) {
        this.decorator = decorator;
    }

    @Override
    public final List<T> decorate(List<T> data) {
        if (decorator == null) {
            return filter(data);
        }

        return filter(decorator.decorate(data));
    }

    protected abstract List<T> filter(List<T> data);
}
