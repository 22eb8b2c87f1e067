/*
 * Loads a paged list of orders for one tab and passes it to a bound view. loadOrders resolves the
 * tab from the order manager's tab list and stores the condition and force flag. It then queries
 * with the next page number taken from the last PageComponent, unless a forced refresh restarts
 * the list. ListCallback saves each new PageComponent, which drives getCurrentPage, hasNextPage
 * and the next query. On a first page that has orders, ListCallback may parse a banner from the
 * raw response and attach it to the first cell. refresh reloads from the start with the same tab
 * and condition.
 */
package com.tmall.wireless.ordermanager.list;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.template.BasicInfo;
import com.tmall.wireless.ordermanager.common.TMOrderPresenter;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.BannerCell;
import unnamed.BannerCellFactory;
import unnamed.OrderCell;
import unnamed.UserTrack;

public class TMOrderListPresenter extends TMOrderPresenter {

    private static final String TAG = TMOrderListPresenter.class.getSimpleName();

    /**
     * Page state from the last successful response; it stays null until the first success.
     */
    private PageComponent pageComponent;

    /**
     * The selected tab; a call with a null eventId keeps it.
     */
    private BasicInfo eventInfo;

    /**
     * Remembered so that refresh reruns the same filter.
     */
    private String condition;

    /**
     * The callbacks read this field when they run, not when their request was sent.
     */
    private boolean forceRefresh = false;

    public interface TMOrderListPresenterView extends TMOrderPresenterView {
        void buildBody(List<OrderCell> orderCells, boolean forceRefresh);
    }

    @Override
    protected void refresh() {
        // A null eventId keeps the current tab, and true drops the page number so the list starts
        // over.
        loadOrders(null, condition, true);
    }

    public void loadOrders(final String eventId, final String condition, boolean forceRefresh) {
        // The tab is looked up only when an id is given and none is chosen yet or the id differs from the current one.
        // Tabs match on their code, and the first match wins.
        if (eventId != null && (eventInfo == null || !eventId.equals(eventInfo.eventId))) {
            List<BasicInfo> tabs = orderManager.getOrderTabs();
            if (tabs != null && tabs.size() > 0) {
                for (BasicInfo basicInfo : tabs) {
                    if (eventId.equals(basicInfo.code)) {
                        eventInfo = basicInfo;
                        break;
                    }
                }
            }
        }
        this.forceRefresh = forceRefresh;
        this.condition = condition;
        // When no tab ever matched, eventInfo stays null: the page name is not set, but the query
        // still runs with null.
        if (eventInfo != null) {
            view.setPageName(eventInfo.text);
            UserTrack.logInfo("trademanager", TAG,
                    String.format("eventId=%s, eventText=%s, condition=%s", eventInfo.eventId, eventInfo.text,
                            condition));
        }
        // An empty or null condition picks the query overload that has no condition argument.
        if (!TextUtils.isEmpty(condition)) {
            orderManager.queryOrderList(view.getContext(), eventInfo, buildNextPageCondition(forceRefresh), condition,
                    new ListCallback());
        } else {
            orderManager.queryOrderList(view.getContext(), eventInfo, buildNextPageCondition(forceRefresh),
                    new ListCallback());
        }
    }

    /**
     * For example, if forceRefresh is false and getNextPage() returns 3, this gives "3"; a forced
     * refresh or no loaded page gives null.
     */
    private String buildNextPageCondition(boolean forceRefresh) {
        return !forceRefresh && pageComponent != null ? String.valueOf(pageComponent.getNextPage()) : null;
    }

    public long getCurrentPage() {
        // Reports page 1 before any page has loaded.
        return pageComponent != null ? pageComponent.getCurrentPage() : 1L;
    }

    public boolean hasNextPage() {
        // False until a successful response has stored a page.
        return pageComponent != null && pageComponent.hasNextPage();
    }

    public void bindView(TMOrderListPresenterView view) {
        setView(view);
    }

    class ListCallback extends ForwardingCallback {

        @Override
        public void onMtopStart() {
            TMOrderListPresenter.this.view.showLoading(forceRefresh);
        }

        @Override
        public void onMtopEnd() {
            // The dialog is dismissed only while a view and its host activity still exist.
            if (TMOrderListPresenter.this.view != null && TMOrderListPresenter.this.view.getHostActivity() != null) {
                TMOrderListPresenter.this.getDialogHelper().dismissDialog();
            }
        }

        @Override
        public void onMtopSuccess(BasicInfo basicInfo, MtopResponse mtopResponse, List<OrderCell> orderCells,
                PageComponent pageComponent) {
            if (TMOrderListPresenter.this.view.getHostActivity() != null) {
                // Stored before the view is updated, so getCurrentPage and hasNextPage already
                // reflect this page when buildBody runs.
                TMOrderListPresenter.this.pageComponent = pageComponent;
                TMOrderListPresenter.this.view.hideLoading(pageComponent.isFirstPage());

                // A banner is considered only on the first page and only when it has at least one
                // order.
                if (orderCells != null && orderCells.size() > 0 && pageComponent.isFirstPage()) {
                    JSONObject data = JSON.parseObject(new String(mtopResponse.getBytedata()));
                    BannerCell fastPaySetCell = BannerCellFactory.create(data);
                    // The factory may return null, in which case no banner is added.
                    if (fastPaySetCell != null) {
                        OrderCell firstOrderCell = orderCells.get(0);
                        // Attached to the first order cell, passing 0 as the index.
                        firstOrderCell.addBanner(fastPaySetCell, 0);
                    }
                }
                ((TMOrderListPresenterView) TMOrderListPresenter.this.view).buildBody(orderCells, forceRefresh);
            }
        }

        @Override
        public void onMtopError(BasicInfo basicInfo, MtopResponse mtopResponse) {
            // Unlike the detail screen, an error keeps the list screen open with whatever it
            // already showed.
            TMOrderListPresenter.this.view.hideLoading(forceRefresh);
            TMOrderListPresenter.this.getDialogHelper().showMessage(mtopResponse.getRetMsg());

            UserTrack.logError("trademanager", TAG, mtopResponse + "");
        }

        @Override
        public void onMtopSystemError(BasicInfo basicInfo, MtopResponse mtopResponse) {
            // System errors follow the same path as business errors.
            onMtopError(basicInfo, mtopResponse);
        }
    }

}
