/*
 * Drives the two network calls behind the fragment: a bag-price query that returns the threshold
 * data, and a recommendation query built from appId and a payload derived from the parsed Coudan.
 * Each request shows the loading popup first, and every listener callback dismisses it. The
 * integer passed to startRequest (1 for bag price, 2 for recommendations) comes back as
 * requestType, and the shared error handling uses it to pick the message and the empty area. A
 * successful bag-price reply calls view.setHeader, which can in turn call queryRecommend.
 */
package com.taobao.android.filleritem;

import com.taobao.android.filleritem.network.MtopRelationrecommendWirelessRecommendRecommendRequest;
import com.taobao.android.filleritem.network.MtopRelationrecommendWirelessRecommendRecommendResponse;
import com.taobao.android.filleritem.network.MtopRelationrecommendWirelessRecommendRecommendResponseData;
import com.taobao.android.filleritem.network.MtopTradeQueryBagPriceRequest;
import com.taobao.android.filleritem.network.MtopTradeQueryBagPriceResponse;
import com.taobao.android.filleritem.network.MtopTradeQueryBagPriceResponseData;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CoudanPayload;
import unnamed.FillerItemsView;
import unnamed.AnalyticsTracker;

public class FillerItemsPresenter {

    public static final String TAG = FillerItemsPresenter.class.getSimpleName();
    public FillerItemsView view;

    public FillerItemsPresenter(FillerItemsView view) {
        this.view = view;
    }

    public void queryBagPrice(String cartFrom, String sellerId, boolean refresRecommendItems) {
        // Each call gets a fresh listener, which carries the refresh flag through to the success
        // handler.
        IRemoteBaseListener listener = new QueryCoudanInfoListener(refresRecommendItems);
        MtopTradeQueryBagPriceRequest request = new MtopTradeQueryBagPriceRequest();
        request.sellerId = sellerId;
        request.cartFrom = cartFrom;
        // isPoolOrder is sent as the string form of true.
        request.isPoolOrder = String.valueOf(true);
        view.showLoading(true);
        RemoteBusiness.build(request).registeListener(listener)
                .startRequest(1, MtopTradeQueryBagPriceResponse.class);
    }

    public void queryRecommend(long appId, Coudan coudan) {
        IRemoteBaseListener listener = new QueryItemsListener();
        MtopRelationrecommendWirelessRecommendRecommendRequest request = 
            new MtopRelationrecommendWirelessRecommendRecommendRequest();
        request.appId = appId;
        CoudanPayload param = CoudanPayload.fromCoudan(coudan);
        request.params = param.toJson();
        view.showLoading(true);
        RemoteBusiness.build(request).registeListener(listener)
                .startRequest(2, MtopRelationrecommendWirelessRecommendRecommendResponse.class);
    }

    public void showToastAndEmpty(String toastMessage, String emptyMessage, int emptyArea, String emptyType) {
        view.showMsg(toastMessage);
        view.showEmptyView(emptyArea, emptyType, emptyMessage);
    }

    /**
     * Failure handling shared by both requests. Request type 1 empties area 1, the whole view, and
     * any other type empties area 2, the item list.
     */
    abstract class BaseListener implements IRemoteBaseListener {

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
            view.dismissLoading();
            // For a network error, the toast and the empty view show the same network text. Other
            // system errors get a generic retry toast and an empty message that depends on the
            // request.
            String toastMessage = response.isNetworkError() 
                ? "无网络，请检查网络连接后重试" 
                : "小二很忙，系统很累，请稍候重试";
            String emptyMessage = response.isNetworkError() 
                ? "无网络，请检查网络连接后重试" 
                : (requestType == 1 ? "暂无优惠信息" : "暂无推荐商品信息");
            showToastAndEmpty(toastMessage, emptyMessage, requestType == 1 ? 1 : 2, "error");
            AnalyticsTracker.log(TAG, "request failed: response" + response.toString());
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object requestContext) {
            view.dismissLoading();
            // A business error puts the server's own message in the empty view.
            showToastAndEmpty("小二很忙，系统很累，请稍候重试", response.getRetMsg(), requestType == 1 ? 1 : 2, "error");
            AnalyticsTracker.log(TAG, "request failed: response" + response.toString());
        }
    }

    class QueryItemsListener extends BaseListener {
        @Override
        public void onSuccess(int requestType, MtopResponse response,
                              BaseOutDo pojo, Object requestContext) {
            view.dismissLoading();
            try {
                MtopRelationrecommendWirelessRecommendRecommendResponseData data =
                        (MtopRelationrecommendWirelessRecommendRecommendResponseData) pojo.getData();
                List<RecommendItem> recommendItems = data.result;
                // A null or empty list is forced into the catch block, so the item area shows the
                // empty state instead of an empty grid. Items are shown before scm and pvid reach
                // the adapter.
                if (recommendItems == null || recommendItems.size() == 0) {
                    throw new NullPointerException("wrong return data");
                }
                view.showItems(recommendItems);
                view.setScmPvid(data.scm, data.pvid);
            } catch (Exception e) {
                showToastAndEmpty("暂无推荐商品信息", "暂无推荐商品信息", 2, "empty");
                AnalyticsTracker.log(TAG, "fail to show", e);
            }
        }

    }

    class QueryCoudanInfoListener extends BaseListener {
        private boolean queryRecommendItems;

        public QueryCoudanInfoListener(boolean queryRecommendItems) {
            this.queryRecommendItems = queryRecommendItems;
        }

        @Override
        public void onSuccess(int requestType, MtopResponse response,
                              BaseOutDo pojo, Object requestContext) {
            view.dismissLoading();
            try {
                // Every failure here ends in the catch, which shows the empty state over the whole
                // view in area 1. That covers a null bean making the Coudan constructor throw, an
                // unexpected data type, or a NONE level.
                CoudanBean coudanInfo = ((MtopTradeQueryBagPriceResponseData) pojo.getData()).poolOrderData;
                Coudan coudan = new Coudan(coudanInfo);
                if (coudan.getLevel() == Coudan.Level.NONE) {
                    throw new IllegalStateException("wrong state");
                }
                view.setHeader(coudan, queryRecommendItems);
            } catch (Exception e) {
                showToastAndEmpty("暂无优惠信息", "暂无优惠信息", 1, "empty");
                AnalyticsTracker.log(TAG, "fail to show", e);
            }
        }

    }

}
