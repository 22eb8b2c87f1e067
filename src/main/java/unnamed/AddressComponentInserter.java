package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends a divider after every SERVICE_ADDR and COMMON_ADDR component; other types pass through
 * unchanged and order is kept.
 */
public class AddressComponentInserter extends BaseDecorator<AddressComponent> {
    public AddressComponentInserter(Decorator<AddressComponent> delegate) {
        super(delegate);
    }

    @Override
    protected List<AddressComponent> filter(List<AddressComponent> source) {
        // Null or empty input yields null, not an empty list.
        if (source == null || source.size() == 0) {
            return null;
        }

        List<AddressComponent> components = new ArrayList<>();

        for (AddressComponent com : source) {
            components.add(com);

            AddressComponentType type = com.getComponentType();

            // A null component type throws NullPointerException here, as a switch on a null enum
            // does.
            switch (type) {
                case SERVICE_ADDR:
                    components.add(new ServiceAddressDivider());
                    break;
                case COMMON_ADDR:
                    components.add(new CommonAddressDivider());
                    break;
                default:
                    break;
            }
        }

        return components;
    }
}
