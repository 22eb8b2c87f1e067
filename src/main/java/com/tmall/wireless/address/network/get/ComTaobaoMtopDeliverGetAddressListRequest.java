/*
 * Request body for the getAddressList API, version 2.0, with ECODE and session flags true;
 * sortType and addrOption are longs starting at 0.
 */
package com.tmall.wireless.address.network.get;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetAddressListRequest implements IMTOPDataObject {

	/**
	 * The two allowed addrOption values, 0 and 1; because addrOption starts at 0, a request left
	 * unchanged uses ADDR_OPTION_ONLY_RECEIVER.
	 */
	public static final int ADDR_OPTION_ONLY_RECEIVER = 0;
	public static final int ADDR_OPTION_WITH_STATION = 1;
    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.getAddressList";

    // 对应API VERSION
    public String VERSION = "2.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;
    
    public long sortType = 0; 
    public long addrOption = 0; 

}
