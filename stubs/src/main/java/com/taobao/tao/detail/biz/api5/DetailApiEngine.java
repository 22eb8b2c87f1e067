// Stand-in for the item-detail SDK's query engine: asks the backend (mtop.item.detail.query 1.0)
// for the item {id, skuId, areaId} and hands back a TBDetailResultVO.
package com.taobao.tao.detail.biz.api5;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailApiEngine {

    public static DetailApiEngine a(Context context) {
        return new DetailApiEngine();
    }

    public void a(Map<String, String> params, final ApiRequestListener<TBDetailResultVO> listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.item.detail.query");
        request.setVersion("1.0");
        request.setData(new Gson().toJson(params));
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int type, MtopResponse response, BaseOutDo outDo, Object context) {
                JsonObject envelope = JsonParser.parseString(
                        new String(response.getBytedata(), StandardCharsets.UTF_8)).getAsJsonObject();
                listener.onSuccess(new Gson().fromJson(envelope.get("data"), TBDetailResultVO.class));
            }

            @Override
            public void onError(int type, MtopResponse response, Object context) {
                listener.onError(response);
            }

            @Override
            public void onSystemError(int type, MtopResponse response, Object context) {
                listener.onError(response);
            }
        }).startRequest();
    }
}
