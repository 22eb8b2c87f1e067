package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders components as one primary station, then the other service addresses, then the common
 * addresses.
 */
public class AddressOrderDecorator extends BaseDecorator<AddressComponent> {
    public AddressOrderDecorator(Decorator<AddressComponent> delegate) {
        super(delegate);
    }

    @Override
    protected List<AddressComponent> filter(List<AddressComponent> source) {
        // Null or empty input yields null.
        if (source == null || source.size() <= 0) {
            return null;
        }

        List<AddressComponent> components = new ArrayList<>();
        List<AddressComponent> stationList = new ArrayList<>();
        List<AddressComponent> commonAddrList = new ArrayList<>();

        AddressComponent primaryStation = null;

        for (AddressComponent component : source) {
            if (component instanceof ServiceAddressComponent) { // station
                ServiceAddressComponent sac = (ServiceAddressComponent) component;

                if (sac.isStation()) {
                    // Only one station is kept: the last selected one, else the first seen. Other
                    // stations are dropped.
                    if (primaryStation == null || sac.selected) {
                        primaryStation = component;
                    }
                } else {
                    stationList.add(component);
                }
            } else {
                commonAddrList.add(component);
            }
        }

        if (primaryStation != null) {
            // The primary station always goes first.
            stationList.add(0, primaryStation);
        }

        if (stationList.size() > 0) {
            components.addAll(stationList);
        }

        if (commonAddrList.size() > 0) {
            components.addAll(commonAddrList);
        }

        return components;
    }
}
