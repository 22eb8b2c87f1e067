/*
 * Request description for the mtop bag-price query, version 1.0, with ecode and session flags set;
 * sellerId, cartFrom and isPoolOrder stay null unless assigned.
 */
package com.taobao.android.filleritem.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTradeQueryBagPriceRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.trade.queryBagPrice";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;


    public String sellerId = null;
    public String cartFrom = null;
    public String isPoolOrder = null;

}
