/*
 * Drives an address edit screen: it keeps the AddressInfo being edited and a cascading province,
 * city, area and town selection, and sends create or edit requests. Division lists come from a
 * local database read on a background task, and from remote requests whose results are written
 * back into that database. Loading provinces starts a chain in which each level's callback picks
 * the entry matching the address's divisionCode and then loads the next level, ending at areas.
 * Towns load separately, keyed by the first six characters of divisionCode, and can also be
 * resolved remotely from the detail text. Results reach the screen through the view and the two
 * listener interfaces.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.db.AddressQueryException;
import com.tmall.wireless.address.db.Division;
import com.tmall.wireless.address.network.AddressActionListener;
import com.tmall.wireless.address.network.completetown.ComTaobaoMtopDeliverCompleteTownResponseData;
import com.tmall.wireless.address.network.create.ComTaobaoMtopDeliverCreateAddressResponseData;
import com.tmall.wireless.address.network.division.ComTaobaoMtopDeliverGetDivisionChildResponseData;
import com.tmall.wireless.address.network.province.ComTaobaoMtopDeliverGetProvinceResponseData;

import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AddressEditPresenter {
    /**
     * Receives the town list, the index to preselect (0 when the list is empty or null), and the
     * server's error message or null.
     */
    public interface TownLoadCallback {
        void onTownsLoaded(List<Division> result, int initial, String hint);
    }

    /**
     * Gets each level's list with the preselected index; the province, city and area callbacks
     * call it without a null check, so it must be set before loadProvinces.
     */
    public interface DivisionListener {
        void onProvincesLoaded(List<Division> result, int initial);
        void onCitiesLoaded(List<Division> result, int initial);
        void onAreasLoaded(List<Division> result, int initial);
    }

    public static final String TAG = AddressEditPresenter.class.getSimpleName();
    /**
     * Its code is the key used to query the province rows from the database.
     */
    private static final Division rootDivision = Division.getRoot();

    /**
     * Chooses between create and edit in save; when false, the constructor starts loading towns at
     * once.
     */
    private boolean newlyCreated;
    /**
     * Holds the latest list for each level; the load callbacks replace these lists and the select
     * methods read them by index.
     */
    public DivisionLists divisions = new DivisionLists();
    public AddressSelection selection;
    public AddressInfo address;
    public DivisionDbHelper database;
    public AddressEditView view;

    public DivisionListener divisionListener;
    public AddressEditPresenter.TownLoadCallback townListener;

    /**
     * Runs on the main thread after the province query; the index found for divisionCode is both
     * reported and selected, so selectProvince goes on to start the city load.
     */
    private DivisionLoadCallback provinceLoadListener = new DivisionLoadCallback() {
        @Override
        public void onResult(List<Division> result) {
            divisions.setProvinces(result);
            int position = divisions.findProvinceIndex(address.divisionCode);
            divisionListener.onProvincesLoaded(result, position);
            selectProvince(position);
        }
    };

    /**
     * Same pattern one level down: selecting the found city starts the area load.
     */
    private DivisionLoadCallback cityLoadListener = new DivisionLoadCallback() {
        @Override
        public void onResult(List<Division> result) {
            divisions.setCities(result);
            int position = divisions.findCityIndex(address.divisionCode);
            divisionListener.onCitiesLoaded(result, position);
            selectCity(position);
        }
    };

    /**
     * Last step of the cascade, because selectArea loads nothing further.
     */
    private DivisionLoadCallback areaLoadListener = new DivisionLoadCallback() {
        @Override
        public void onResult(List<Division> result) {
            divisions.setAreas(result);
            int position = divisions.findAreaIndex(address.divisionCode);
            divisionListener.onAreasLoaded(result, position);
            selectArea(position);
        }
    };

    /**
     * Gets the locally stored towns under the current six-character code. A non-empty local list
     * is shown at once, and the remote result is then only written to the database. If the local
     * list is null or empty, the remote list, or null with an error hint, is shown instead.
     */
    private DivisionLoadCallback initialLoadListener = new DivisionLoadCallback() {
        @Override
        public void onResult(List<Division> result) {
            boolean isLocal = false;
            if (result != null && result.size() > 0) {
                onDivisionsLoaded(result, null);
                isLocal = true;
            }
            // Copied into a final local so the anonymous callback below can read it.
            final boolean isLocal2 = isLocal;
            fetchChildDivisions(getCurrentDivisionCode(), new DivisionResultCallback() {
                @Override
                public void onLoaded(List<Division> divisions, String errorHint) {
                    if (!isLocal2) {
                        onDivisionsLoaded(divisions, errorHint);
                    }
                }
            });
        }
    };

    /**
     * Shared by the create and edit requests that save sends.
     */
    private AddressActionListener saveListener = new AddressActionListener() {

        @Override
        public void preRequest() {
            // The loading shown here is cleared in each outcome below through ensureViewAlive.
            view.loading("请稍候");
        }

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
            // Each outcome checks ensureViewAlive first, which also dismisses the loading from
            // preRequest, so nothing touches a view that is gone.
            if (ensureViewAlive()) {
                view.toast(mtopResponse.getRetMsg());
                AnalyticsTracker.trackError("purchase", TAG, mtopResponse.toString(), null);
            }
        }

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            if (ensureViewAlive()) {
                // Only for request type 32 is the data read as create-address data; its addressId
                // is copied into deliverId, so the address passed to finishEdit carries it.
                if (requestType == 32) {
                    ComTaobaoMtopDeliverCreateAddressResponseData data = (ComTaobaoMtopDeliverCreateAddressResponseData) baseOutDo.getData();
                    address.deliverId = data.addressId;
                }
                view.finishEdit(address);
            }
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object o) {
            if (ensureViewAlive()) {
                view.toast(mtopResponse.getRetMsg());
                AnalyticsTracker.trackError("purchase", TAG, mtopResponse.toString(), null);
            }
        }
    };

    /**
     * Throws IllegalArgumentException for a null view. It uses the view's editing address, or a
     * new empty AddressInfo when that returns null. For an existing address it starts the town
     * load straight away; province loading waits for loadProvinces.
     */
    public AddressEditPresenter(AddressEditView view, boolean newlyCreated) {
        if (view == null) {
            throw new IllegalArgumentException("EditView is null");
        }

        this.view = view;
        this.newlyCreated = newlyCreated;

        // The helper is closed by close, and also after a failed query in DivisionQueryTask.
        database = new DivisionDbHelper(view.context());
        selection = new AddressSelection();
        address = view.editingAddress();
        if (address == null) {
            address = new AddressInfo();
        }

        if (!this.newlyCreated) {
            loadInitialDivisions();
        }
    }

    public AddressSelection getSelection() {
        return selection;
    }

    public void setDivisionListener(DivisionListener divisionListener) {
        this.divisionListener = divisionListener;
    }

    public void loadProvinces() {
        loadDivisions(provinceLoadListener);
    }

    /**
     * Reads provinces from the database for the callback and, in parallel, refreshes them from the
     * server; the remote list is only saved to the database, so it appears on a later load, not
     * this one.
     */
    private void loadDivisions(DivisionLoadCallback callback) {
        new DivisionQueryTask(callback).execute(rootDivision.divisionCode);
        fetchProvinces();
    }

    /**
     * A null parent stops the cascade here; loadAreas does the same for a null city.
     */
    private void loadCities(Division province, DivisionLoadCallback callback) {
        if (province != null) {
            new DivisionQueryTask(callback).execute(province.divisionCode);
        }
    }

    private void loadAreas(Division city, DivisionLoadCallback callback) {
        if (city != null) {
            new DivisionQueryTask(callback).execute(city.divisionCode);
        }
    }

    /**
     * For example, a nine-character code gives its first six characters, while a null code or a
     * five-character one gives an empty string.
     */
    public String getCurrentDivisionCode() {
        return address.divisionCode != null && address.divisionCode.length() >= 6 ? address.divisionCode.substring(0, 6) : "";
    }

    /**
     * Starts the local-then-remote town load handled by initialLoadListener.
     */
    public void loadInitialDivisions() {
        new DivisionQueryTask(initialLoadListener).execute(getCurrentDivisionCode());
    }

    /**
     * Asks the server which town the detail text belongs to. With no six-character code, on any
     * failure, or when the returned code is not in the loaded town list, the town is cleared;
     * clearTown also calls save, so each of those paths sends a create or edit request.
     */
    public void resolveTown() {
        final String divisionCode = getCurrentDivisionCode();
        String addressDetail = address.addressDetail;

        if (divisionCode.isEmpty()) {
            clearTown();
        } else {
            view.loading("请稍候");
            AddressRequests.completeTown(divisionCode, addressDetail, new IRemoteBaseListener() {
                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                    if (ensureViewAlive()) {
                        clearTown();
                    }
                }

                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    if (ensureViewAlive()) {
                        ComTaobaoMtopDeliverCompleteTownResponseData data = (ComTaobaoMtopDeliverCompleteTownResponseData) baseOutDo.getData();
                        String townCode = data.result;
                        // The returned code is used only when the loaded town list contains it, so
                        // towns must have been loaded first for a match.
                        if (divisions.hasTown(townCode)) {
                            int townIndex = divisions.findTownIndex(townCode);
                            Division town = divisions.getTown(townIndex);
                            if (town != null) {
                                address.town = town.divisionName;
                                selection.town = town;
                                view.selectTown();
                            } else {
                                clearTown();
                            }
                        } else {
                            clearTown();
                        }
                    }
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {
                    if (ensureViewAlive()) {
                        clearTown();
                    }
                }
            });
        }
    }

    /**
     * Empties the town name and selection, then calls save, so the result of a create or edit
     * request comes back through saveListener.
     */
    public void clearTown() {
        address.town = "";
        selection.town = null;
        save();
    }

    /**
     * Handles a town list from either source. A non-empty list replaces the towns and selects the
     * entry matching townDivisionCode; an empty or null list clears the town without saving.
     * townListener, if set, gets the list, the chosen index and the hint.
     */
    public void onDivisionsLoaded(List<Division> result, String errorHint) {
        int townIndex = 0;
        if (result != null && result.size() > 0) {
            divisions.setTowns(result);
            townIndex = divisions.findTownIndex(address.townDivisionCode);
            selectTown(townIndex);
        } else {
            address.town = "";
            selection.town = null;
        }

        if (townListener != null) {
            townListener.onTownsLoaded(result, townIndex, errorHint);
        }
    }

    /**
     * When getProvince returns null, nothing changes. Otherwise AddressSelection drops the old
     * city and area, the name is stored on the address, and the city list is loaded
     * asynchronously.
     */
    public void selectProvince(int index) {
        Division item = divisions.getProvince(index);
        if (item != null) {
            selection.selectProvince(item);

            address.province = item.divisionName;
            loadCities(item, cityLoadListener);
        }
    }

    /**
     * Like selectProvince one level down: the selected area is cleared and the area load starts.
     */
    public void selectCity(int index) {
        Division item = divisions.getCity(index);
        if (item != null) {
            selection.selectCity(item);

            address.city = item.divisionName;
            loadAreas(item, areaLoadListener);
        }
    }

    public void selectArea(int index) {
        Division item = divisions.getArea(index);
        if (item != null) {
            address.area = item.divisionName;
            selection.area = item;
        }
    }

    /**
     * Unlike resolveTown, this neither saves nor notifies the view.
     */
    public void selectTown(int index) {
        Division item = divisions.getTown(index);
        if (item != null) {
            address.town = item.divisionName;
            selection.town = item;
        }
    }

    /**
     * Refreshes the stored provinces from the server. Each item gets fixed parent and isLeaf
     * values before saving; a failed save is only logged, and the error callbacks are empty, so
     * the caller sees no result either way.
     */
    public void fetchProvinces() {
        AddressRequests.fetchProvinces(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                ComTaobaoMtopDeliverGetProvinceResponseData data = (ComTaobaoMtopDeliverGetProvinceResponseData) baseOutDo.getData();
                List<Division> list = data.province;
                if (list != null) {
                    for (Division item : list) {
                        item.parent = "1";
                        item.isLeaf = "0";
                    }

                    try {
                        database.saveDivisions(list);
                    } catch (AddressQueryException e) {
                        AddressLog.logException("AddressEditPresenter", "save division failed", e);
                    }
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {

            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

            }
        });
    }

    /**
     * Writes the children of the selected province to the database, each tagged with the province
     * code as its parent. Nothing happens when no province is selected, and the screen is not
     * updated.
     */
    public void fetchCities() {
        final Division parent = selection.getProvince();
        if (parent != null) {
            final String parentCode = parent.divisionCode;
            AddressRequests.fetchDivisionChildren(parentCode, new IRemoteBaseListener() {
                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    ComTaobaoMtopDeliverGetDivisionChildResponseData data = (ComTaobaoMtopDeliverGetDivisionChildResponseData) baseOutDo.getData();
                    List<Division> list = data.childDivision;
                    if (list != null) {
                        for (Division item : list) {
                            item.parent = parentCode;
                        }

                        try {
                            database.saveDivisions(list);
                        } catch (AddressQueryException e) {
                            AddressLog.logException("AddressEditPresenter", "save division failed", e);
                        }
                    }
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {

                }

                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

                }
            });
        }
    }

    /**
     * Same as fetchCities, for the children of the selected city.
     */
    public void fetchAreas() {
        final Division parent = selection.getCity();
        if (parent != null) {
            final String parentCode = parent.divisionCode;
            AddressRequests.fetchDivisionChildren(parentCode, new IRemoteBaseListener() {
                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    ComTaobaoMtopDeliverGetDivisionChildResponseData data = (ComTaobaoMtopDeliverGetDivisionChildResponseData) baseOutDo.getData();
                    List<Division> list = data.childDivision;
                    if (list != null) {
                        for (Division item : list) {
                            item.parent = parentCode;
                        }

                        try {
                            database.saveDivisions(list);
                        } catch (AddressQueryException e) {
                            AddressLog.logException("AddressEditPresenter", "save division failed", e);
                        }
                    }
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {

                }

                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

                }
            });
        }
    }

    /**
     * Passes a null listener, so the towns of the selected area are only written to the database.
     */
    public void fetchTowns() {
        final Division parent = selection.getArea();
        if (parent != null) {
            final String parentCode = parent.divisionCode;
            fetchChildDivisions(parentCode, null);
        }
    }

    /**
     * errorHint carries the server's message on a business error; it is null on success and on a
     * system error.
     */
    public interface DivisionResultCallback {
        void onLoaded(List<Division> divisions, String errorHint);
    }

    /**
     * Fetches the children of divisionCode, tags each with that code as its parent, saves them (a
     * failed save is logged) and then reports the list. On a system error the listener gets null
     * and null; on an error it gets null and the response message. A successful response without a
     * childDivision list reports nothing.
     */
    public void fetchChildDivisions(final String divisionCode, final DivisionResultCallback listener) {
        AddressRequests.fetchDivisionChildren(divisionCode, new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                if (listener != null) {
                    listener.onLoaded(null, null);
                }
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                ComTaobaoMtopDeliverGetDivisionChildResponseData data = (ComTaobaoMtopDeliverGetDivisionChildResponseData) baseOutDo.getData();
                List<Division> list = data.childDivision;
                if (list != null) {
                    for (Division item : list) {
                        item.parent = divisionCode;
                    }

                    try {
                        database.saveDivisions(list);
                    } catch (AddressQueryException e) {
                        AddressLog.logException("AddressEditPresenter", "save division failed", e);
                    }

                    if (listener != null) {
                        listener.onLoaded(list, null);
                    }
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                if (listener != null) {
                    listener.onLoaded(null, mtopResponse != null ? mtopResponse.getRetMsg() : null);
                }
            }
        });
    }

    public void setReceiverName(String name) {
        address.fullName = name;
    }

    public void setMobile(String mobileCode) {
        address.mobile = mobileCode;
    }

    public void setDivisionCode(String divisionCode) {
        address.divisionCode = divisionCode;
    }

    public void setTownDivisionCode(String townDivisionCode) {
        address.townDivisionCode = townDivisionCode;
        // noTown follows the code: it is true when the code is null or empty.
        address.noTown = TextUtils.isEmpty(address.townDivisionCode);
    }

    public void setRegion(String province, String city, String area) {
        address.province = province;
        address.city = city;
        address.area = area;
    }

    public void setTown(String town) {
        address.town = town;
    }

    public void setAddressDetail(String addressDetail) {
        address.addressDetail = addressDetail;
    }

    public void setPostCode(String postCode) {
        address.post = postCode;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Does not run validate itself; the outcome reaches the view through saveListener.
     */
    public void save() {
        if (newlyCreated) {
            AddressRequests.createAddress(address, saveListener);
        } else {
            AddressRequests.editAddress(address, saveListener);
        }
    }

    /**
     * On failure, shows the result's message as a toast and returns false.
     */
    public boolean validate() {
        ValidateResult result = validateAddress(address);
        if (!result.success) {
            view.toast(result.message);
            return false;
        }
        return true;
    }

    /**
     * Links the validators in the order name, mobile, division, detail, post and runs the chain
     * from the name handler; changing the setNext calls changes that order.
     */
    private ValidateResult validateAddress(AddressInfo address) {
        ValidationHandler<AddressInfo> nameHandler = AddressValidators.fullNameValidator();
        ValidationHandler<AddressInfo> divisionHandler = AddressValidators.divisionValidator();
        ValidationHandler<AddressInfo> areaHandler = AddressValidators.detailValidator();
        ValidationHandler<AddressInfo> mobileHandler = AddressValidators.mobileValidator();
        ValidationHandler<AddressInfo> postHandler = AddressValidators.postValidator();

        nameHandler.setNext(mobileHandler);
        mobileHandler.setNext(divisionHandler);
        divisionHandler.setNext(areaHandler);
        areaHandler.setNext(postHandler);

        return nameHandler.validate(address);
    }

    /**
     * Returns false and leaves the view alone when it is gone; otherwise it dismisses the loading
     * indicator first, so callers need only this one check before using the view.
     */
    public boolean ensureViewAlive() {
        if (view.alive()) {
            view.dismissLoading();
            return true;
        }
        return false;
    }

    interface DivisionLoadCallback {
        void onResult(List<Division> result);
    }

    /**
     * Reads the children of a parent code from the database on a background thread and passes the
     * list to the listener on the main thread through onPostExecute.
     */
    class DivisionQueryTask extends AsyncTask<String, Void, List<Division>> {
        private DivisionLoadCallback listener;

        DivisionQueryTask(DivisionLoadCallback listener) {
            this.listener = listener;
        }

        @Override
        protected List<Division> doInBackground(String... params) {
            return queryDivisions(params);
        }

        protected List<Division> queryDivisions(String... params) {
            try {
                // Without a code no query runs, and null is returned.
                if (params != null && params.length > 0) {
                    List<Division> list = database.queryChildren(params[0]);
                    // Uses Division's natural ordering, so the order shown does not depend on the
                    // order of the database rows.
                    if (list != null && list.size() > 0) {
                        Collections.sort(list);
                    }
                    return list;
                }
            } catch (AddressQueryException e) {
                // On a failed query the helper is closed, the user is told, the database file is
                // deleted and copied again in the background, and an event is posted; the task
                // then returns null to the callback.
                database.close();

                view.toast(view.context().getString(R.string.tm_address_query_division_failed));
                AddressSdk.resetDatabase(view.context());
                EventCenter2.getInstance().post("event_recopy_address_db");
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Division> result) {
            deliverResult(result);
        }

        protected void deliverResult(List<Division> result) {
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }
}
