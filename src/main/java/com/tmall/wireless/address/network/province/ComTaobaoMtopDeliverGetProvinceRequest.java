/*
 * Request body for the getProvince API, version 2.0, sent with ECODE and session flags false; it
 * carries no business parameters.
 */
package com.tmall.wireless.address.network.province;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获取省协议请求
 */
@SuppressWarnings("serial")
public class ComTaobaoMtopDeliverGetProvinceRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.getProvince";

    // 对应API VERSION
    public String VERSION = "2.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

}
