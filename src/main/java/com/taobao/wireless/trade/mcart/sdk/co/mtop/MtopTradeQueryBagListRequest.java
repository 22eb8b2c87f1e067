/*
 * Request data object for an MTOP list query using the bag-list API name and version from
 * ApiConstants, with ecode and session required, paging off, and p and dataMd5 null until a caller
 * sets them.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import unnamed.ApiConstants;

public class MtopTradeQueryBagListRequest implements IMTOPDataObject {

    public String API_NAME = ApiConstants.BAG_LIST_API_NAME;
    public String VERSION = ApiConstants.BAG_LIST_VERSION;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String feature;//哪个商品 key=数据，key1=数据
    public String exParams;//扩展参数：如果feature有多个key并且来自不同业务，可把这么数据写在这个里面，格式是json ex:{"bizKey":{"key":"value"}}
    public int extStatus;//扩展属性 ：表明这个商品的状态属性
    public String cartFrom;//1.购物袋，2.活动
    public String p = null;
    public boolean isPage = false;//是否是分页请求，分页请求的时候，后台只返回有效数据，不计算不正常的失效数据
    public String dataMd5 = null;
    /**
     * Only the codes 1 to 4 are listed; the int default 0 is none of them.
     */
    public int netType;//来源 1,网络,2.读取本地，3.正在请求网络,4.预加载
}
