/*
 * Builds and starts the remote requests for address, division and station data. Each method copies
 * its arguments into a request object, registers the caller's listener with RemoteBusiness and
 * starts the call; the result arrives later through the listener. The address methods take an
 * AddressActionListener and call its preRequest before starting. They also pass a type code (16
 * fetch, 32 create, 64 edit, 80 set default, 48 delete) that comes back in the callbacks, so one
 * listener can tell requests apart. The division, town and station methods take a plain
 * IRemoteBaseListener and start without a type code or preRequest.
 */
package unnamed;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.network.AddressActionListener;
import com.tmall.wireless.address.network.addrelation.MtopCainiaoStationRelationUserSignAgreementRequest;
import com.tmall.wireless.address.network.addrelation.MtopCainiaoStationRelationUserSignAgreementResponse;
import com.tmall.wireless.address.network.completetown.ComTaobaoMtopDeliverCompleteTownRequest;
import com.tmall.wireless.address.network.completetown.ComTaobaoMtopDeliverCompleteTownResponse;
import com.tmall.wireless.address.network.create.ComTaobaoMtopDeliverCreateAddressRequest;
import com.tmall.wireless.address.network.create.ComTaobaoMtopDeliverCreateAddressResponse;
import com.tmall.wireless.address.network.delete.ComTaobaoMtopDeliverDeleteAddressRequest;
import com.tmall.wireless.address.network.delete.ComTaobaoMtopDeliverDeleteAddressResponse;
import com.tmall.wireless.address.network.division.ComTaobaoMtopDeliverGetDivisionChildRequest;
import com.tmall.wireless.address.network.division.ComTaobaoMtopDeliverGetDivisionChildResponse;
import com.tmall.wireless.address.network.edit.ComTaobaoMtopDeliverEditAddressRequest;
import com.tmall.wireless.address.network.edit.ComTaobaoMtopDeliverEditAddressResponse;
import com.tmall.wireless.address.network.editstatus.ComTaobaoMtopDeliverEditAddressStatusRequest;
import com.tmall.wireless.address.network.editstatus.ComTaobaoMtopDeliverEditAddressStatusResponse;
import com.tmall.wireless.address.network.get.ComTaobaoMtopDeliverGetAddressListRequest;
import com.tmall.wireless.address.network.get.ComTaobaoMtopDeliverGetAddressListResponse;
import com.tmall.wireless.address.network.getrelation.MtopCainiaoStationRelationGetUserRelatedStationRequest;
import com.tmall.wireless.address.network.getrelation.MtopCainiaoStationRelationGetUserRelatedStationResponse;
import com.tmall.wireless.address.network.province.ComTaobaoMtopDeliverGetProvinceRequest;
import com.tmall.wireless.address.network.province.ComTaobaoMtopDeliverGetProvinceResponse;

public class AddressRequests {

    public static void fetchAddressList(AddressActionListener listener) {
        ComTaobaoMtopDeliverGetAddressListRequest stepManRequest = new ComTaobaoMtopDeliverGetAddressListRequest();
        stepManRequest.addrOption = 1;
        // preRequest runs before startRequest, so the caller's loading state is shown before any
        // callback can arrive.
        listener.preRequest();
        // AddressListPresenter's listener handles type 16 by storing the returned list.
        RemoteBusiness.build(stepManRequest)
                .registeListener(listener)
                .startRequest(16, ComTaobaoMtopDeliverGetAddressListResponse.class);
    }

    /**
     * Unlike editAddress, no deliverId is sent, and townDivisionCode is passed as is, without
     * trimming.
     */
    public static void createAddress(AddressInfo addressInfo, AddressActionListener listener) {
        ComTaobaoMtopDeliverCreateAddressRequest createReq = new ComTaobaoMtopDeliverCreateAddressRequest();
        listener.preRequest();
        createReq.fullName = addressInfo.fullName;
        createReq.mobile = addressInfo.mobile;
        createReq.post = addressInfo.post;
        createReq.divisionCode = addressInfo.divisionCode;
        createReq.townDivisionCode = addressInfo.townDivisionCode;
        createReq.addressDetail = addressInfo.addressDetail;

        // AddressListPresenter's onSuccess has no case for type 32, so its listener ignores a
        // successful create.
        RemoteBusiness.build(createReq).registeListener(listener)
                .startRequest(32, ComTaobaoMtopDeliverCreateAddressResponse.class);
    }

    /**
     * Uses type 64. townDivisionCode is trimmed (null counts as empty). deliverId is sent as a
     * string.
     */
    public static void editAddress(AddressInfo addressInfo, AddressActionListener listener) {
        ComTaobaoMtopDeliverEditAddressRequest request = new ComTaobaoMtopDeliverEditAddressRequest();
        request.fullName = addressInfo.fullName;
        request.mobile = addressInfo.mobile;
        request.post = addressInfo.post;
        request.divisionCode = addressInfo.divisionCode;
        request.townDivisionCode = StringUtils.emptyIfNull(addressInfo.townDivisionCode).trim();
        request.addressDetail = addressInfo.addressDetail;
        request.deliverId = String.valueOf(addressInfo.deliverId);
        listener.preRequest();
        RemoteBusiness.build(request).registeListener(listener)
                .startRequest(64, ComTaobaoMtopDeliverEditAddressResponse.class);
    }

    /**
     * Only the id is sent. With type 80, AddressListPresenter moves the default flag to its
     * selectedAddress on success, or redraws the list on error.
     */
    public static void setDefaultAddress(long id, AddressActionListener listener) {
        ComTaobaoMtopDeliverEditAddressStatusRequest request = new ComTaobaoMtopDeliverEditAddressStatusRequest();
        request.deliverId = id;
        listener.preRequest();

        RemoteBusiness.build(request).registeListener(listener)
                .startRequest(80, ComTaobaoMtopDeliverEditAddressStatusResponse.class);
    }

    /**
     * Sends both deliverId and addressType from the entry. With type 48, AddressListPresenter
     * removes the entry locally or reloads the list on success.
     */
    public static void deleteAddress(AddressInfo addressInfo, AddressActionListener listener) {
        ComTaobaoMtopDeliverDeleteAddressRequest request = new ComTaobaoMtopDeliverDeleteAddressRequest();
        request.deliverId = addressInfo.deliverId;
        request.addressType = addressInfo.addressType;
        listener.preRequest();

        RemoteBusiness.build(request).registeListener(listener)
                .startRequest(48, ComTaobaoMtopDeliverDeleteAddressResponse.class);
    }

    /**
     * Fetches the children of one division code, and the listener receives the response unchanged.
     */
    public static void fetchDivisionChildren(String divisionCode, IRemoteBaseListener listener) {
        ComTaobaoMtopDeliverGetDivisionChildRequest request = new ComTaobaoMtopDeliverGetDivisionChildRequest();
        request.divisionCode = divisionCode;

        RemoteBusiness.build(request).registeListener(listener).startRequest(ComTaobaoMtopDeliverGetDivisionChildResponse.class);
    }

    /**
     * Fetches the top-level division list; the request carries no fields.
     */
    public static void fetchProvinces(IRemoteBaseListener listener) {
        ComTaobaoMtopDeliverGetProvinceRequest request = new ComTaobaoMtopDeliverGetProvinceRequest();

        RemoteBusiness.build(request).registeListener(listener).startRequest(ComTaobaoMtopDeliverGetProvinceResponse.class);
    }

    /**
     * Sends a division code together with the address detail text, and the response goes straight
     * to the listener.
     */
    public static void completeTown(String divisionCode, String addressDetail, IRemoteBaseListener listener) {
        ComTaobaoMtopDeliverCompleteTownRequest request = new ComTaobaoMtopDeliverCompleteTownRequest();
        request.divisionCode = divisionCode;
        request.addressDetail = addressDetail;

        RemoteBusiness.build(request).registeListener(listener).startRequest(ComTaobaoMtopDeliverCompleteTownResponse.class);
    }

    /**
     * Here type is a field of the request, not a callback type code like those passed to
     * startRequest above.
     */
    public static void fetchRelatedStations(String source, long addressId, int type, IRemoteBaseListener listener) {
        MtopCainiaoStationRelationGetUserRelatedStationRequest request = new MtopCainiaoStationRelationGetUserRelatedStationRequest();
        request.addressId = addressId;
        request.type = type;
        request.source = source;
        RemoteBusiness.build(request).registeListener(listener).startRequest(MtopCainiaoStationRelationGetUserRelatedStationResponse.class);
    }

    /**
     * Sends only the id, and the caller's listener handles both success and failure.
     */
    public static void signStationAgreement(String id, IRemoteBaseListener listener) {
        MtopCainiaoStationRelationUserSignAgreementRequest request = new MtopCainiaoStationRelationUserSignAgreementRequest();
        request.id = id;
        RemoteBusiness.build(request).registeListener(listener).startRequest(MtopCainiaoStationRelationUserSignAgreementResponse.class);
    }

}
