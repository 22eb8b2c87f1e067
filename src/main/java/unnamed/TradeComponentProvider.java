/*
 * Connects cart filtering to the component engine. filterComponents and prepareEngine delegate to
 * ComponentFilter, acceptComponent claims no component, and releaseEngine does nothing.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.List;

@Implementation(c = InjectType.STATIC, d = ComponentInterceptors.class)
public class TradeComponentProvider implements ComponentInterceptor {

    @Override
    public boolean acceptComponent(Component2 component) {
        // Returns false for every component, so this interceptor takes none over.
        return false;
    }

    @Override
    public List<Component2> filterComponents(Context context,
            List<Component2> components) {
        return ComponentFilter.filterComponents(context, components);
    }

    @Override
    public void prepareEngine(ComponentEngine buyEngine) {
        ComponentFilter.registerItemSynthetic(buyEngine);
    }

    @Override
    public void releaseEngine(ComponentEngine buyEngine) {

    }
}
