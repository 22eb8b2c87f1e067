/*
 * Transforms a component list, so several can be chained.
 */
package unnamed;

import java.util.List;

public interface ComponentDecorator<T> {

    List<T> decorate(List<T> data);
}
