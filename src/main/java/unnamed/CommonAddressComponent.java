/*
 * Wraps one AddressInfo for the selection list. The mutable selected flag is set by the presenter
 * and read by view holders to tick the check box. isDefaultAddress needs a non-null addressInfo.
 */
package unnamed;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.v2.base.component.ComponentType;

public class CommonAddressComponent extends BaseComponent {

    public AddressInfo addressInfo;
    public boolean selected = false;

    public CommonAddressComponent(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    @Override
    public ComponentType getComponentType() {
        return ComponentType.COMMON_ADDR;
    }

    public boolean isDefaultAddress() {
        return addressInfo.isDefault();
    }
}
