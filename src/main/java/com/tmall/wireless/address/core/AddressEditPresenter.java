/*
 * Drives an address create or edit screen. Province, city and area lists are read from a local
 * division database by AsyncTask queries. Each result is stored in divisionCatalog, the entry
 * matching addressInfo.divisionCode is reported and selected, and that selection queries the next
 * level, so one loadProvinceData call fills all three. Town lists are read locally first and then
 * refreshed from the remote API. Remote division replies are written back into the database, and
 * user edits land in the shared addressInfo. validateInput runs a validator chain, and submit
 * sends a create or an update whose replies reach the view only while it is alive.
 */
package com.tmall.wireless.address.core;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.db.AddressQueryException;
import com.tmall.wireless.address.db.Division;
import com.tmall.wireless.address.db.DivisionDBHelper;
import com.tmall.wireless.address.network.AddressActionListener;
import com.tmall.wireless.address.network.completetown.ComTaobaoMtopDeliverCompleteTownResponseData;
import com.tmall.wireless.address.network.create.ComTaobaoMtopDeliverCreateAddressResponseData;
import com.tmall.wireless.address.network.division.ComTaobaoMtopDeliverGetDivisionChildResponseData;
import com.tmall.wireless.address.network.province.ComTaobaoMtopDeliverGetProvinceResponseData;

import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AddressLog;
import unnamed.AddressRemoteApi;
import unnamed.AddressResources;
import unnamed.AddressValidator;
import unnamed.AddressValidators;
import unnamed.AnalyticsTracker;
import unnamed.DatabaseRecovery;
import unnamed.DivisionCatalog;
import unnamed.DivisionSelection;
import unnamed.UserTrack;
import unnamed.ValidationResult;

public class AddressEditPresenter {

    public static final String TAG = AddressEditPresenter.class.getSimpleName();

    /**
     * Its divisionCode is the parent code passed to the local province query.
     */
    private static final Division rootDivision = Division.getRoot();

    private AddressEditView view;

    /**
     * Read by DivisionQueryTask and written by the fetch and update methods; closed by close() and
     * also whenever a local query fails.
     */
    private DivisionDBHelper dbHelper;

    /**
     * Current choice per level; fetchCities, fetchAreas and fetchTowns take their parent codes
     * from it.
     */
    private DivisionSelection divisionSelection;

    /**
     * The view's own AddressInfo, or a blank one; every setter and selection writes here, and
     * submit sends it.
     */
    private AddressInfo addressInfo;

    /**
     * Chooses create or update in submit; when false, the constructor starts loading towns at
     * once.
     */
    private boolean newlyCreated;

    private AreaDataPrepareListener areaDataPrepareListener;

    private TownDataPrepareListener townDataPrepareListener;

    /**
     * Holds the current list for each level; every index reported to listeners or passed to the
     * select methods refers to these lists.
     */
    private DivisionCatalog divisionCatalog = new DivisionCatalog();

    /**
     * Step one of the cascade: store provinces, find the one matching the address's divisionCode,
     * report it, then select it, which queries its cities. areaDataPrepareListener is called
     * without a null check, so it must be set before loadProvinceData.
     */
    private InternalDivisionPrepareListener internalProvinceListener = new InternalDivisionPrepareListener() {
        @Override
        public void onPrepare(List<Division> result) {
            divisionCatalog.setProvinces(result);

            int provinceIndex = divisionCatalog.indexOfProvince(addressInfo.divisionCode);

            areaDataPrepareListener.onPrepareProvince(result, provinceIndex);

            selectProvince(provinceIndex);
        }
    };

    /**
     * Step two: same pattern for cities; selecting the matched city queries its areas.
     */
    private InternalDivisionPrepareListener internalCityListener = new InternalDivisionPrepareListener() {
        @Override
        public void onPrepare(List<Division> result) {
            divisionCatalog.setCities(result);

            int cityIndex = divisionCatalog.indexOfCity(addressInfo.divisionCode);

            areaDataPrepareListener.onPrepareCity(result, cityIndex);

            selectCity(cityIndex);
        }
    };

    /**
     * Last step: selectArea starts no further query, so the cascade ends here.
     */
    private InternalDivisionPrepareListener internalAreaListener = new InternalDivisionPrepareListener() {
        @Override
        public void onPrepare(List<Division> result) {
            divisionCatalog.setAreas(result);

            int areaIndex = divisionCatalog.indexOfArea(addressInfo.divisionCode);

            areaDataPrepareListener.onPrepareArea(result, areaIndex);

            selectArea(areaIndex);
        }
    };

    /**
     * A non-empty local town list is applied at once. A remote refresh for the six-character code
     * always follows, but its reply is applied only when the local list was null or empty. For
     * example, three local towns are shown immediately and the remote reply only updates the
     * database; with no local towns, the screen waits for the remote list or its error message.
     */
    private InternalDivisionPrepareListener internalTownListener = new InternalDivisionPrepareListener() {
        @Override
        public void onPrepare(List<Division> result) {
            boolean isLocalResponse = false;
            if(result != null && result.size() > 0) {
                applyTownDivisions(result, null);
                isLocalResponse = true;
            }

            // Copied into a final local so the anonymous listener below can capture it.
            final boolean isLocal = isLocalResponse;

            updateTowns(getAddressDivisionCode(), new TownDataUpdateListener() {
                @Override
                public void onUpdateTown(List<Division> result, String errorMsg) {
                    if(!isLocal) {
                        applyTownDivisions(result, errorMsg);
                    }
                }
            });
        }
    };

    /**
     * Shared by create and update: preRequest shows the loading indicator, and checkViewAlive
     * hides it before any reply touches the view.
     */
    private AddressActionListener actionListener = new AddressActionListener() {
        @Override
        public void preRequest() {
            view.loading("请稍候");
        }

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object data) {
            if(checkViewAlive()) {
                view.toast(response.getRetMsg());
                UserTrack.commitError("purchase", TAG, response.toString(), null);
            }
        }

        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object data) {
            if(checkViewAlive()) {
                // the create request returns the id of the new address
                if(requestType == 32) {
                    ComTaobaoMtopDeliverCreateAddressResponseData model = (ComTaobaoMtopDeliverCreateAddressResponseData) baseOutDo.getData();
                    addressInfo.deliverId = model.addressId;
                }

                // Both create and update success end editing with the current addressInfo.
                view.finishEdit(addressInfo);
            }
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object data) {
            if(checkViewAlive()) {
                view.toast(response.getRetMsg());
                UserTrack.commitError("purchase", TAG, response.toString(), null);
            }
        }
    };

    /**
     * A null view is rejected because the database helper, the address and all later callbacks
     * depend on it. When editing an existing address, the town lookup starts before any listener
     * setter can run, which is why applyTownDivisions checks townDataPrepareListener for null.
     */
    public AddressEditPresenter(AddressEditView editView, boolean createAddress) {
        if(editView == null) {
            throw new IllegalArgumentException("EditView is null");
        }

        this.view = editView;
        this.newlyCreated = createAddress;

        dbHelper = new DivisionDBHelper(editView.context());

        divisionSelection = new DivisionSelection();

        addressInfo = editView.editingAddress();
        if(addressInfo == null) {
            addressInfo = new AddressInfo();
        }

        if(!createAddress) {
            loadAddressDivisions();
        }
    }

    public DivisionSelection getDivisionSelection() {
        return divisionSelection;
    }

    public void setAreaDataPrepareListener(AreaDataPrepareListener listener) {
        this.areaDataPrepareListener = listener;
    }

    public void setTownDataPrepareListener(TownDataPrepareListener townDataPrepareListener) {
        this.townDataPrepareListener = townDataPrepareListener;
    }

    /**
     * Starts the province→city→area cascade; the remote province fetch it also triggers only
     * refreshes the database.
     */
    public void loadProvinceData() {
        queryRootDivisions(internalProvinceListener);
    }

    /**
     * The shown list comes only from the local query; the concurrent remote reply is written to
     * the database and does not reach the listener in this call.
     */
    private void queryRootDivisions(InternalDivisionPrepareListener listener) {
        new DivisionQueryTask(listener).execute(rootDivision.divisionCode);
        fetchProvinces();
    }

    /**
     * A null division starts no query, so the cascade stops at this level.
     */
    private void queryProvinceChildren(Division province, InternalDivisionPrepareListener listener) {
        if(province != null) {
            new DivisionQueryTask(listener).execute(province.divisionCode);
        }
    }

    private void queryCityChildren(Division city, InternalDivisionPrepareListener listener) {
        if(city != null) {
            new DivisionQueryTask(listener).execute(city.divisionCode);
        }
    }

    /**
     * The first six characters of divisionCode, or "" when it is null or shorter. A nine-character
     * code 123456789 gives 123456, and a four-character code gives "".
     */
    private String getAddressDivisionCode() {
        return addressInfo.divisionCode != null && addressInfo.divisionCode.length() >= 6 ? addressInfo.divisionCode.substring(0, 6) : "";
    }

    /**
     * 加载区域信息，包括区域代码和镇
     */
    public void loadAddressDivisions() {
        // Local towns go through internalTownListener, which also triggers the remote refresh.
        new DivisionQueryTask(internalTownListener).execute(getAddressDivisionCode());
    }

    /**
     * 识别镇代码
     */
    public void resolveTownCode() {
        // Sends the six-character code and the detail text to completeTown. A returned code found
        // in the current town list selects that town and notifies the view. An empty code, a
        // failure or an unknown code instead clears the town and submits the address at once; the
        // matched path does not submit.
        final String address = getAddressDivisionCode();
        final String detail = addressInfo.addressDetail;

        if(address.isEmpty()) {
            clearTownSelection();
        } else {
            // Each callback below dismisses this through checkViewAlive, but only if the view is
            // still alive.
            view.loading("请稍候");

            AddressRemoteApi.completeTown(address, detail, new IRemoteBaseListener() {

                @Override
                public void onSystemError(int requestType, MtopResponse response, Object o) {
                    if(checkViewAlive()) {
                        clearTownSelection();
                    }
                }

                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
                    if(checkViewAlive()) {
                        ComTaobaoMtopDeliverCompleteTownResponseData model = (ComTaobaoMtopDeliverCompleteTownResponseData) baseOutDo.getData();
                        String townDivisionCode = model.getResult();

                        // Even after containsTown, townAt is checked for null before use.
                        if(divisionCatalog.containsTown(townDivisionCode)) {
                            int index = divisionCatalog.indexOfTown(townDivisionCode);
                            Division town = divisionCatalog.townAt(index);
                            if(town != null) {
                                addressInfo.town = town.divisionName;
                                divisionSelection.setTown(town);
                                view.selectTown();
                            } else {
                                clearTownSelection();
                            }
                        } else {
                            clearTownSelection();
                        }
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object o) {
                    if(checkViewAlive()) {
                        clearTownSelection();
                    }
                }
            });
        }
    }

    /**
     * Blanks the town in both addressInfo and the selection, then submits immediately through
     * actionListener.
     */
    private void clearTownSelection() {
        addressInfo.town = "";
        divisionSelection.setTown(null);
        submit();
    }

    /**
     * A non-empty list replaces the catalog's towns and selects the one matching
     * addressInfo.townDivisionCode. Null or empty clears the town and reports index 0. The
     * listener gets the list exactly as passed, so it may be null, along with errorMsg.
     */
    private void applyTownDivisions(List<Division> result, String errorMsg) {
        int townIndex = 0;
        if(result != null && result.size() > 0) {
            divisionCatalog.setTowns(result);

            townIndex = divisionCatalog.indexOfTown(addressInfo.townDivisionCode);
            selectTown(townIndex);
        } else {
            addressInfo.town = "";
            divisionSelection.setTown(null);
        }

        if(townDataPrepareListener != null) {
            townDataPrepareListener.onPrepareTown(result, townIndex, errorMsg);
        }
    }

    /**
     * Writes only the province name into addressInfo; divisionCode changes only through
     * setDivisionCode. A null from provinceAt leaves everything unchanged.
     */
    public void selectProvince(int index) {
        Division division = divisionCatalog.provinceAt(index);
        if(division != null) {
            divisionSelection.setProvince(division);
            addressInfo.province = division.divisionName;

            queryProvinceChildren(division, internalCityListener);
        }
    }

    public void selectCity(int index) {
        Division division = divisionCatalog.cityAt(index);
        if(division != null) {
            divisionSelection.setCity(division);
            addressInfo.city = division.divisionName;

            queryCityChildren(division, internalAreaListener);
        }
    }

    /**
     * Ends the chain; unlike province and city, no child query follows.
     */
    public void selectArea(int index) {
        Division division = divisionCatalog.areaAt(index);
        if(division != null) {
            addressInfo.area = division.divisionName;
            divisionSelection.setArea(division);
        }
    }

    public void selectTown(int index) {
        Division division = divisionCatalog.townAt(index);
        if(division != null) {
            addressInfo.town = division.divisionName;
            divisionSelection.setTown(division);
        }
    }

    /**
     * Updates only the database. Each province is tagged with parent "1" and isLeaf "0" before
     * replaceDivisions; both error callbacks are silent, and a storage failure is only logged.
     */
    public void fetchProvinces() {
        AddressRemoteApi.getProvinces(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse response, Object o) {
            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
                ComTaobaoMtopDeliverGetProvinceResponseData model = (ComTaobaoMtopDeliverGetProvinceResponseData) baseOutDo.getData();

                List<Division> divisionList = model.province;
                if(divisionList != null) {
                    for(Division division : divisionList) {
                        division.parent = "1";
                        division.isLeaf = "0";
                    }

                    try {
                        dbHelper.replaceDivisions(divisionList);
                    } catch (AddressQueryException e) {
                        AddressLog.error("AddressEditPresenter", "save division failed", e);
                    }
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object o) {
            }
        });
    }

    /**
     * Needs a selected province. Children are tagged with that province's code, the same code
     * selectProvince passes to the local child query, so a later cascade reads them.
     */
    public void fetchCities() {
        if(divisionSelection.getProvince() != null) {
            final String parentCode = divisionSelection.getProvince().divisionCode;
            AddressRemoteApi.getDivisionChildren(parentCode, new IRemoteBaseListener() {
                @Override
                public void onSystemError(int requestType, MtopResponse response, Object o) {
                }

                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
                    ComTaobaoMtopDeliverGetDivisionChildResponseData model = (ComTaobaoMtopDeliverGetDivisionChildResponseData) baseOutDo.getData();
                    List<Division> result = model.childDivision;
                    if(result != null) {
                        for(Division division : result) {
                            division.parent = parentCode;
                        }

                        try {
                            dbHelper.replaceDivisions(result);
                        } catch (AddressQueryException e) {
                            AddressLog.error("AddressEditPresenter", "save division failed", e);
                        }
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object o) {
                }
            });
        }
    }

    /**
     * Same as fetchCities, one level down, keyed by the selected city's code.
     */
    public void fetchAreas() {
        if(divisionSelection.getCity() != null) {
            final String parentCode = divisionSelection.getCity().divisionCode;
            AddressRemoteApi.getDivisionChildren(parentCode, new IRemoteBaseListener() {
                @Override
                public void onSystemError(int requestType, MtopResponse response, Object o) {
                }

                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
                    ComTaobaoMtopDeliverGetDivisionChildResponseData model = (ComTaobaoMtopDeliverGetDivisionChildResponseData) baseOutDo.getData();
                    List<Division> result = model.childDivision;
                    if(result != null) {
                        for(Division division : result) {
                            division.parent = parentCode;
                        }

                        try {
                            dbHelper.replaceDivisions(result);
                        } catch (AddressQueryException e) {
                            AddressLog.error("AddressEditPresenter", "save division failed", e);
                        }
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object o) {
                }
            });
        }
    }

    /**
     * Uses the selected town's own code as the parent and passes no listener, so only the database
     * changes.
     */
    public void fetchTowns() {
        if(divisionSelection.getTown() != null) {
            updateTowns(divisionSelection.getTown().divisionCode, null);
        }
    }

    /**
     * The listener gets (null, null) on a system error, (null, retMsg) on an error, and (list,
     * null) on success after the list is stored. A null childDivision returns before the listener
     * is called, so a caller waiting on it hears nothing.
     */
    public void updateTowns(final String divisionCode, final TownDataUpdateListener listener) {
        AddressRemoteApi.getDivisionChildren(divisionCode, new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse response, Object o) {
                if(listener != null) {
                    listener.onUpdateTown(null, null);
                }
            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
                ComTaobaoMtopDeliverGetDivisionChildResponseData model = (ComTaobaoMtopDeliverGetDivisionChildResponseData) baseOutDo.getData();
                List<Division> result = model.childDivision;
                if(result == null) {
                    return;
                }

                for(Division division : result) {
                    division.parent = divisionCode;
                }

                // A storage failure is logged, and the listener still receives the fetched list.
                try {
                    dbHelper.replaceDivisions(result);
                } catch (AddressQueryException e) {
                    AddressLog.error("AddressEditPresenter", "save division failed", e);
                }

                if(listener != null) {
                    listener.onUpdateTown(result, null);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object o) {
                if(listener != null) {
                    listener.onUpdateTown(null, response != null ? response.getRetMsg() : null);
                }
            }
        });
    }

    public void setFullName(String fullName) {
        addressInfo.fullName = fullName;
    }

    public void setMobile(String mobile) {
        addressInfo.mobile = mobile;
    }

    public void setDivisionCode(String divisionCode) {
        addressInfo.divisionCode = divisionCode;
    }

    public void setTownDivisionCode(String townDivisionCode) {
        addressInfo.townDivisionCode = townDivisionCode;
        // An empty or null town code marks the address as having no town.
        addressInfo.noTown = TextUtils.isEmpty(addressInfo.townDivisionCode);
    }

    public void setProvinceCityArea(String province, String city, String area) {
        addressInfo.province = province;
        addressInfo.city = city;
        addressInfo.area = area;
    }

    public void setTown(String town) {
        addressInfo.town = town;
    }

    public void setAddressDetail(String addressDetail) {
        addressInfo.addressDetail = addressDetail;
    }

    public void setPost(String post) {
        addressInfo.post = post;
    }

    /**
     * Local queries after this are not guarded here; a failed query also closes the helper.
     */
    public void close() {
        if(dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Runs no validation; validateInput is a separate call.
     */
    public void submit() {
        if(newlyCreated) {
            AddressRemoteApi.createAddress(addressInfo, actionListener);
        } else {
            AddressRemoteApi.updateAddress(addressInfo, actionListener);
        }
    }

    /**
     * Shows only the message from the result of the chain, then returns false.
     */
    public boolean validateInput() {
        boolean success = true;

        ValidationResult result = validateAddress(addressInfo);
        if(!result.valid) {
            success = false;
            view.toast(result.message);
        }

        return success;
    }

    /**
     * Links validators with setNext, and validation starts at the name validator. Mainland codes
     * check name, mobile, division code, detail, post and town detail. Other codes check name,
     * international mobile, division code and detail, with no post or town check. A new check is
     * included only if linked into the chain.
     */
    private ValidationResult validateAddress(AddressInfo addressInfo) {
        AddressValidator<AddressInfo> first;

        AddressValidator<AddressInfo> nameValidator = AddressValidators.nameValidator();
        AddressValidator<AddressInfo> divisionCodeValidator = AddressValidators.divisionCodeValidator();
        AddressValidator<AddressInfo> detailValidator = AddressValidators.areaDetailValidator();
        AddressValidator<AddressInfo> townDetailValidator = AddressValidators.townDetailValidator();

        if(AddressInfo.isMainland(addressInfo.divisionCode)) {
            AddressValidator<AddressInfo> postValidator = AddressValidators.postValidator();
            AddressValidator<AddressInfo> mobileOrPhoneValidator = AddressValidators.mobileValidator();

            nameValidator.setNext(mobileOrPhoneValidator);

            mobileOrPhoneValidator.setNext(divisionCodeValidator);

            divisionCodeValidator.setNext(detailValidator);
            detailValidator.setNext(postValidator);
            postValidator.setNext(townDetailValidator);
        } else {
            AddressValidator<AddressInfo> mobileValidator = AddressValidators.internationalMobileValidator();
            nameValidator.setNext(mobileValidator);
            mobileValidator.setNext(divisionCodeValidator);
            divisionCodeValidator.setNext(detailValidator);
        }
        first = nameValidator;

        return first.validate(addressInfo);
    }

    /**
     * Has a side effect: hides the loading indicator, but only when the view is alive.
     */
    private boolean checkViewAlive() {
        boolean alive = false;
        if(view.alive()) {
            alive = true;
            view.dismissLoading();
        }

        return alive;
    }

    /**
     * Receives local query results on the main thread, via AsyncTask's onPostExecute.
     */
    interface InternalDivisionPrepareListener {
        void onPrepare(List<Division> result);
    }

    /**
     * preferIndex is the catalog's index for the entry matching the address's divisionCode.
     */
    public interface AreaDataPrepareListener {
        void onPrepareProvince(List<Division> result, int preferIndex);
        void onPrepareCity(List<Division> result, int preferIndex);
        void onPrepareArea(List<Division> result, int preferIndex);
    }

    /**
     * preferIndex is 0 when no towns were applied; errorMsg is non-null only after a remote error.
     */
    public interface TownDataPrepareListener {
        void onPrepareTown(List<Division> result, int preferIndex, String errorMsg);
    }

    public interface TownDataUpdateListener {
        void onUpdateTown(List<Division> result, String errorMsg);
    }

    /**
     * Reads the children of params[0] off the main thread with the presenter's dbHelper and
     * delivers them on the main thread.
     */
    class DivisionQueryTask extends AsyncTask<String, Void, List<Division>> {

        private InternalDivisionPrepareListener listener;

        DivisionQueryTask(InternalDivisionPrepareListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<Division> doInBackground(String... params) {
            return queryDivisions(params);
        }

        @Override
        protected void onPostExecute(List<Division> divisions) {
            deliverResult(divisions);
        }

        /**
         * Returns null with no parameter or after a failure. A failure closes the helper, shows a
         * message, runs DatabaseRecovery and records an analytics event.
         */
        protected List<Division> queryDivisions(String...params) {
            if(params != null && params.length > 0) {
                try {
                    List<Division> result = dbHelper.queryChildren(params[0]);
                    if(result != null && result.size() > 0) {
                        // Sorting uses Division's natural order and is skipped for null or empty
                        // lists.
                        Collections.sort(result);
                    }
                    return result;
                } catch (AddressQueryException e) {
                    dbHelper.close();
                    view.toast(view.context().getString(AddressResources.StringResources.tm_address_query_division_failed));
                    DatabaseRecovery.recover(view.context());
                    AnalyticsTracker.getInstance().commit("event_recopy_address_db");
                }
            }
            return null;
        }

        /**
         * A null result is still delivered, so the internal listeners must handle null lists.
         */
        protected void deliverResult(List<Division> list) {
            if(listener != null) {
                listener.onPrepare(list);
            }
        }
    }
}
