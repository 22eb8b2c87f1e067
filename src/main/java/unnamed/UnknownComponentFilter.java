/*
 * Drops components the list cannot render: any reporting UNKNOWN, and any CUSTOM one whose content
 * is the UNKNOWN subtype.
 */
package unnamed;

import com.tmall.wireless.address.v2.base.component.ComponentType;
import com.tmall.wireless.address.v2.base.component.CustomComponentType;

import java.util.ArrayList;
import java.util.List;

public class UnknownComponentFilter extends BaseComponentDecorator<BaseComponent> {

    public UnknownComponentFilter(ComponentDecorator<BaseComponent> decorator) {
        super(decorator);
    }

    @Override
    protected List<BaseComponent> filter(List<BaseComponent> data) {
        List<BaseComponent> ret = null;
        // A null or empty input gives null, not an empty list. Example: a plain BaseComponent, a
        // divider and an address give just the divider and the address, since the base class
        // reports UNKNOWN.
        if (data != null && data.size() != 0) {
            ret = new ArrayList<>();
            for (BaseComponent c : data) {
                // Any component reporting CUSTOM must extend CustomComponent, or the cast in the
                // next check fails.
                if (c.getComponentType() == ComponentType.UNKNOWN) {
                    continue;
                } else if (c.getComponentType() == ComponentType.CUSTOM
                        && ((CustomComponent) c).getContent() == CustomComponentType.UNKNOWN) {
                    continue;
                }

                ret.add(c);
            }
        }

        return ret;
    }
}
