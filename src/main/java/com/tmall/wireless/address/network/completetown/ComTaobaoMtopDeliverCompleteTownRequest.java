/*
 * Request body for the completeTown API, version 1.0, with ECODE and session flags true. Its four
 * string parameters (deliverId, townDivisionCode, divisionCode, addressDetail) start as null.
 */
package com.tmall.wireless.address.network.completetown;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverCompleteTownRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.completeTown";

    // 对应API VERSION
    public String VERSION = "1.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;

    public String deliverId = null;
	public String townDivisionCode = null;
	public String divisionCode = null;
	public String addressDetail = null;
}
