/*
 * Request body for the editAddressStatus API, with ECODE and session flags true and the version
 * given as "*". deliverId is a long that starts at 0.
 */
package com.tmall.wireless.address.network.editstatus;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressStatusRequest implements IMTOPDataObject {

    // 使用API NAME来定制一条API调用请求
    public String API_NAME = "com.taobao.mtop.deliver.editAddressStatus";

    // 对应API VERSION
    public String VERSION = "*";

    // 是否需要ECODE鉴权
    public boolean NEED_ECODE = true;

    // 是否需要Session鉴权
    public boolean NEED_SESSION = true;
    
    public long deliverId = 0; 

}
