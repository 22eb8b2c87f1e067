package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.mbuy.network.CreateOrderResult;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 发起购买过程中与服务端通信时使用的回调
 */
public interface PurchaseCallback {
    // 用返回的数据重新加载页面
    void reload(JSONObject result, boolean preloaded);

    // 处理可能出现的buildOrder接口错误
    void handleBuildError(int errorType, MtopResponse response);

    // 处理可能出现的adjustOrder错误
    void handleAdjustError(int errorType, MtopResponse response);

    // 处理可能出现的createOrder错误
    void handleCreateError(int errorType, MtopResponse response);

    // 创建订单成功后发起支付
    void pay(CreateOrderResult payParams);
}
