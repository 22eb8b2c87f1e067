/*
 * Request body for the editAddress API, version 2.0, with ECODE and session flags true. It carries
 * the same six address fields as the create request plus a string deliverId, and all of them start
 * as null.
 */
package com.tmall.wireless.address.network.edit;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.editAddress";

    // 对应API VERSION
    public String VERSION = "2.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;

    public String post = null;
	public String deliverId = null;
	public String townDivisionCode = null;
	public String divisionCode = null;
	public String fullName = null;
	public String addressDetail = null;
	public String mobile = null;
}
