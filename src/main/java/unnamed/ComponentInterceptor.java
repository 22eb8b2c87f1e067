/*
 * Hooks an injected interceptor implements: engine setup and release, filtering a component list,
 * and a per-component accept check.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInterceptor extends BaseFactory {
    void prepareEngine(ComponentEngine engine);

    List<Component2> filterComponents(Context context, List<Component2> components);

    boolean acceptComponent(Component2 component);

    void releaseEngine(ComponentEngine engine);
}
