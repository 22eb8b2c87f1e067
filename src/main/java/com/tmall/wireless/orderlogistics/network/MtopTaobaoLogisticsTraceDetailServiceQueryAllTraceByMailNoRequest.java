/*
 * Request object for the trace lookup by mail number. Public fields carry the API name, version,
 * ecode and session flags, the mail number, carrier code and caller context. A set of private
 * boolean switches chooses which optional parts of the answer are asked for. Every switch starts
 * false, so a fresh request asks for none of those parts until a caller turns them on through the
 * setters. Each switch has an isIs.../setIs... accessor pair that touches only its own field and
 * has no checks or side effects, so switches can be set in any order.
 */
package com.tmall.wireless.orderlogistics.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoRequest implements IMTOPDataObject {
    /**
     * The API name and version are public, non-final instance fields, so a caller can overwrite
     * them on one request without affecting other instances.
     */
    public String API_NAME = "mtop.taobao.LogisticsTraceDetailService.queryAllTraceByMailNo";
    public String VERSION = "3.0";
    /**
     * Unlike the trade-id logistics request, this request sets NEED_ECODE to false while still
     * requiring a session.
     */
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * 物流公司的CpCode
     */
    public String cpCode = null;

    /**
     * The switches are private, unlike the string parameters, so code outside this class can
     * change them only through the setIs... methods below.
     */
    private boolean isShowComplaint = false; // 是否显示投诉跟踪，true为显示，false为不显示

    /**
     * Has no comment of its own; like every switch here it starts false and changes only through
     * setIsShowStationProxyOrder.
     */
    private boolean isShowStationProxyOrder = false;

    public String clientParams = null; // 客户端参数

    private boolean isShowDeliveryProgress = false; // 是否显示派送进度，true为显示，false为不显示

    private boolean isShowServiceProvider = false; // 是否显示配送商，true为显示，false为不显示

    /**
     * Starts false and changes only through setIsUnique.
     */
    private boolean isUnique = false;

    private boolean isShowAppointment = false; // 是否显示预约信息, true为显示，false为不显示

    private boolean isStandardActionCode = false; // 是否对行为码进行标准化，true为标准化，false为不标准化

    /**
     * Starts false and changes only through setIsShowLastOneService.
     */
    private boolean isShowLastOneService = false;

    private boolean isAccoutOut = false;

    public String scene = null; // 用户所处的场景信息

    /**
     * mailNo, cpCode, scene and clientParams all default to null, and nothing in this class fills
     * them in, so callers must assign them directly.
     */
    public String mailNo = null; // 物流单号

    private boolean isShowProgressbar = false; // 返回的结果是否需要进度条相关的信息，true为需要，false为不需要

    private boolean isShowTemporalityService = false; // 是否显示时效服务，true为显示，false为不显示

    private boolean isShowTradeDetail = false; // 是否显示交易详情，true为显示，false为不显示

    private boolean isShowExpressMan = false; // 是否显示快递员相关信息，true为显示，false为不显示

    private boolean isShowConsignDetail = false; // 是否显示发货信息，true为显示，false为不显示

    private boolean isShowCommonService = false; // 是否显示普通服务，true为显示，false为不显示

    private boolean isOnlineService = false; // 是否为在线服务，true为在线服务，false为非在线服务

    /**
     * appName and actor are the only string parameters with non-null defaults, so a request built
     * without touching them still carries both values.
     */
    public String appName = "TMALL_CLIENT"; // 客户端名称

    private boolean isShowAllDetail = false; // 是否显示所有详情，true为显示，false为不显示

    public String actor = "RECEIVER"; // 查询方角色

    private boolean isShowExceptionDetail = false; // 是否显示物流异常信息，true为显示，false为不显示

    /**
     * Apart from the NEED_ flags, ignoreInvalidNode is the only public boolean, so it is assigned
     * directly and has no accessor pair.
     */
    public boolean ignoreInvalidNode = false; // 是否忽略无效节点

    private boolean isStandard = false; // 是否标准化，true为标准化，false为不标准化

    private boolean isShowPingjia = false; // 是否显示评价，true为显示，false为不显示

    private boolean isOrderByAction = false; // 是否按照行为进行排序，true为排序，false为不排序

    private boolean isShowItem = false; // 是否显示物品信息，true为显示，false为不显示

    /**
     * Each getter name puts is in front of the whole field name, so isShowComplaint is read
     * through isIsShowComplaint; every getter below returns its field unchanged.
     */
    public boolean isIsShowComplaint() {
        return isShowComplaint;
    }

    /**
     * Setters assign without any check, so repeated calls keep only the last value: setting true
     * and then false leaves the switch false.
     */
    public void setIsShowComplaint(boolean isShowComplaint) {
        this.isShowComplaint = isShowComplaint;
    }

    public boolean isIsShowStationProxyOrder() {
        return isShowStationProxyOrder;
    }

    public void setIsShowStationProxyOrder(boolean isShowStationProxyOrder) {
        this.isShowStationProxyOrder = isShowStationProxyOrder;
    }

    public boolean isIsShowDeliveryProgress() {
        return isShowDeliveryProgress;
    }

    public void setIsShowDeliveryProgress(boolean isShowDeliveryProgress) {
        this.isShowDeliveryProgress = isShowDeliveryProgress;
    }

    public boolean isIsShowServiceProvider() {
        return isShowServiceProvider;
    }

    public void setIsShowServiceProvider(boolean isShowServiceProvider) {
        this.isShowServiceProvider = isShowServiceProvider;
    }

    public boolean isIsUnique() {
        return isUnique;
    }

    public void setIsUnique(boolean isUnique) {
        this.isUnique = isUnique;
    }

    public boolean isIsShowAppointment() {
        return isShowAppointment;
    }

    public void setIsShowAppointment(boolean isShowAppointment) {
        this.isShowAppointment = isShowAppointment;
    }

    public boolean isIsStandardActionCode() {
        return isStandardActionCode;
    }

    public void setIsStandardActionCode(boolean isStandardActionCode) {
        this.isStandardActionCode = isStandardActionCode;
    }

    public boolean isIsShowLastOneService() {
        return isShowLastOneService;
    }

    public void setIsShowLastOneService(boolean isShowLastOneService) {
        this.isShowLastOneService = isShowLastOneService;
    }

    /**
     * Same pattern as the other switches: the getter returns the stored flag and the setter below
     * overwrites it.
     */
    public boolean isIsAccoutOut() {
        return isAccoutOut;
    }

    public void setIsAccoutOut(boolean isAccoutOut) {
        this.isAccoutOut = isAccoutOut;
    }

    public boolean isIsShowProgressbar() {
        return isShowProgressbar;
    }

    public void setIsShowProgressbar(boolean isShowProgressbar) {
        this.isShowProgressbar = isShowProgressbar;
    }

    public boolean isIsShowTemporalityService() {
        return isShowTemporalityService;
    }

    public void setIsShowTemporalityService(boolean isShowTemporalityService) {
        this.isShowTemporalityService = isShowTemporalityService;
    }

    public boolean isIsShowTradeDetail() {
        return isShowTradeDetail;
    }

    public void setIsShowTradeDetail(boolean isShowTradeDetail) {
        this.isShowTradeDetail = isShowTradeDetail;
    }

    public boolean isIsShowExpressMan() {
        return isShowExpressMan;
    }

    public void setIsShowExpressMan(boolean isShowExpressMan) {
        this.isShowExpressMan = isShowExpressMan;
    }

    public boolean isIsShowConsignDetail() {
        return isShowConsignDetail;
    }

    public void setIsShowConsignDetail(boolean isShowConsignDetail) {
        this.isShowConsignDetail = isShowConsignDetail;
    }

    public boolean isIsShowCommonService() {
        return isShowCommonService;
    }

    public void setIsShowCommonService(boolean isShowCommonService) {
        this.isShowCommonService = isShowCommonService;
    }

    public boolean isIsOnlineService() {
        return isOnlineService;
    }

    public void setIsOnlineService(boolean isOnlineService) {
        this.isOnlineService = isOnlineService;
    }

    public boolean isIsShowAllDetail() {
        return isShowAllDetail;
    }

    public void setIsShowAllDetail(boolean isShowAllDetail) {
        this.isShowAllDetail = isShowAllDetail;
    }

    public boolean isIsShowExceptionDetail() {
        return isShowExceptionDetail;
    }

    public void setIsShowExceptionDetail(boolean isShowExceptionDetail) {
        this.isShowExceptionDetail = isShowExceptionDetail;
    }

    public boolean isIsStandard() {
        return isStandard;
    }

    public void setIsStandard(boolean isStandard) {
        this.isStandard = isStandard;
    }

    public boolean isIsShowPingjia() {
        return isShowPingjia;
    }

    public void setIsShowPingjia(boolean isShowPingjia) {
        this.isShowPingjia = isShowPingjia;
    }

    public boolean isIsOrderByAction() {
        return isOrderByAction;
    }

    public void setIsOrderByAction(boolean isOrderByAction) {
        this.isOrderByAction = isOrderByAction;
    }

    /**
     * This is the last switch; like the others it reads false until setIsShowItem(true) is called.
     */
    public boolean isIsShowItem() {
        return isShowItem;
    }

    public void setIsShowItem(boolean isShowItem) {
        this.isShowItem = isShowItem;
    }
}
