/*
 * A view contract for cart address selection that supplies the providers and the decorator that
 * build its components, and that receives the result.
 */
package unnamed;

import com.tmall.wireless.address.bean.AddressInfo;

import java.util.List;

public interface CartAddressView extends BaseView {
    String getSelectedAddressId();

    void onUpdate(List<BaseComponent> components);

    void onAddressSelect(AddressInfo address);

    List<ComponentProvider> providers();

    ComponentDecorator<BaseComponent> decorator();
}
