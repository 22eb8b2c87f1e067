// Stands in for the host app's market site service: asks the servers for the buyer's market site
// (API mtop.market.site.query 1.0, a name chosen here) and hands the result to the callback.
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.market.vo.SiteInfoResult;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class SiteInfoFetcher {

    public interface Callback {
        void onResult(boolean success, SiteInfoResult result);
    }

    public void fetch(Context context, final Callback callback) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.market.site.query");
        request.setVersion("1.0");
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                JSONObject envelope = JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
                SiteInfoResult result = JSON.parseObject(envelope.getString("data"), SiteInfoResult.class);
                callback.onResult(result != null && result.success && result.siteInfo != null, result);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                callback.onResult(false, null);
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                callback.onResult(false, null);
            }
        }).startRequest();
    }
}
