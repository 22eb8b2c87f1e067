package unnamed;

import com.tmall.wireless.address.v2.base.component.ComponentType;

/**
 * Base container class of viewable data.
 */
public class BaseComponent {

    /**
     * UNKNOWN is the fallback type, and UnknownComponentFilter drops it.
     */
    public ComponentType getComponentType() {
        return ComponentType.UNKNOWN;
    }
}
