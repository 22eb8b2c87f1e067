/*
 * Request data object for an MTOP call on the shared cart API name and version, with ecode and
 * session required and the items to act on given as text in feature.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.ApiConstants;

public class MtopTradeBatchDelBagRequest implements IMTOPDataObject {
    public String API_NAME = ApiConstants.CART_API_NAME;
    public String VERSION = ApiConstants.CART_VERSION;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String feature;//哪个商品 [idValue:fields,idValue1:fields],如果是类似 catId这样的就不需要，或者[idValue:failed] fields是商品所在的packageId,
    public String exParams;//扩展参数：如果feature有多个key，可把这么数据写在这个里面，
    public int extStatus;//扩展属性 ：表明这个商品的状态属性
    public String cartFrom;//1.购物袋 ，2.活动
    public String p;
}
