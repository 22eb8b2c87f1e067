/*
 * Response object for the list query; getData hands back the fastjson JSONObject held in data.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTradeQueryBagListResponse extends BaseOutDo {
    public JSONObject data;

    @Override
    public Object getData() {
        return this.data;
    }

}
