/*
 * A decorator step that copies the address component list and puts a spacer right after certain
 * entries. A DividerComponent follows each SERVICE_ADDR entry and a SplitterComponent follows each
 * COMMON_ADDR entry, so [SERVICE_ADDR, COMMON_ADDR, X] becomes [SERVICE_ADDR, divider,
 * COMMON_ADDR, splitter, X].
 */
package unnamed;

import com.tmall.wireless.address.v2.base.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

public class AddressComponentInserter extends BaseComponentDecorator<BaseComponent> {
    public AddressComponentInserter(ComponentDecorator<BaseComponent> delegate) {
        super(delegate);
    }

    @Override
    protected List<BaseComponent> filter(List<BaseComponent> source) {
        // A null or empty source gives null, not an empty list.
        if (source == null || source.size() == 0) {
            return null;
        }

        List<BaseComponent> components = new ArrayList<>();

        for (BaseComponent com : source) {
            components.add(com);

            ComponentType type = com.getComponentType();

            switch (type) {
                case SERVICE_ADDR:
                    components.add(new DividerComponent());
                    break;
                case COMMON_ADDR:
                    components.add(new SplitterComponent());
                    break;
                default:
                    break;
            }
        }

        return components;
    }
}
