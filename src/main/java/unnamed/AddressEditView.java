/*
 * View contract the edit presenter calls to read the address, finish editing and show a chosen
 * town.
 */
package unnamed;

import com.tmall.wireless.address.bean.AddressInfo;

public interface AddressEditView extends BaseView {
    AddressInfo editingAddress();
    void finishEdit(AddressInfo result);
    void selectTown();
}
