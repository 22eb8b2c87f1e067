/*
 * A decorator step that marks at most one common address as selected and returns the same list in
 * the same order. An address wins when its deliver id, as text, equals the given id, such as 42
 * matching "42". If none matches, or the id is empty, the default address is marked instead. When
 * several match, the last in the list is chosen. Null or empty input gives null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class SelectedAddressMarker extends BaseComponentDecorator<BaseComponent> {
    private String selectedId;

    public SelectedAddressMarker(ComponentDecorator<BaseComponent> delegate, String selectedId) {
        super(delegate);
        this.selectedId = selectedId;
    }

    @Override
    protected List<BaseComponent> filter(List<BaseComponent> source) {
        if (source == null || source.size() <= 0) {
            return null;
        }

        CommonAddressComponent selectedAddrComponent = null;
        CommonAddressComponent defaultAddrComponent = null;

        for (BaseComponent component : source) {
            if (component instanceof CommonAddressComponent) {
                CommonAddressComponent cac = (CommonAddressComponent) component;
                boolean selected = false;

                if (!TextUtils.isEmpty(selectedId)) {
                    selected = selectedId.equals(cac.addressInfo.deliverId + "");
                }

                if (selected) {
                    selectedAddrComponent = cac;
                }

                if (cac.isDefaultAddress()) {
                    defaultAddrComponent = cac;
                }
            }
        }

        if (selectedAddrComponent == null) {
            selectedAddrComponent = defaultAddrComponent;
        }

        if (selectedAddrComponent != null) {
            selectedAddrComponent.selected = true;
        }

        return source;
    }
}
