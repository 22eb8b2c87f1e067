/*
 * Request data object for an MTOP call on the shared cart API name and version, with ecode and
 * session required and the target item described in feature as key=value text.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.ApiConstants;

public class MtopTradeUpdateBagCountRequest implements IMTOPDataObject {

    public String API_NAME = ApiConstants.CART_API_NAME;
    public String VERSION = ApiConstants.CART_VERSION;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String feature;//哪个商品，key=数据，key=数据，后面这个数据是商品skuId 是一个map,需要一个map
    public String exParams;//扩展参数：如果feature有多个key，可把这么数据写在这个里面，这个格式是json 可以不传
    public int extStatus;//扩展属性 ：表明这个商品的状态属性
    public String cartFrom;//1.购物袋 2.活动
    public String p;
}
