/*
 * Loads paged order lists for one tab and passes the resulting cells to the list view. loadOrders
 * resolves the tab, records firstPage and condition, and requests either a filtered or a plain
 * page. refresh reloads the first page with the last condition. ListCallback records first-load
 * timing, stores the returned PageComponent that drives nextPageParam, getCurrentPage and
 * hasNextPage, and puts a banner cell at the top of the first page.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderListPresenter extends OrderPresenter {
    public static final String TAG = OrderListPresenter.class.getSimpleName();
    public PageComponent pageComponent;
    public boolean firstPage = false;
    private BasicInfo tabInfo;
    private String condition;

    @Override
    public void refresh() {
        loadOrders(null, condition, true, false);
    }

    public void loadOrders(String code, String condition, boolean firstPage, boolean isFirstLoad) {
        // The tab is looked up again when none is cached or the cached eventId differs from code.
        // A null code matches no tab.
        if (tabInfo == null || !tabInfo.eventId.equals(code)) {
            List<BasicInfo> tabInfos = eventManager.getTabs();
            if (tabInfos != null && tabInfos.size() > 0) {
                for (BasicInfo info : tabInfos) {
                    // When no tab matches, tabInfo keeps its previous value; refresh passes a null
                    // code, so it reuses the last resolved tab.
                    if (code != null && code.equals(info.code)) {
                        tabInfo = info;
                        break;
                    }
                }
            }
        }

        // These fields are shared with ListCallback and later refreshes, so the most recent call's
        // values are the ones used.
        this.firstPage = firstPage;
        this.condition = condition;

        if (tabInfo != null) {
            view.setPageName(tabInfo.text);
            String message = String.format("eventId=%s, eventText=%s, condition=%s",
                    tabInfo.eventId, tabInfo.text, condition);
            AnalyticsTracker.logInfo("trademanager", TAG, message);
        }
        // A non-empty condition selects the filtered request; null or "" sends a plain page
        // request.
        if (!TextUtils.isEmpty(condition)) {
            eventManager.requestPageWithCondition(view.getContext(), tabInfo, nextPageParam(firstPage), condition, new ListCallback(isFirstLoad));
        } else {
            eventManager.requestPage(view.getContext(), tabInfo, nextPageParam(firstPage), new ListCallback(isFirstLoad));
        }
    }

    /*
    下一页页码，刷新第一页时为null
    */
    private String nextPageParam(boolean firstPage) {
        String page = null;
        // It also stays null before any response has set pageComponent; otherwise a next page of 3
        // becomes "3".
        if (!firstPage && pageComponent != null) {
            page = String.valueOf(pageComponent.getNextPage());
        }

        return page;
    }

    public long getCurrentPage() {
        if (pageComponent != null) {
            return pageComponent.getCurrentPage();
        }
        // Before the first response this reports page 1.
        return 1;
    }

    public boolean hasNextPage() {
        // False until a response has supplied a page component.
        return pageComponent != null && pageComponent.hasNextPage();
    }

    /**
     * The list callback casts view to OrderListView when building the body, so the view must be
     * attached through this overload.
     */
    public void attachView(OrderListView view) {
        this.attachView((PresenterView) view);
    }

    public interface OrderListView extends PresenterView {
        void buildBody(List<MainCell> news, boolean isFirstPage);
    }

    class ListCallback extends ModelDelegate {
        private boolean firstLoad;
        public ListCallback(boolean isFirstLoad) {
            this.firstLoad = isFirstLoad;
            // Only the first load starts listFirstRequestTime; on success it is closed and
            // listFirstRenderTime begins.
            if (isFirstLoad) {
                OrderMonitor.listLoadTimeMetric.begin("listFirstRequestTime");
            }
        }

        @Override
        public void onStart() {
            // Reads the shared firstPage field when the request starts.
            view.showLoading(firstPage);
        }

        @Override
        public void onFinish() {
            if (view != null && view.getHostActivity() != null) {
                // The progress dialog is dismissed only while a host activity exists.
                getToaster().dismissProgress();
            }
        }

        @Override
        public void onMtopSuccessWithCells(BasicInfo info, MtopResponse response, List<MainCell> cellModels,
                                     PageComponent component) {
            // When the host activity is gone, the response is dropped and pageComponent is left
            // unchanged.
            if (view.getHostActivity() != null) {
                if (firstLoad) {
                    OrderMonitor.listLoadTimeMetric.end("listFirstRequestTime").begin("listFirstRenderTime");
                }
                pageComponent = component;
                // Loading is hidden using the response's own first-page flag, while buildBody
                // below receives the firstPage field.
                view.hideLoading(component.isFirstPage());

                if (cellModels != null && cellModels.size() > 0 && component.isFirstPage()) {
                    // The raw response bytes are parsed again with the platform default charset to
                    // find the banner, which becomes the first child of the first main cell.
                    JSONObject jsonData = JSON.parseObject(new String(response.bytedata));
                    CellModel bannerCell = OrderDataParser.parseGalleryCell(jsonData);
                    if (bannerCell != null) {
                        MainCell mainCell = cellModels.get(0);
                        mainCell.addChildAt(bannerCell, 0);
                    }
                }

                ((OrderListView) view).buildBody(cellModels, firstPage);

                if (firstLoad) {
                    OrderMonitor.listLoadTimeMetric.end("listFirstRenderTime");
                    // The first render also closes the overall listPageLoadTime span.
                    OrderMonitor.listLoadTimeMetric.end("listPageLoadTime");
                }
            }
        }

        @Override
        public void onMtopSuccess(BasicInfo basicInfo, MtopResponse response) {
            // A success without cells is handled as a failure: loading is hidden, retMsg is
            // toasted, code "-66" is reported and the response is logged.
            view.hideLoading(firstPage);

            getToaster().showToast(response.getRetMsg());
            OrderMonitor.reportFailure("-66", "订单列表不显示",
                    response.getRetMsg(), null);
            AnalyticsTracker.logError("trademanager", TAG, response + "");
        }

        @Override
        public void onMtopError(BasicInfo basicInfo, MtopResponse response) {
            // Errors take the same path as a success without cells.
            onMtopSuccess(basicInfo, response);
        }
    }
}
