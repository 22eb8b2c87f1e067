/*
 * Loads a seller's coupons, lets the buyer claim one, and shows the results in a CouponView.
 * queryBonus stores the seller id and starts the query. Its listener sorts the returned list,
 * keeps it in coupons and shows it. receiveBonus relies on that stored list and seller id. When a
 * claim succeeds, the claimed coupon is marked as not applicable and the same list is shown again.
 * Both listeners add an error log on top of BaseListener's error handling.
 */
package com.tmall.wireless.mcartsdk.core;

import com.tmall.wireless.mcartsdk.network.MtopShopQuerybuyerbonusResponseData;
import com.tmall.wireless.mcartsdk.bean.Coupon;

import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartLoadingView;
import unnamed.CartRequestHelper;
import unnamed.CouponView;
import unnamed.McartLogger;

/**
 * 优惠券
 */
public class CouponPresenter {

    public static final String tag = CouponPresenter.class.getSimpleName();

    public CouponView view;
    public List<Coupon> coupons;
    public Coupon selectedCoupon;
    private long sellerId;

    /**
     * Rejects a null view at once, because every listener callback calls view.
     */
    public CouponPresenter(CouponView view) {
        if (view != null) {
            this.view = view;
        } else {
            throw new NullPointerException("view is null");
        }
    }

    public void queryBonus(long sellerId) {
        this.sellerId = sellerId;
        CartRequestHelper.queryBuyerBonus(0, sellerId, new QueryBonusListener(view));
    }

    /**
     * position indexes the list sorted by the last successful query. coupons stays null until that
     * query succeeds.
     */
    public void receiveBonus(int position) {
        Coupon coupon = coupons.get(position);
        // Remembered so GetBonusListener knows which coupon to mark when the claim succeeds.
        selectedCoupon = coupon;

        CartRequestHelper.claimCoupon(0, coupon, sellerId, new GetBonusListener(view));
    }

    class QueryBonusListener extends BaseListener {

        public QueryBonusListener(CartLoadingView cartView) {
            super(cartView);
        }

        /**
         * Uses embedded loading instead of BaseListener's progress style. Error messages still go
         * to view, which was passed to super.
         */
        @Override
        public void onPrerequest(int requestType) {
            view.showLoading(LoadStyle.EMBEDDED);
        }

        @Override
        public boolean onFinish(int requestType, MtopResponse mtopResponse, Object o) {
            view.dismissLoading(LoadStyle.EMBEDDED, true);
            return view.alive();
        }

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            MtopShopQuerybuyerbonusResponseData data = (MtopShopQuerybuyerbonusResponseData) baseOutDo.getData();
            coupons = data.result;
            // Sorts in place by Coupon's natural order. The list shown and the positions passed to
            // receiveBonus both follow that order.
            Collections.sort(coupons);
            view.update(coupons);
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object o) {
            super.onError(requestType, response, o);
            if (response!= null) {
                McartLogger.logError(tag, String.format("queryBonus onError:response %s", response.toString()));
            }
        }

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object o) {
            super.onSystemError(requestType, response, o);
            if (response!= null) {
                McartLogger.logError(tag, String.format("queryBonus onSystemError:response %s", response.toString()));
            }
        }
    }

    class GetBonusListener extends BaseListener {

        public GetBonusListener(CartLoadingView baseView) {
            super(baseView);
        }

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // Only the local flag changes. The list is redrawn from memory, not queried again.
            if (selectedCoupon != null) {
                selectedCoupon.canApply = false;
            }
            view.update(coupons);
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object o) {
            super.onError(requestType, response, o);
            if (response!= null) {
                McartLogger.logError(tag, String.format("getBonus onError:response %s", response.toString()));
            }
        }

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object o) {
            super.onSystemError(requestType, response, o);
            if (response!= null) {
                McartLogger.logError(tag, String.format("getBonus onSystemError:response %s", response.toString()));
            }
        }
    }
}
