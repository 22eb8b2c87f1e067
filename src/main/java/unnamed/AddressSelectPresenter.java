/*
 * Runs an address picker screen. It merges remote and view-supplied components through a
 * ComponentAggregator, redraws the view after each load, and marks which address is selected. The
 * remote provider reports back through the callback methods here. A successful load rebuilds the
 * cached list, can start a station lookup for the selected address, and records the first
 * selection as the baseline for hasSelectionChanged. Every callback first checks that the view is
 * still alive.
 */
package unnamed;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.v2.base.pojo.Store;
import com.tmall.wireless.address.v2.select.provider.RemoteProvider;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class AddressSelectPresenter implements RemoteProvider.ProviderCallback {

    /**
     * Target of every UI update; its alive() check gates each callback.
     */
    private CartAddressView view;

    /**
     * Owns the merged list; its components field is the cache that getSelectedAddress,
     * getDefaultAddress and selectAddress read and change.
     */
    public ComponentAggregator componentManager;

    private RemoteProvider remoteProvider;

    /**
     * Selection captured after the first successful load, used as the baseline for
     * hasSelectionChanged; firstLoad makes that capture happen once.
     */
    private CommonAddressComponent initialSelected;
    private boolean firstLoad = true;
    private String source;

    public AddressSelectPresenter(CartAddressView view, boolean supportStation, String stationUrl, String source) {
        // SDK initialization is checked before anything else. A null view is rejected next,
        // because setupProviders reads the providers, the selected id and the decorator from it.
        AddressSdk.checkInitialized();
        if (view == null) {
            throw new IllegalArgumentException("The argument should not be null.");
        }
        this.view = view;
        this.source = source;

        setupProviders(supportStation, stationUrl);
    }

    private void setupProviders(boolean supportStation, String stationUrl) {
        List<ComponentProvider> providers = new ArrayList<>();
        // The remote provider is added first, so its components come before any the view supplies.
        // Passing this makes the presenter receive its request callbacks.
        remoteProvider = new RemoteProvider(this, supportStation, stationUrl);
        providers.add(remoteProvider);
        if (view.providers() != null) {
            providers.addAll(view.providers());
        }

        // The aggregator starts from the view's selected address id; the decorator is attached
        // afterwards and may be null.
        componentManager = new ComponentAggregator(view.getSelectedAddressId());
        componentManager.addProviders(providers);
        componentManager.decorator = view.decorator();
    }

    @Override
    public void onPreRequest() {
        view.loading("正在加载……");
    }

    @Override
    public void onFailure(int requestType, MtopResponse response) {
        handleError(response);
    }

    @Override
    public void onSuccess2() {
        // Skipped when the view is gone; otherwise ensureAlive also dismisses the loading
        // indicator.
        if (ensureAlive()) {
            // getComponents rebuilds and caches the list before loadRelatedStation runs, and
            // loadRelatedStation finds the selected address in that cache.
            List<BaseComponent> components = componentManager.getComponents();
            //RemoteProvider支持站点查询时，如果有选中地址会触发取站点的操作。
            if (remoteProvider.supportStation) {
                loadRelatedStation(source);
            }

            updateView(components);

            // The first successful load fixes the baseline selection; later loads leave it alone.
            if (firstLoad) {
                initialSelected = getSelectedAddress();
                firstLoad = false;
            }
        }

    }

    @Override
    public void onStationLoaded() {
        if (ensureAlive()) {
            // Rebuilds the list from all providers after the station result, so the view gets
            // current data.
            updateView(componentManager.getComponents());
        }
    }

    protected void updateView(List<BaseComponent> components) {
        view.onUpdate(components);
    }

    private void handleError(MtopResponse response) {
        if (ensureAlive()) {
            view.toast(response.getRetMsg());
        }
    }

    private void loadRelatedStation(String source) {
        // No station request is sent when nothing is selected. The last argument is 1 when the
        // selected address is a station and 0 otherwise.
        AddressInfo addr = getSelectedAddressInfo();
        if (addr == null) {
            return;
        }
        remoteProvider.getRelatedStation(source, addr.deliverId, addr.isStation() ? 1 : 0);
    }

    public void selectStation(long stationDeliveryId) {
        // Builds a minimal AddressInfo holding only the station flag and the delivery id; nothing
        // is looked up in the component list.
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setStation(true);
        addressInfo.deliverId = stationDeliveryId;

        view.onAddressSelect(addressInfo);
    }

    public void selectStore(long storeDeliveryId, SiteInfo.SiteDetail siteDetail, String selectServiceType) {
        // The store choice goes to the view as a Store carrying the id, the parsed site detail and
        // the service type.
        Store store = new Store();
        store.deliverId = storeDeliveryId;
        store.siteDetail = siteDetail;
        store.selectServiceType = selectServiceType;
        view.onAddressSelect(store);
    }

    public void selectAddress(CommonAddressComponent address) {
        if (address != null) {
            // Clearing the previous flag keeps at most one component selected, so
            // getSelectedAddress returns the new one. The cached list is redrawn without
            // re-collecting from providers, and re-selecting the current address still notifies
            // the view.
            CommonAddressComponent currentAddressMarker = getSelectedAddress();
            if (currentAddressMarker != null) {
                currentAddressMarker.selected = false;
            }
            address.selected = true;
            updateView(componentManager.components);
            view.onAddressSelect(address.addressInfo);
        }
    }

    private boolean ensureAlive() {
        if (view.alive()) {
            view.dismissLoading();
            return true;
        }
        return false;
    }

    /**
     * No baseline and no selection gives false. Exactly one of them missing gives true. When both
     * are present, their AddressInfo objects are compared with equals.
     */
    public boolean hasSelectionChanged() {
        CommonAddressComponent component = getSelectedAddress();
        if (initialSelected == null) {
            if (component == null) {
                return false;
            } else {
                return true;
            }
        } else {
            if (component == null) {
                return true;
            } else {
                return !initialSelected.addressInfo.equals(component.addressInfo);
            }
        }
    }

    public AddressInfo getSelectedAddressInfo() {
        CommonAddressComponent component = getSelectedAddress();
        return component != null ? component.addressInfo : null;
    }

    /**
     * Scans the list cached by the last getComponents call, not a fresh one. Returns the first
     * flagged CommonAddressComponent, including ServiceAddressComponent subclasses, or null when
     * the list is null or empty.
     */
    public CommonAddressComponent getSelectedAddress() {
        List<BaseComponent> output = componentManager.components;
        if (output == null || output.size() == 0) {
            return null;
        }

        for (BaseComponent component : output) {
            if (component instanceof CommonAddressComponent
                    && ((CommonAddressComponent) component).selected) {
                return (CommonAddressComponent) component;
            }
        }
        return null;
    }

    /**
     * Same scan as getSelectedAddress but keyed on the default flag; each matched component's
     * addressInfo must be non-null.
     */
    public CommonAddressComponent getDefaultAddress() {
        List<BaseComponent> output = componentManager.components;
        if (output == null || output.size() == 0) {
            return null;
        }

        for (BaseComponent component : output) {
            if (component instanceof CommonAddressComponent
                    && ((CommonAddressComponent) component).isDefaultAddress()) {
                return (CommonAddressComponent) component;
            }
        }

        return null;
    }

    /**
     * Starts a remote request; its progress and result come back through onPreRequest, onSuccess2
     * or onFailure on this presenter.
     */
    public void query2() {
        remoteProvider.query();
    }

}
