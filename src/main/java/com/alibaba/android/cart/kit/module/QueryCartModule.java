/*
 * Loads the cart list page by page and drives the loading indicators, page flags and events around
 * each request. startQuery posts QUERY_START and goes through loadPage. loadPage skips the request
 * while one is in flight or when no more pages exist; otherwise it sets the header or footer flag,
 * shows the matching indicator, and queryCart sends the request with a fresh listener. That
 * listener may first get cached data and then the network result. finishQuery resets the flags
 * once and posts QUERY_FINISH, and a success may chain the next page. A failure stops quietly on a
 * cancelled login, retries a paged query after a delay, or shows a toast.
 */
package com.alibaba.android.cart.kit.module;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.CartGlobal;
import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.LoadStyle;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.CartEngine;
import unnamed.CartEvent;
import unnamed.CartEventBuilder;
import unnamed.CartFooterHelper;
import unnamed.CartItemCounter;
import unnamed.CartLoadView;
import unnamed.CartMessage;
import unnamed.CartMonitor;
import unnamed.CartMtopEngine;
import unnamed.CartPageState;
import unnamed.CartQueryParam;
import unnamed.CartResources;
import unnamed.CartSessionHelper;
import unnamed.CartSkuComponent;
import unnamed.CartToast;
import unnamed.CartTraceIdProvider;
import unnamed.CartTrackListener;
import unnamed.DataProcessResult;

public class QueryCartModule extends AbsCartModule {

    public CartPageState pageState;
    public CartLoadView loadView;
    public CartItemCounter itemCounter;

    /**
     * Stays true until the first queryCart call. Each listener captures the value when it is
     * built, so only the first request uses the embedded indicator.
     */
    private boolean firstQuery = true;
    private Activity activity;
    /**
     * Cleared at the start of each request and set only on a network success. Cache and error
     * callbacks leave it false.
     */
    public boolean dataLoaded = false;
    public boolean trackedFirstQuery = false;

    /**
     * Counts the retries left for a failing paged query. loadPage restores it to 5, but the
     * delayed retry calls queryCart directly and so keeps counting down.
     */
    public int retryCount = 5;
    public CartMtopEngine tradeManager;

    public QueryCartModule(final CartEngine engine, CartTradeModuleListener listener) {
        super(engine, listener);

        this.tradeManager = CartMtopEngine.create(engine.cartFrom());
        this.activity = engine.getActivity();
        this.pageState = engine.get(CartPageState.class);
        this.loadView = engine.get(CartLoadView.class);
        this.itemCounter = engine.get(CartItemCounter.class);
    }

    @Override
    protected void handle(Object obj) {
        startQuery((Boolean) obj);
    }

    protected void startQuery(Boolean firstPage) {
        boolean isFirstPage = firstPage;
        bagService.post(
            CartEventBuilder.builder.create(CartEvent.QUERY_START, engine).param(isFirstPage).build());
        loadPage(isFirstPage);
    }

    private void loadPage(boolean isFirstPage) {
        if (shouldLoadPage(isFirstPage)) {
            retryCount = 5;

            if (isFirstPage) {
                pageState.headerLoading = true;
                tradeManager.reset();
                // The first request shows the embedded indicator and later refreshes use the list
                // header, which matches the style the listener later hides.
                loadView.show(firstQuery ? LoadStyle.EMBEDDED : LoadStyle.LIST_HEADER);
            } else {
                pageState.footerLoading = true;
                loadView.show(LoadStyle.LIST_FOOTER);
            }

            queryCart(isFirstPage);
        }
    }

    private boolean shouldLoadPage(boolean isFirstPage) {
        boolean result = false;

        // While any request is loading, a request for the same region only re-shows its indicator
        // and returns false. A request for the other region is dropped without any display.
        if (this.pageState.isLoading()) {
            if (isFirstPage && pageState.headerLoading) {
                loadView.show(LoadStyle.LIST_HEADER, true);
            } else if (!isFirstPage && pageState.footerLoading) {
                loadView.show(LoadStyle.LIST_FOOTER, true);
            }
        } else {
            // A first page is always allowed. A later page is allowed only while the trade manager
            // has not reached the end.
            if (isFirstPage || !tradeManager.isEnd()) {
                result = true;
            }
        }
        return result;
    }

    public boolean queryCart(boolean isFirstPage) {

        CartQueryParam queryParam = new CartQueryParam();
        queryParam.useCache = true;
        queryParam.sessionId = CartSessionHelper.sessionId(activity);
        queryParam.mtopValue = engine.cartFrom().convert2mtop().value;
        queryParam.extra = engine.queryExtra();
        if (isFirstPage) {
            queryParam.firstPage = true;
        }
        queryParam.traceId = CartTraceIdProvider.traceId();

        dataLoaded = false;

        this.tradeManager.query(CartQueryType.QUERYTYPE_ALL, queryParam, new QueryCartListener(engine.cartFrom(), isFirstPage, firstQuery), activity,
            CartGlobal.INSTANCE.getTtid(), engine.params(), engine.pageParams(isFirstPage));
        // Cleared after the listener is built, so that listener still sees true for the very first
        // query.
        firstQuery = false;
        return true;
    }

    class QueryCartListener extends TradeQueryBagListListener {

        public boolean mIsFirstPage;
        private boolean mIsFirstQuery;
        private boolean mCacheHit;

        private QueryCartListener(CartFrom cartFrom, boolean isFirstPage, boolean isFirstQuery) {
            super(cartFrom);

            this.mIsFirstPage = isFirstPage;
            this.mIsFirstQuery = isFirstQuery;
        }

        @Override
        public void refreshFooterComponentInfo() {

            if (cartRequester.isEnabled()) {
                CartFooterHelper.refreshFooter(cartFrom);
            } else {
                if (engine.isPaged()) {
                    CartFooterHelper.refreshFooter(cartFrom);
                    CartFooterHelper.refreshCheckedItems(cartFrom);
                    CartFooterHelper.refreshCounts(cartFrom);
                } else {
                    super.refreshFooterComponentInfo();
                }
            }
        }

        @Override
        public void onSuccessBefore(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        }

        @Override
        public void onCachedBefore(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object o) {
        }

        @Override
        public void onCachedExt(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object o,
            DataProcessResult dataProcessResult) {
            // Records that cached data arrived, so finishQuery on the later network success leaves
            // the flags and indicator alone.
            mCacheHit = true;
            finishQuery(true);

            CartTrackListener trackListener = CartMonitor.trackListener(engine);
            if (trackListener != null && mIsFirstQuery) {
                trackedFirstQuery = true;
            }
        }

        @Override
        public void onSuccessExt(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o,
            DataProcessResult dataProcessResult) {
            dataLoaded = true;
            finishQuery(false);

            // Chains the next page directly through queryCart, which bypasses shouldLoadPage and
            // sets no footer loading flag.
            if (needLoadNextPage()) {
                queryCart(false);
            }

            if (cartRequester.isEnabled()) {
                List<CartSkuComponent> checked = tradeManager.checkedComponents();
                List<CartSkuComponent> all = tradeManager.validComponents();
                int checkedSize = (checked != null) ? checked.size() : 0;
                int allSize = (all != null) ? all.size() : 0;
                // Fires only when every valid item is checked and there is at least one. For
                // example, 4 of 4 posts CHECKED_CHANGED, while 3 of 4 or 0 of 0 posts nothing.
                if (checkedSize == allSize && checkedSize != 0) {
                    CartFooterHelper.refreshCheckedItems(cartFrom);
                    bagService.post(CartEventBuilder.builder.create(CartEvent.CHECKED_CHANGED, engine)
                        .param(checked).build());
                }
            }
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext,
            CartMessage cartMessage) {

            dataLoaded = false;
            // A cancelled login only clears the loading flag: there is no report, no QUERY_ERROR
            // event, no retry and no toast. A null response takes the full error path.
            if (response == null || !"ANDROID_SYS_LOGIN_CANCEL".equals(response.retCode)) {
                if (response != null && CartMonitor.tracker(engine) != null) {
                    CartMonitor.tracker(engine).report(response.retCode, response.getRetMsg());
                }
                bagService.post(CartEventBuilder.builder.create(CartEvent.QUERY_ERROR, engine).build());
                handleError(response, cartMessage);
            } else if (mIsFirstPage) {
                pageState.headerLoading = false;
            } else {
                pageState.footerLoading = false;
            }
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext,
            CartMessage cartMessage) {
            // Business errors go through exactly the same handling as system errors.
            onSystemErrorExt(requestType, response, requestContext, cartMessage);
        }

        private void finishQuery(boolean fromCache) {

            // Runs for a cache callback, or for a network callback when no cache hit came first,
            // so the flags and indicator are reset once per request.
            if (fromCache || !mCacheHit) {
                if (mIsFirstPage) {
                    pageState.headerLoading = false;
                } else {
                    pageState.footerLoading = false;
                }
                loadView.show(style(), true);
            }

            // Passes false for a first page and true for a later page.
            engine.setLoading(!mIsFirstPage);
            bagService.post(CartEventBuilder.builder.create(CartEvent.QUERY_FINISH, engine)
                .param(fromCache).build());
        }

        private void handleError(MtopResponse response, CartMessage cartMessage) {
            if (mIsFirstPage) {
                pageState.headerLoading = false;
            } else {
                pageState.footerLoading = false;
            }

            // Unpaged carts, and carts already at their last page, show the error immediately.
            if (tradeManager.isEnd() || !engine.isPaged()) {
                showLoadError(response, cartMessage);
                return;
            }

            // paged query: retry after a short delay while retries remain
            if (retryCount > 0) {
                retryCount--;
                // The Handler binds to the calling thread's looper. With retryCount at 5, a paged
                // query is retried five times 100 ms apart, and the sixth failure shows the error.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queryCart(mIsFirstPage);
                    }
                }, 100);
            } else {
                showLoadError(response, cartMessage);
            }
        }

        private void showLoadError(MtopResponse response, CartMessage message) {

            loadView.show(style(), false);

            String tips = engine.getActivity().getString(CartResources.string.ack_msg_network_error);
            // The default network error text is kept for network errors. Otherwise a non-empty
            // server message text replaces it.
            if (response == null || !response.isNetworkError()) {
                if (message != null && !TextUtils.isEmpty(message.text)) {
                    tips = message.text;
                }
            }

            CartToast.show(engine.getActivity(), tips, Toast.LENGTH_SHORT);

            // Only a first page with no cached data clears the engine loading state here.
            if (!mCacheHit && mIsFirstPage) {
                engine.setLoading(false);
            }
        }

        private LoadStyle style() {
            LoadStyle style = null;

            // Mirrors the style chosen in loadPage, so the indicator being updated is the one that
            // was shown.
            if (mIsFirstPage) {
                if (mIsFirstQuery) {
                    style = LoadStyle.EMBEDDED;
                } else {
                    style = LoadStyle.LIST_HEADER;
                }
            } else {
                style = LoadStyle.LIST_FOOTER;
            }

            return style;
        }

        private boolean needLoadNextPage() {
            boolean result = true;
            // Returns false at the last page. Otherwise, an unpaged cart with more than 5 items
            // continues only on a first page whose manager allows a second page. For example, 8
            // unpaged items on page one with canLoadSecond true gives true. All other cases,
            // including paged carts, give true.
            if (tradeManager.isEnd()) {
                result = false;

            } else {

                int bagItemCount = itemCounter.count();
                boolean moreItems = ( bagItemCount > 5 );

                if (moreItems && !engine.isPaged()) {
                    result = loadSecondPage();
                }
            }

            return result;
        }

        private boolean loadSecondPage() {
            boolean canLoad = tradeManager.canLoadSecond();
            boolean first = mIsFirstPage;
            return (canLoad && first);
        }
    }
}
