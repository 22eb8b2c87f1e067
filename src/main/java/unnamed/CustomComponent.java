/*
 * Components reporting CUSTOM carry a subtype through getContent, which UnknownComponentFilter
 * checks.
 */
package unnamed;

import com.tmall.wireless.address.v2.base.component.ComponentType;

public abstract class CustomComponent<T> extends BaseComponent {

    @Override
    public ComponentType getComponentType() {
        return ComponentType.CUSTOM;
    }

    public abstract T getContent();

}
