/*
 * Builds one recommendation request from the caller's page, page size, app id, source and item
 * ids. It tells the listener a request is starting, then registers the listener inside a
 * ListenerWrapper and starts the call with startRequest rather than the blocking syncRequest.
 */
package unnamed;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.trade.network.ListenerWrapper;
import com.tmall.wireless.trade.network.pojo.recommend.MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailRequest;
import com.tmall.wireless.trade.network.pojo.recommend.MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponse;

/**
 * Asks for one page of recommended items; itemIds are the host page's own items, sent as orderItem.
 */
public class RecommendRequester {
    private RecommendRequester() {
    }

    public static void requestRecommend(int page, int pageSize, String appId, String itemIds, String source,
            ITradeListener listener) {
        MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailRequest request =
                new MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setAppId(appId);
        request.setSource(source);
        // The host's item ids are passed unchanged as the orderItem parameter.
        request.setOrderItem(itemIds);
        // Runs before the request is built into RemoteBusiness, so the listener hears of it ahead
        // of any result; a null listener fails here before anything is sent.
        listener.onPrerequest(0);
        RemoteBusiness.build(request).registeListener(new ListenerWrapper(listener))
                .startRequest(MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponse.class);
    }
}
