/*
 * A decorator step that reorders address components so service addresses come before common ones,
 * with one station placed first. Of the service addresses that report isStation, only one is kept
 * and the rest are dropped. Non-station service addresses and common addresses keep their relative
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AddressOrderDecorator extends BaseComponentDecorator<BaseComponent> {
    public AddressOrderDecorator(ComponentDecorator<BaseComponent> delegate) {
        super(delegate);
    }

    @Override
    protected List<BaseComponent> filter(List<BaseComponent> source) {
        // A null or empty source gives null, not an empty list.
        if (source == null || source.size() <= 0) {
            return null;
        }

        List<BaseComponent> components = new ArrayList<>();
        List<BaseComponent> stationList = new ArrayList<>();
        List<BaseComponent> commonAddrList = new ArrayList<>();

        BaseComponent primaryStation = null;

        for (BaseComponent component : source) {
            if (component instanceof ServiceAddressComponent) { // station
                ServiceAddressComponent sac = (ServiceAddressComponent) component;

                if (sac.isStation()) {
                    // The last selected station wins, or else the first station seen. For example,
                    // stations A, B(selected) and C give B, and stations A and C with none
                    // selected give A.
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
