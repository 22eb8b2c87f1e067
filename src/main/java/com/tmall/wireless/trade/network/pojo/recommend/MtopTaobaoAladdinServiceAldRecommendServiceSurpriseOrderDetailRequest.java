/*
 * Value holder for one call to the surprise order-detail recommendation API. Every field has a
 * matching getter and setter, and no method checks or transforms a value. The four upper-case
 * fields carry the API name, version and two flags. The lower-case fields carry the query itself.
 */
package com.tmall.wireless.trade.network.pojo.recommend;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailRequest implements IMTOPDataObject {

    /**
     * Instance fields rather than constants, so each request object can have its API name and
     * version changed through the setters below.
     */
    private String  API_NAME       = "mtop.taobao.aladdin.service.AldRecommendService.surprise.orderDetail";

    private String  VERSION        = "2.0";

    /**
     * Both flags default per instance: NEED_ECODE starts false and NEED_SESSION starts true, and
     * either can be overridden before the request is sent.
     */
    private boolean NEED_ECODE     = false;

    private boolean NEED_SESSION   = true;

    /**
     * The string parameters stay null until set, so any the caller skips keep the value null.
     */
    private String  utdid          = null;

    private String  appId          = null;

    private String  source         = null;

    /**
     * page and pageSize both start at 0 and are never range-checked here, so a caller that forgets
     * to set them sends zeros.
     */
    private long    page           = 0L;

    private String  orderItem      = null;

    private long    pageSize       = 0L;

    private String  historyItems   = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /** {@link #API_NAME} */
    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    /** {@link #VERSION} */
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    /** {@link #NEED_ECODE} */
    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    /** {@link #NEED_SESSION} */
    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String getUtdid() {
        return utdid;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public String getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(String orderItem) {
        this.orderItem = orderItem;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public String getHistoryItems() {
        return historyItems;
    }

    public void setHistoryItems(String historyItems) {
        this.historyItems = historyItems;
    }

}
