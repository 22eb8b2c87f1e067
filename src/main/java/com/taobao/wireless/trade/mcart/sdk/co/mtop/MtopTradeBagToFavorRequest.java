/*
 * Request data object for an MTOP call: the API name and version come from ApiConstants, both
 * ecode and session flags are on, and the item parameters travel as strings and an int.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.ApiConstants;

public class MtopTradeBagToFavorRequest implements IMTOPDataObject {
    public String API_NAME = ApiConstants.BAG_TO_FAVOR_API_NAME;
    public String VERSION = ApiConstants.BAG_TO_FAVOR_VERSION;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String feature;//哪个商品 key=数据，key1=数据,如果是要写入类似catId这样的就不需要现行merge key=catId,
    public String exParams;//扩展参数：如果feature有多个key并且来自不同业务，可把这么数据写在这个里面，格式是json ex:{"bizKey":{"key":"value"}}
    public int extStatus;//扩展属性 ：表明这个商品的状态属性
    public String cartFrom;//1.购物袋，2.活动
    public String p;
}
