/*
 * Request body for the createAddress API, version 2.0, with ECODE and session flags true. The six
 * address parameters (post, town and division codes, fullName, addressDetail, mobile) all start as
 * null.
 */
package com.tmall.wireless.address.network.create;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 *  增加地址协议请求
 */
@SuppressWarnings("serial")
public class ComTaobaoMtopDeliverCreateAddressRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.createAddress";

    // 对应API VERSION
    public String VERSION = "2.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;

	public String post = null;
	public String townDivisionCode = null;
	public String divisionCode = null;
	public String fullName = null;
	public String addressDetail = null;
	public String mobile = null;

}
