/*
 * Sends a single service query request and reports it through an ITradeListener. The listener is
 * told a request is starting before the request is built and sent. Results reach it through
 * ListenerWrapper, with MtopOrderQueryOrderServiceResponse as the response class. BizPages holds
 * page name strings.
 */
package unnamed;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.trade.network.ListenerWrapper;
import com.tmall.wireless.mcartsdk.network.MtopOrderQueryOrderServiceRequest;
import com.tmall.wireless.mcartsdk.network.MtopOrderQueryOrderServiceResponse;

public class OrderQueryService {
    private OrderQueryService() {
    }

    /**
     * csvIds goes into serviceIds unchanged and callFrom into model; requestType is only handed
     * back to the listener.
     */
    public static void queryOrders(int requestType, String csvIds, String callFrom,
            ITradeListener listener) {
        MtopOrderQueryOrderServiceRequest mtopRequest =
                new MtopOrderQueryOrderServiceRequest();
        mtopRequest.serviceIds = csvIds;
        mtopRequest.model = callFrom;
        // 标记请求开始发送
        listener.onPrerequest(requestType);
        RemoteBusiness.build(mtopRequest).registeListener(new ListenerWrapper(listener))
                .startRequest(MtopOrderQueryOrderServiceResponse.class);
    }

    /**
     * Public static but not final, so any code can reassign these names.
     */
    public static class BizPages {
        public static String buyPage        = "TMTradeBuy";
        public static String shopCartPage   = "TMTradeShopCart";
        public static String orderListPage  = "TMTradeOrderList";
        public static String orderDetailPage = "TMTradeOrderDetail";
    }
}
