/*
 * Loads the user's delivery addresses and turns them into the list of address cards that provide()
 * returns. It can also merge in a recommended pickup station. Creating the object starts the
 * address-list request at once. The AddressActionListener methods then either rebuild components
 * or report failure through callback. getRelatedStation runs its own request and edits the same
 * components list: it drops stale station entries and puts a station card first. Both paths report
 * back to callback, which may be null.
 */
package com.tmall.wireless.address.v2.select.provider;

import android.text.TextUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.address.AddressContext;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.bean.RmdAddressInfo;
import com.tmall.wireless.address.network.AddressActionListener;
import com.tmall.wireless.address.network.get.ComTaobaoMtopDeliverGetAddressListResponseData;
import com.tmall.wireless.address.network.getrelation.MtopCainiaoStationRelationGetUserRelatedStationResponseData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AddressEnvironmentHolder;
import unnamed.AddressRequests;
import unnamed.AddressTrimmer;
import unnamed.CommonAddressComponent;
import unnamed.BaseComponent;
import unnamed.ServiceAddressComponent;
import unnamed.ComponentProvider;

public class RemoteProvider implements AddressActionListener, ComponentProvider {
    /**
     * May be null; every use is guarded, so a provider without a callback still loads data but
     * notifies nobody.
     */
    public ProviderCallback callback;
    /**
     * Stays null until the first successful list response, and stays null when that response
     * carries a null or empty list. Each list success replaces it as a whole, while
     * getRelatedStation changes it in place.
     */
    public List<BaseComponent> components;
    /**
     * When false, station addresses are filtered out and no station placeholder card is added.
     */
    public boolean supportStation;
    /**
     * Used as the station card's stationName when non-empty; otherwise an environment-specific
     * page is used.
     */
    private String stationUrl;

    public interface ProviderCallback {
        void onStationLoaded();
        void onPreRequest();
        void onFailure(int paramInt, MtopResponse paramMtopResponse);
        void onSuccess2();
    }

    /**
     * The fields are assigned before query() so that listener methods fired by the request already
     * find callback, supportStation and stationUrl set.
     */
    public RemoteProvider(ProviderCallback callback, boolean supportStation, String stationUrl) {
        this.supportStation = supportStation;
        this.callback = callback;
        this.stationUrl = stationUrl;
        this.query();
    }

    @Override
    public List<BaseComponent> provide() {
        return this.components;
    }

    /**
     * Can be called again to reload. A later success replaces components, which drops any station
     * card that getRelatedStation inserted earlier.
     */
    public void query() {
        AddressRequests.fetchAddressList(this);
    }

    @Override
    public void preRequest() {
        if (this.callback != null) {
            this.callback.onPreRequest();
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(requestType, mtopResponse);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object obj) {
        // The response data is cast to the address-list type. Trimming runs before trans, so the
        // cards hold the trimmed details.
        List<AddressInfo> addressList = ((ComTaobaoMtopDeliverGetAddressListResponseData) baseOutDo.getData()).addressList;
        AddressTrimmer.trimAddressDetails(addressList);
        this.components = trans(addressList);
        // Notified only after components is assigned, so a provide() call inside onSuccess2 sees
        // the new list.
        if (this.callback != null) {
            this.callback.onSuccess2();
        }
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(requestType, mtopResponse);
        }
    }

    /**
     * Independent of the address-list request. Only a success with a non-null model changes state;
     * both error callbacks are empty, so failures leave components and callback untouched. If this
     * succeeds before the list request does, the later list success overwrites the inserted card.
     */
    public void getRelatedStation(String source, long addressId, int type) {
        AddressRequests.fetchRelatedStations(source, addressId, type, new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object obj) {
                RmdAddressInfo rmdAddressInfo = ((MtopCainiaoStationRelationGetUserRelatedStationResponseData) baseOutDo.getData()).model;
                if (rmdAddressInfo != null) {
                    if (RemoteProvider.this.components == null || RemoteProvider.this.components.size() <= 0) {
                        RemoteProvider.this.components = new ArrayList<>();
                    } else {
                        // Clears the station placeholder from trans, and any existing entry for
                        // the same station, so the new card is not duplicated.
                        RemoteProvider.this.removeSameComponent(rmdAddressInfo);
                    }
                    ServiceAddressComponent serviceComponent = RemoteProvider.this.makeRleatedStation(rmdAddressInfo);
                    // Index 0 keeps the station card at the head of the list.
                    RemoteProvider.this.components.add(0, serviceComponent);
                    if (RemoteProvider.this.callback != null) {
                        RemoteProvider.this.callback.onStationLoaded();
                    }
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object obj) {
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object obj) {
            }
        });
    }

    /**
     * Drops every ServiceAddressComponent, including the placeholder built by trans. Any other
     * entry is read as a CommonAddressComponent and dropped when it is a station whose deliverId,
     * as a string, equals the recommended id. For example, deliverId 123 matches id "123" but not
     * "0123".
     */
    public void removeSameComponent(RmdAddressInfo rmdAddressInfo) {
        for (Iterator<BaseComponent> it = this.components.iterator(); it.hasNext(); ) {
            BaseComponent next = it.next();
            if (next instanceof ServiceAddressComponent) {
                it.remove();
            } else {
                AddressInfo addressInfo = ((CommonAddressComponent) next).addressInfo;
                if ((next instanceof CommonAddressComponent) && addressInfo.isStation() && TextUtils.equals(String.valueOf(addressInfo.deliverId), rmdAddressInfo.id)) {
                    it.remove();
                }
            }
        }
    }

    public ServiceAddressComponent makeRleatedStation(RmdAddressInfo rmdAddressInfo) {
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.divisionCode = rmdAddressInfo.devisionCode;
        addressInfo.showSuggest = true;
        addressInfo.setStation(true);
        // When Boolean.valueOf reads isSuggest as true, the card uses the real address and a
        // distance label in meters. Otherwise it uses the station address and mobile, with no
        // distance.
        if (Boolean.valueOf(rmdAddressInfo.isSuggest)) {
            addressInfo.addressDetail = rmdAddressInfo.getRealAddress();
            addressInfo.distance = "距所选地址" + rmdAddressInfo.distance + "米";
        } else {
            addressInfo.addressDetail = rmdAddressInfo.stationAddress;
            addressInfo.mobile = rmdAddressInfo.mobile;
        }
        addressInfo.fullName = rmdAddressInfo.fullName;
        addressInfo.province = rmdAddressInfo.province;
        addressInfo.city = rmdAddressInfo.city;
        addressInfo.area = rmdAddressInfo.area;
        addressInfo.post = rmdAddressInfo.postCode;
        try {
            // A null or non-numeric id fails to parse, and deliverId falls back to -1.
            addressInfo.deliverId = Long.parseLong(rmdAddressInfo.id);
        } catch (Exception e) {
            addressInfo.deliverId = -1L;
        }
        ServiceAddressComponent serviceAddressComponent = new ServiceAddressComponent(addressInfo);
        serviceAddressComponent.title = "请选择代收货服务";
        // Same stationName rule as the placeholder in trans: a non-empty stationUrl wins,
        // otherwise the environment page is used.
        serviceAddressComponent.stationName = TextUtils.isEmpty(this.stationUrl) ? getStationPageUrl() : this.stationUrl;
        serviceAddressComponent.linkUrl = "http://www.shop.example/go/market/pickup/m-station/guide-v2.php";
        serviceAddressComponent.showRecommend = Boolean.valueOf(rmdAddressInfo.isSuggest);
        serviceAddressComponent.tipUrl = "https://www.shop.example/market/pickup/m-station/terms.php";
        return serviceAddressComponent;
    }

    /**
     * A null or empty input returns null, not an empty list, which leaves components null.
     * Example: three addresses, one of them a station, give two cards when supportStation is
     * false. When it is true they give four: the placeholder followed by all three.
     */
    private List<BaseComponent> trans(List<AddressInfo> addressInfoList) {
        List<BaseComponent> arrayList = null;
        if (addressInfoList != null && addressInfoList.size() > 0) {
            arrayList = new ArrayList<>();
            for (AddressInfo addressInfo : addressInfoList) {
                if (this.supportStation || !addressInfo.isStation()) {
                    arrayList.add(new CommonAddressComponent(addressInfo));
                }
            }
            if (this.supportStation) {
                // The placeholder holds an empty AddressInfo marked only as a station.
                // getRelatedStation later replaces it with a filled-in card.
                AddressInfo addressInfo2 = new AddressInfo();
                addressInfo2.setStation(true);
                ServiceAddressComponent serviceAddressComponent = new ServiceAddressComponent(addressInfo2);
                serviceAddressComponent.title = "请选择代收货服务";
                serviceAddressComponent.stationName = TextUtils.isEmpty(this.stationUrl) ? getStationPageUrl() : this.stationUrl;
                serviceAddressComponent.linkUrl = "http://www.shop.example/go/market/pickup/m-station/guide-v2.php";
                arrayList.add(0, serviceAddressComponent);
            }
        }
        return arrayList;
    }

    private String getStationPageUrl() {
        // Only the PRODUCT environment gets the production picker page; every other environment
        // gets the daily one.
        return AddressEnvironmentHolder.getEnvironment() == AddressContext.Environment.PRODUCT ? "http://stationpicker.prod.shop.example/inland/showStationInPhone.htm" : "http://stationpicker.daily.shop.example/inland/showStationInPhone.htm";
    }

}
