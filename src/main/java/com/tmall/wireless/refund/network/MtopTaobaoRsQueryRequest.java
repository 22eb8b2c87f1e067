/*
 * Request object for the refund list query; the activity sets page, starting from 1, and never
 * sets extra.
 */
package com.tmall.wireless.refund.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoRsQueryRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.taobao.rs.query";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long page = 0;

    public Object extra;
}
