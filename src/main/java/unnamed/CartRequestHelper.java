/*
 * Static entry points that start remote calls for buyer bonus queries, coupon claiming and adding
 * to the cart. The two shop calls first notify the listener through onPrerequest with the caller's
 * request type, then start the request with the listener wrapped in RemoteBusinessListenerProxy so
 * results reach it. Adding to the cart goes through a CartEngine instance held by this class
 * rather than CartEngine.getInstance().
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import android.content.Context;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.mcartsdk.core.CartListener;
import com.tmall.wireless.mcartsdk.core.RemoteBusinessListenerProxy;
import com.tmall.wireless.mcartsdk.network.MtopShopGetshopbonusRequest;
import com.tmall.wireless.mcartsdk.network.MtopShopGetshopcouponRequest;
import com.tmall.wireless.mcartsdk.network.MtopShopGetshopcouponResponse;
import com.tmall.wireless.mcartsdk.network.MtopShopQuerybuyerbonusRequest;
import com.tmall.wireless.mcartsdk.network.MtopShopQuerybuyerbonusResponse;
import com.tmall.wireless.mcartsdk.bean.Coupon;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Description: 购物车请求助手<br/>
 */
public class CartRequestHelper {
    /**
     * A separate engine created here and used only by addToBag.
     */
    private static CartEngine sender = new CartEngine();

    private CartRequestHelper() {
    }

    public static void queryBuyerBonus(int requestType, long sellerId, CartListener listener) {
        MtopShopQuerybuyerbonusRequest request = new MtopShopQuerybuyerbonusRequest();
        request.sellerId = sellerId;

        // The listener is notified before the request starts, so it can prepare for the given
        // request type.
        listener.onPrerequest(requestType);
        RemoteBusiness.build(request).registeListener(new RemoteBusinessListenerProxy(listener))
                .startRequest(MtopShopQuerybuyerbonusResponse.class);
    }

    /**
     * 领取优惠券
     */
    public static void claimCoupon(int requestType, Coupon coupon, long sellerId, CartListener listener) {
        IMTOPDataObject request;
        // A coupon of type 1 uses the shop bonus request; any other type uses the shop coupon
        // request, and both carry the same seller and activity ids.
        if (coupon.type == 1) {
            request = new MtopShopGetshopbonusRequest();

            ((MtopShopGetshopbonusRequest) request).sellerId = sellerId;
            ((MtopShopGetshopbonusRequest) request).activityId = coupon.activityId;

        } else {
            request = new MtopShopGetshopcouponRequest();

            ((MtopShopGetshopcouponRequest) request).sellerId = sellerId;
            ((MtopShopGetshopcouponRequest) request).activityId = coupon.activityId;
        }

        listener.onPrerequest(requestType);
        // Both branches parse the reply as MtopShopGetshopcouponResponse; the coupon must be
        // non-null because its type and activity id are read.
        RemoteBusiness.build(request).registeListener(new RemoteBusinessListenerProxy(listener))
                .startRequest(MtopShopGetshopcouponResponse.class);
    }

    /**
     * 加入购物车
     *
     * @param context           Context
     * @param itemId            item id
     * @param skuId             sku id
     * @param quantity          quantity
     * @param cartClientParam   cart client param
     * @param addBagListener    addBagListener
     */
    public static void addToBag(Context context, String itemId, String skuId, long quantity, String cartClientParam,
                                CartListener addBagListener) {
        // Unlike the shop calls, no onPrerequest is sent; the last three arguments are fixed as
        // null, the DEFAULT_CLIENT source value and 0.
        sender.addToBag(itemId, skuId, quantity, cartClientParam, new RemoteBusinessListenerProxy(addBagListener),
                context, null, CartFrom.DEFAULT_CLIENT.value, 0);
    }
}
