/*
 * Shows the list of addresses, stations and stores and returns the one the user picks.
 * AddressSelectPresenter loads components through providers() and decorator() and pushes them back
 * with onUpdate. Taps on list items arrive through the TMAddressContext relay, but only while the
 * fragment is resumed. Picking a station, picking a store, adding a new address and managing
 * addresses each open another page, and onActivityResult feeds what comes back into the presenter.
 * The final choice reaches the host activity as result extras through setActivityResult.
 */
package com.tmall.wireless.address.v2.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.address.AddressInitializer;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.ui.TMAddressEditActivity;
import com.tmall.wireless.address.ui.TMAddressManageActivity;
import com.tmall.wireless.address.ui.TMBaseAddressFragment;
import com.tmall.wireless.address.v2.base.TMAddressAction;
import com.tmall.wireless.address.v2.base.TMAddressAdapter;
import com.tmall.wireless.address.v2.base.TMAddressContext;
import com.tmall.wireless.address.v2.base.pojo.Store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

import unnamed.AddressComponentInserter;
import unnamed.AddressOrderDecorator;
import unnamed.AddressRequests;
import unnamed.AddressSelectPresenter;
import unnamed.AnalyticsTracker;
import unnamed.BaseComponent;
import unnamed.CartAddressView;
import unnamed.CommonAddressComponent;
import unnamed.EventCenter2;
import unnamed.ComponentDecorator;
import unnamed.ComponentProvider;
import unnamed.Navigator2;
import unnamed.R;
import unnamed.ServiceAddressComponent;
import unnamed.SiteInfo.SiteDetail;
import unnamed.SiteAddressProvider;
import unnamed.UnknownComponentFilter;

/**
 * 地址选择页面
 *
 */

public class TMAddressSelectFragment extends TMBaseAddressFragment implements TMAddressContext.ActionListener, CartAddressView {

    private static final String DEBUG_TAG = TMAddressSelectFragment.class.getSimpleName();

    /**
     * The argument key under which newInstance stores the Param and onCreate reads it back.
     */
    private static final String KEY_PARAM_ARGUMENTS = "param_arguments";


    /** 新建地址 */
    public static final int REQUEST_CODE_NEW_ADDRESS = 64;

    /** 选择站点 */
    public static final int REQUEST_CODE_PICK_STATION = 32;

    /** 选择门点 */
    public static final int REQUEST_CODE_PICK_STORE = 48;

    /** 进入地址管理 */
    public static final int REQUEST_CODE_TO_MANAGE = 16;


    /** 是否是门点 */
    public static final String EXTRA_IS_STORE = "extra_is_store";
    /** 门店的Json数据 */
    public static final String EXTRA_STORE_DATA = "extra_store_data";

    /**
     * Set in onCreate from the arguments. onActivityCreated, providers(), onAction and
     * getSelectedAddressId all read it without a null check, so the fragment must be built with
     * newInstance.
     */
    private Param param;

    private ListView listView;

    private TMAddressAdapter adapter;

    /**
     * Created in providers(). It stays null until then, which is why the store-result branch
     * checks it before caching.
     */
    private SiteAddressProvider localProvider;

    /** 用于识别选择的门店数据是由哪一种物流下单类型(station)产生的 */
    private String selectedServiceType;

    /**
     * Built in onActivityCreated. Every action, every result handler and back handling use it, so
     * none of them may run before that point.
     */
    private AddressSelectPresenter presenter;


    /**
     * Runs AddressInitializer.init() before anything else, then packs the launching Intent into a
     * Param argument.
     */
    public static TMAddressSelectFragment newInstance(Intent intent) {
        AddressInitializer.init();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PARAM_ARGUMENTS, new Param(intent));
        TMAddressSelectFragment fragment = new TMAddressSelectFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu below would never run and the manage item would
        // not appear.
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            param = arguments.getParcelable(KEY_PARAM_ARGUMENTS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_address_fragment_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView)view.findViewById(R.id.lv);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNew();
            }
        });
        // Starts empty; the list is filled only when the presenter calls onUpdate.
        adapter = new TMAddressAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The station flag, station URL and source from the launch parameters configure the
        // presenter; a null source is passed as "".
        presenter = new AddressSelectPresenter(this, param.supportStation, param.stationUrl, param.source == null ? "" : param.source);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tm_address_menu_address_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.tm_address_menu_manage) {
            toManage();
        }
        // Returns false even after handling the manage item, so the event is reported as not
        // consumed.
        return false;
    }

    public void toNew() {
        Intent intent = new Intent(getActivity(), TMAddressEditActivity.class);
        startActivityForResult(intent, REQUEST_CODE_NEW_ADDRESS);
    }

    private void toManage() {
        // Builds the list handed to the manage page. It keeps bound stations (see isBindedStation)
        // and plain addresses that are not ServiceAddressComponents. Stores and recommended
        // stations are left out.
        ArrayList<AddressInfo> addressInfoList = new ArrayList<>();
        List<BaseComponent> components = presenter.componentManager.components;
        if (components != null && components.size() > 0) {
            for (BaseComponent component : components) {
                if (isBindedStation(component)) {
                    addressInfoList.add(((ServiceAddressComponent)component).addressInfo);
                }
                if (component instanceof CommonAddressComponent && !(component instanceof ServiceAddressComponent)) {
                    addressInfoList.add(((CommonAddressComponent)component).addressInfo);
                }
            }
        }
        EventCenter2.getInstance().track("address_manager");
        Intent intent = new Intent(getActivity(), TMAddressManageActivity.class);
        intent.putParcelableArrayListExtra("address_list", addressInfoList);
        startActivityForResult(intent, REQUEST_CODE_TO_MANAGE);
    }

    /**
     * True only for a ServiceAddressComponent whose address is a station, with showSuggest set and
     * showRecommend not set. For example, a station with showRecommend true counts as a
     * recommendation, not a bound station.
     */
    private boolean isBindedStation(BaseComponent component) {
        return component instanceof ServiceAddressComponent &&
                ((ServiceAddressComponent)component).addressInfo.isStation()
                && ((ServiceAddressComponent)component).addressInfo.showSuggest
                && (!((ServiceAddressComponent)component).showRecommend);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed. Actions sent while it is
        // paused find no listener and are dropped by TMAddressContext.
        TMAddressContext.INSTACE.setActionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TMAddressContext.INSTACE.setActionListener(null);
    }

    @Override
    public String getSelectedAddressId() {
        return param.selectedAddressId;
    }

    @Override
    public void onUpdate(List<BaseComponent> components) {
        // Called by the presenter whenever the component list changes. The adapter simply takes
        // the new list.
        adapter.setData(components);
    }

    /**
     * Writes the result first, then finishes the host activity, so the caller receives this
     * address.
     */
    @Override
    public void onAddressSelect(AddressInfo addressInfo) {
        setActivityResult(addressInfo);
        getActivity().finish();
    }

    /**
     * For a non-null address, sets RESULT_OK with the id, division code and station flag. Stores
     * add a store flag and their JSON, and there is an optional full name. An "addressInfo" JSON
     * string is added as well. A null address sets result code 4096 with no data.
     */
    private void setActivityResult(AddressInfo addressInfo) {
        if (addressInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("selected_address_id", addressInfo.deliverId);
            intent.putExtra("division_code", addressInfo.divisionCode);
            intent.putExtra("extra_is_station", addressInfo.isStation());

            if (addressInfo instanceof Store) {
                Store store = (Store) addressInfo;
                intent.putExtra(EXTRA_IS_STORE, true);
                intent.putExtra(EXTRA_STORE_DATA, store.toJSONString());
            }

            String addressName = addressInfo.fullAddress();
            if (!TextUtils.isEmpty(addressName)) {
                intent.putExtra("selected_address_name", addressName);
            }
            try {
                JSONObject json = new JSONObject();
                // deliverId and addressType are stored as strings by adding "".
                json.put("deliverId", addressInfo.deliverId + "");
                json.put("addressType", addressInfo.addressType + "");
                json.put("status", addressInfo.status);
                json.put("fullName", addressInfo.fullName);
                json.put("mobile", addressInfo.mobile);
                json.put("province", addressInfo.province);
                json.put("city", addressInfo.city);
                json.put("area", addressInfo.area);
                json.put("town", addressInfo.town);
                json.put("addressDetail", addressInfo.addressDetail);
                json.put("divisionCode", addressInfo.divisionCode);
                json.put("townDivisionCode", addressInfo.townDivisionCode);
                json.put("post", addressInfo.post);

                // Store keys are copied over the base fields, so a key present in both, such as
                // one from the site JSON, replaces the value written above.
                if (addressInfo instanceof Store) {
                    Store store = (Store) addressInfo;
                    JSONObject storeJsonObj = store.toJSONObject();
                    Iterator<String> iterator = storeJsonObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        json.put(key, storeJsonObj.get(key));
                    }
                }

                // If building the JSON throws, this extra is left out but RESULT_OK is still set
                // below.
                intent.putExtra("addressInfo", json.toString());
            } catch (Exception e) {
            }
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            getActivity().setResult(4096, null);
        }
    }

    @Override
    public List<ComponentProvider> providers() {
        List<ComponentProvider> providers = new ArrayList<>();
        // A new provider is created on every call and kept in localProvider. Later store results
        // are cached through whichever provider was made last.
        localProvider = new SiteAddressProvider(param.token, param.sites, getActivity());
        providers.add(localProvider);
        return providers;
    }

    @Override
    public ComponentDecorator<BaseComponent> decorator() {
        // Three decorators are nested: UnknownComponentFilter is the innermost, wrapped by
        // AddressOrderDecorator, wrapped in turn by AddressComponentInserter.
        return new AddressComponentInserter(new AddressOrderDecorator(new UnknownComponentFilter(null)));
    }

    /**
     * The parameter named param hides the field, which is why the field is written as this.param
     * in the cases below.
     */
    @Override
    public void onAction(TMAddressAction action, BaseComponent withComponent, Map<String, Object> param) {
        switch (action) {
            case PICK_STATION:
                if (withComponent == null || !(withComponent instanceof ServiceAddressComponent)) {
                    break;
                }
                ServiceAddressComponent component = (ServiceAddressComponent) withComponent;
                // The URL carries the station name, seller id, source and current selection. The
                // page's answer comes back to onActivityResult under REQUEST_CODE_PICK_STATION.
                String url = ServiceAddressComponent.buildServiceUrl(component.stationName, this.param.sellerId, this.param.source, presenter.getSelectedAddress());
                Navigator2.from(this).toPage(url).withRequestCode(REQUEST_CODE_PICK_STATION).go();
                break;
            case PICK_STORE:
                if (withComponent == null || !(withComponent instanceof ServiceAddressComponent)) {
                    break;
                }
                ServiceAddressComponent comp = (ServiceAddressComponent)withComponent;
                // Remembered so the store result can be cached and selected under the same service
                // type.
                selectedServiceType = comp.subtitle;
                String storeId = "";
                String recName = "";
                String recTel = "";
                // Prefills the store page. If a station is selected, the default address supplies
                // the name and phone, with storeId "0". If a store is selected, its deliverId
                // becomes storeId. If a plain address is selected, its name and phone are used,
                // with storeId "0".
                CommonAddressComponent cac = presenter.getSelectedAddress();
                if (cac != null) {
                    boolean isStore = false;
                    AddressInfo addressInfo = null;
                    if (cac instanceof ServiceAddressComponent) {
                        if (((ServiceAddressComponent)cac).isStation()) {
                            CommonAddressComponent defaultAddress = presenter.getDefaultAddress();
                            if (defaultAddress != null) {
                                addressInfo = defaultAddress.addressInfo;
                            }
                        } else {
                            isStore = true;
                            addressInfo = ((ServiceAddressComponent)cac).addressInfo;
                        }

                    } else {
                        addressInfo = cac.addressInfo;
                    }
                    if (addressInfo != null) {
                        // For example, a store with deliverId 123 gives "123", while a deliverId
                        // of -1 gives "0"; anything that is not a store always gives "0".
                        storeId = (isStore ? (addressInfo.deliverId == -1 ? "0" : addressInfo.deliverId) + "" : "0");
                        recName = addressInfo.fullName;
                        recTel = addressInfo.mobile;
                    }
                }
                url = ServiceAddressComponent.buildStoreUrl(comp.stationName, storeId, recName, recTel);
                Navigator2.from(this).toPage(url).withRequestCode(REQUEST_CODE_PICK_STORE).go();
                break;
            case PICK_ADDRESS:
                if (withComponent == null || !(withComponent instanceof CommonAddressComponent)) {
                    break;
                }
                CommonAddressComponent commonAddressComponent = (CommonAddressComponent)withComponent;
                // A ServiceAddressComponent that is not a station is a store. It is selected
                // through selectStore, using its deliverId, the cached SiteDetail looked up by its
                // subtitle, and that subtitle. Every other address goes through selectAddress.
                if (commonAddressComponent instanceof ServiceAddressComponent && !((ServiceAddressComponent)commonAddressComponent).isStation()) {
                    ServiceAddressComponent selectedComponent = (ServiceAddressComponent) commonAddressComponent;
                    presenter.selectStore(commonAddressComponent.addressInfo.deliverId, this.param.getSiteDetail(getActivity(), selectedComponent.subtitle), ((ServiceAddressComponent) commonAddressComponent).subtitle);
                } else {
                    presenter.selectAddress((CommonAddressComponent) withComponent);
                }
                break;
            case PICK_REM_STATION:
                // Unlike the other cases, there is no type check here, so callers must pass a
                // CommonAddressComponent.
                CommonAddressComponent cacomp = (CommonAddressComponent) withComponent;
                // For a recommended station, the agreement request is sent with its deliverId. The
                // address is then selected without waiting for that request, since its callbacks
                // do nothing.
                if (cacomp instanceof ServiceAddressComponent && ((ServiceAddressComponent)cacomp).showRecommend) {
                    String id = String.valueOf(((ServiceAddressComponent) cacomp).addressInfo.deliverId);
                    userAgree(id);
                }
                presenter.selectAddress((CommonAddressComponent) withComponent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_NEW_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // A newly created address is returned at once as the selection, which also
                    // finishes the activity.
                    AddressInfo addressInfo = data.getParcelableExtra("selected_address_info");
                    if (addressInfo != null) {
                        onAddressSelect(addressInfo);
                    }
                }
                break;
            case REQUEST_CODE_PICK_STATION:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String deliveryIdStr = extras.getString("station_pick_address_id");
                        if (!TextUtils.isEmpty(deliveryIdStr)) {
                            try {
                                // A non-numeric id is logged and the current selection is left
                                // unchanged.
                                long deliveryId = Long.parseLong(deliveryIdStr);
                                presenter.selectStation(deliveryId);
                            } catch (NumberFormatException e) {
                                AnalyticsTracker.error("purchase", DEBUG_TAG, "parse delivery id error", e);
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_PICK_STORE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The "extra_site" JSON is copied field by field into a SiteDetail. origin
                    // keeps the whole JSON, which Store.toJSONObject later parses.
                    String site = data.getStringExtra("extra_site");
                    if (!TextUtils.isEmpty(site)) {
                        try {
                            JSONObject jSite = new JSONObject(site);
                            if (jSite != null) {
                                // 存储选择门店的详情
                                SiteDetail detail = new SiteDetail();
                                detail.recCellPhone = jSite.optString("recCellPhone");
                                detail.recUserName = jSite.optString("recUserName");
                                detail.storeAddress = jSite.optString("storeAddress");
                                detail.storeId = jSite.optString("storeId");
                                detail.storeName = jSite.optString("storenName");
                                detail.storePhone = jSite.optString("storePhone");
                                detail.origin = jSite.toString();
                                if (localProvider != null) {
                                    // Cached under the service type saved when the store page was
                                    // opened.
                                    localProvider.cacheSiteDetail(selectedServiceType, detail.toJsonString());
                                }
                                // Selects the store only when a storeId is present. A non-numeric
                                // id throws, is caught below and logged, and the selection is left
                                // unchanged.
                                if (!TextUtils.isEmpty(detail.storeId)) {
                                    long storeId = Long.parseLong(detail.storeId);
                                    presenter.selectStore(storeId, detail, selectedServiceType);
                                }
                            }
                        } catch (Exception e) {
                            AnalyticsTracker.error("purchase", DEBUG_TAG, "parse site json error", e);
                        }
                    }
                }
                break;
            case REQUEST_CODE_TO_MANAGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean needUpdate = data.getBooleanExtra("need_update", false);
                    if (needUpdate) {
                        // The manage page reported edits, so the presenter reloads the list.
                        presenter.query2();
                    }
                }
                break;
            default:
                // Request codes not handled here go to the base fragment.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The host activity calls this for both back and Up. A result is written only when the
     * selection changed; otherwise no result is set here.
     */
    @Override
    public void onBackPressed() {
        if (isChanged()) {
            setActivityResult(presenter.getSelectedAddressInfo());
        }
    }

    /**
     * 是否选择数据发送变化
     */
    private boolean isChanged() {
        return presenter.hasSelectionChanged();
    }

    /** 协议签署 */
    private void userAgree(String deliverId) {
        // The callbacks are empty, so neither success nor failure of the agreement request affects
        // the screen.
        AddressRequests.signStationAgreement(deliverId, new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
            }
        });
    }
}
