/*
 * Request body for the getDivisionChild API, version 2.0, sent with ECODE and session flags false.
 * divisionCode is its one parameter and starts as null.
 */
package com.tmall.wireless.address.network.division;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetDivisionChildRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.getDivisionChild";

    // 对应API VERSION
    public String VERSION = "2.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = false;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = false;

    public String divisionCode = null;
}
