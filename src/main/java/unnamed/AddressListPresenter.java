/*
 * Keeps the address list shown by an AddressListView in step with server requests. loadAddresses,
 * setDefaultAt and deleteAt start requests through AddressRequests with one shared listener. Its
 * callbacks switch on the request type to update addresses, selectedAddress and defaultAddress,
 * then redraw the view. selectedAddress records which entry a pending set-default or delete acts
 * on, so it is set before that request starts. The modified flag records any change to the list,
 * and callers read it through isModified.
 */
package unnamed;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.network.AddressActionListener;
import com.tmall.wireless.address.network.get.ComTaobaoMtopDeliverGetAddressListResponseData;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AddressListPresenter {
    private static final String TAG = AddressListPresenter.class.getSimpleName();
    public List<AddressInfo> addresses;

    public AddressListView view;
    public AddressInfo selectedAddress;

    public AddressInfo defaultAddress;

    public boolean modified;

    /**
     * This listener is shared by every request. Its type codes 16, 80 and 48 match the codes
     * AddressRequests passes for fetching, setting the default and deleting.
     */
    private AddressActionListener requestListener = new AddressActionListener() {

        @Override
        public void preRequest() {
            view.loading("请稍候……");
        }

        @Override
        public void onSystemError(int reqType, MtopResponse result, Object handler) {
            handleError(reqType, result);
        }

        @Override
        public void onSuccess(int reqType, MtopResponse result, BaseOutDo data, Object handler) {
            // Returns early when the view is gone. Otherwise ensureAlive has already dismissed the
            // loading indicator.
            if (!ensureAlive()) return;

            switch (reqType) {
                case 16:
                    ComTaobaoMtopDeliverGetAddressListResponseData responseData = (ComTaobaoMtopDeliverGetAddressListResponseData)
                            data.getData();
                    List<AddressInfo> addressList = responseData.addressList;
                    AddressTrimmer.trimAddressDetails(addressList);
                    setAddresses(addressList);
                    break;
                case 80:
                    updateDefault();
                    modified = true;
                    break;
                case 48:
                    // After a delete, if a default exists and the deleted entry is not it, the
                    // entry is removed locally. Otherwise the list is fetched again. In both cases
                    // the view redraws at once with the current list.
                    if (defaultAddress != null &&
                            defaultAddress.deliverId != selectedAddress.deliverId) {
                        addresses.remove(selectedAddress);
                    } else {
                        loadAddresses();
                    }
                    modified = true;
                    refreshView();
                    break;
            }
        }

        @Override
        public void onError(int reqType, MtopResponse result, Object handler) {
            handleError(reqType, result);
        }
    };

    /**
     * Requires AddressSdk to be initialised. Uses a list the view already holds, or else requests
     * one from the server.
     */
    public AddressListPresenter(AddressListView view) {
        AddressSdk.checkInitialized();

        this.view = view;

        if (view.addressList() != null) {
            setAddresses(view.addressList());
        } else {
            loadAddresses();
        }
    }

    public void setAddresses(List<AddressInfo> addresses) {
        // A null list becomes an empty one, so later loops and size checks need no null test.
        if (addresses == null) {
            this.addresses = new ArrayList<>();
        } else {
            this.addresses = addresses;
        }
        findDefaultAddress();
        refreshView();
    }

    /**
     * The last flagged entry wins. If no entry is flagged, defaultAddress keeps its earlier value.
     */
    private void findDefaultAddress() {
        for (AddressInfo item : addresses) {
            if (item.isDefault()) {
                defaultAddress = item;
            }
        }
    }

    public void refreshView() {
        view.update(addresses);
    }

    public void loadAddresses() {
        AddressRequests.fetchAddressList(requestListener);
    }

    /**
     * position must be in range or get throws. The default flags change only when the request
     * succeeds, in updateDefault.
     */
    public void setDefaultAt(int position) {
        AddressInfo addressInfo = addresses.get(position);
        this.selectedAddress = addressInfo;
        AddressRequests.setDefaultAddress(addressInfo.deliverId, requestListener);
    }

    public void deleteAt(int position) {
        // Positions at or past the end are ignored, but a negative position makes get throw.
        if (position < addresses.size()) {
            AddressInfo addressInfo = addresses.get(position);
            this.selectedAddress = addressInfo;
            AddressRequests.deleteAddress(addressInfo, requestListener);
        }
    }

    public void saveAddress(AddressInfo addressInfo) {
        if (addressInfo == null) {
            return;
        }

        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        // Entries match by deliverId. For example, an edited address with id 7 found at index 2 is
        // replaced in place, while an unknown id is appended.
        int index = indexOfAddress(addresses, addressInfo);
        if (index != -1) {
            this.addresses.set(index, addressInfo);
        } else {
            addresses.add(addressInfo);
        }

        // Keeps one flagged default: every other flagged entry is cleared and this one becomes
        // defaultAddress.
        if (addressInfo.isDefault()) {
            for (AddressInfo item : addresses) {
                if (item != addressInfo && item.isDefault()) {
                    item.setDefault(false);
                }
            }
            defaultAddress = addressInfo;
        }

        modified = true;
        refreshView();
    }

    private int indexOfAddress(List<AddressInfo> addresses, AddressInfo address) {
        if (addresses == null || addresses.size() == 0) {
            return -1;
        }
        for (int i = 0; i < addresses.size(); i++) {
            AddressInfo item = addresses.get(i);
            if (item.deliverId == address.deliverId) {
                return i;
            }
        }
        return -1;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * 更新默认地址
     */
    public void updateDefault() {
        if (defaultAddress != null) {
            defaultAddress.setDefault(false);// 将旧的默认地址设置成非默认地址
        }

        if (selectedAddress != null) {
            selectedAddress.setDefault(true);// 将新修改的地址设置成默认地址
            defaultAddress = selectedAddress;
        }
        refreshView();
    }

    /**
     * Callbacks use a false result to skip all further work.
     */
    public boolean ensureAlive() {
        if (view.alive()) {
            view.dismissLoading();
            return true;
        }
        return false;
    }

    /**
     * Shows the server's message. For a failed set-default (type 80) it redraws the list, so the
     * flags appear as they were before the request. Every error is reported to AnalyticsTracker.
     */
    public void handleError(int reqType, MtopResponse result) {
        if (!ensureAlive()) return;
        view.toast(result.getRetMsg());
        switch (reqType) {
            case 80:
                view.update(addresses);
                break;
        }
        AnalyticsTracker.error("purchase", TAG, result.toString(), null);
    }
}
