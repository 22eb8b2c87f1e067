/*
 * Supplies an initial address list and displays updated lists.
 */
package unnamed;

import com.tmall.wireless.address.bean.AddressInfo;

import java.util.List;

public interface AddressListView extends BaseView {
    List<AddressInfo> addressList();
    void update(List<AddressInfo> addresses);
}
