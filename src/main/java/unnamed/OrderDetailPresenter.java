/*
 * Presenter for a single order's detail page. loadOrder stores the order id and archive flag, logs
 * the entry and asks OrderFacade for the detail; refresh repeats that request with the stored
 * values. DetailCallback shows and hides loading around the request, times the first load, sets
 * the page name from the first cell and builds the UI, or closes the page on failure. A view must
 * be attached through attachDetailView before loadOrder, since the request uses the view's
 * context.
 */
package unnamed;

import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderDetailPresenter extends OrderPresenter {

    public static final String TAG = OrderDetailPresenter.class.getSimpleName();
    private boolean archive;
    public String orderId;


    public void attachDetailView(DetailView view) {
        attachView((PresenterView) view);
    }

    @Override
    public void refresh() {
        // firstLoad is false here, so refreshes are not timed.
        loadOrder(orderId, archive, false);
    }

    public void loadOrder(String orderId, boolean archive, boolean firstLoad) {
        this.orderId = orderId;
        this.archive = archive;
        String detailLog = String.format("Enter OrderDetail: [orderId=%s, archive=%s]", orderId,
                archive);
        AnalyticsTracker.logInfo("trademanager", TAG,
                detailLog);
        eventManager.queryOrderDetailSimple(view.getContext(), orderId, archive, new DetailCallback(firstLoad));

    }


    @Override
    protected boolean isCancelCode(String code) {
        return super.isCancelCode(code);
    }

    @Override
    protected boolean isCancelRemoveCode(String code) {
        return super.isCancelRemoveCode(code);
    }


    //取消或删除订单等操作时,直接订单页面
    @Override
    protected boolean isFinishCode(String code) {
        // Unlike the base class, these codes close the detail page. handleDoOpResponse checks this
        // before isCancelCode, so these codes finish the page instead of refreshing it.
        return "delOrder".equals(code) || "cancelOrder".equals(code) || "cancelApply".equals(code);
    }

    class DetailCallback extends ModelDelegate {

        private boolean firstLoad;

        public DetailCallback(boolean firstLoad) {
            this.firstLoad = firstLoad;
            // The first request timer starts when the callback is built, just as the request is
            // issued.
            if (firstLoad) {
                OrderMonitor.detailLoadTimeMetric.startTimer(
                        "detailFirstRequestTime");
            }
        }

        @Override
        public void onStart() {
            view.showLoading(false);
        }

        @Override
        public void onFinish() {
            OrderDetailPresenter.this.view.hideLoading(false);
        }

        @Override
        public void onMtopSuccessWithCells(BasicInfo basicInfo, MtopResponse mtopResponse, List<MainCell> cells, PageComponent pageComponent) {

            // A null host activity means the page is gone, so the result is dropped.
            if (OrderDetailPresenter.this.view.getHostActivity() != null) {
                if (firstLoad) {
                    OrderMonitor.detailLoadTimeMetric.stopTimer(
                            "detailFirstRequestTime").startTimer(
                            "detailFirstRenderTime");

                }
                // The page name comes from the first cell only; an empty list leaves it unchanged.
                if (cells != null && cells.size() > 0) {
                    MainCell firstCell = cells.get(0);
                    StorageComponent storageComponent = firstCell.getStorageComponent();
                    view.setPageName(storageComponent.getPageName());
                }
                ((DetailView) view).buildUI(cells);
                if (firstLoad) {
                    OrderMonitor.detailLoadTimeMetric.stopTimer(
                            "detailFirstRenderTime");
                    // The overall page load timer is stopped together with the render timer once
                    // the UI has been built.
                    OrderMonitor.detailLoadTimeMetric.stopTimer(
                            "detailPageLoadTime");
                }
            }

        }

        /**
         * On this path the call shows the response message, reports failure "-63" with the order
         * id, closes the page and logs the response.
         */
        @Override
        public void onMtopSuccess(BasicInfo eventInfo, MtopResponse response) {
            getToaster().showToast(response.getRetMsg());
            OrderMonitor.reportFailure("-63", "订单详情不显示", response.getRetMsg(), orderId);
            OrderDetailPresenter.this.view.finishActivity();
            AnalyticsTracker.logError("trademanager", TAG, "" + response);
        }

        @Override
        public void onMtopError(BasicInfo eventInfo, MtopResponse response) {
            // Errors take the same path, so a failed detail request also closes the page.
            onMtopSuccess(eventInfo, response);
        }


    }

    /**
     * Adds buildUI to the base view contract; the success callback casts the view to this type.
     */
    public static interface DetailView extends PresenterView {
        public void buildUI(List<MainCell> cellList);
    }
}
