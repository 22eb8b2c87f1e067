/*
 * Request body for the deleteAddress API, version 2.0, with ECODE and session flags true. Its
 * parameters deliverId and addressType are longs that start at 0.
 */
package com.tmall.wireless.address.network.delete;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 删除地址协议请求
 */
@SuppressWarnings("serial")
public class ComTaobaoMtopDeliverDeleteAddressRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.deleteAddress";

    // 对应API VERSION
    public String VERSION = "2.0";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;
    
    public long deliverId = 0; 
    public long addressType = 0; 

}
