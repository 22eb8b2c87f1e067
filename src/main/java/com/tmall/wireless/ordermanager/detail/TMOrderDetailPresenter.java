/*
 * Loads the detail of a single order and hands the resulting cells to a bound view. The view must
 * be bound with bindView before loadOrder, because the query reads the view's context. loadOrder
 * stores the order id and archive flag so that refresh can repeat the same query. DetailCallback
 * then shows and hides the loading state, sets the page name, and builds the UI on success. On any
 * error it shows the server message and closes the screen.
 */
package com.tmall.wireless.ordermanager.detail;

import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;
import com.tmall.wireless.ordermanager.common.TMOrderPresenter;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.OrderCell;
import unnamed.UserTrack;

public class TMOrderDetailPresenter extends TMOrderPresenter {

    private static final String TAG = TMOrderDetailPresenter.class.getSimpleName();

    private String orderId;
    /**
     * Passed through to the detail query unchanged; together with orderId it is all that refresh
     * replays.
     */
    private boolean archive;

    public interface TMOrderDetailPresenterView extends TMOrderPresenterView {
        void buildUI(List<OrderCell> orderCells);
    }

    @Override
    protected void refresh() {
        // Reuses the last loadOrder arguments; before any loadOrder call these are null and false.
        loadOrder(orderId, archive);
    }

    public void bindView(TMOrderDetailPresenterView view) {
        setView(view);
    }

    public void loadOrder(String orderId, boolean archive) {
        this.orderId = orderId;
        this.archive = archive;

        String log = String.format("Enter OrderDetail: [orderId=%s, archive=%s]", orderId, archive);
        UserTrack.logInfo("trademanager", TAG, log);
        orderManager.queryOrderDetail(view.getContext(), orderId, archive, new DetailCallback());
    }

    @Override
    protected boolean shouldRefreshOnCode(final String code) {
        // Keeps the parent's rule unchanged.
        return super.shouldRefreshOnCode(code);
    }

    @Override
    protected boolean shouldSetResultOnCode(final String code) {
        return super.shouldSetResultOnCode(code);
    }

    @Override
    protected boolean shouldFinishOnCode(final String code) {
        // Only these three exact, case-sensitive codes close the detail screen; a null code
        // returns false.
        return "delOrder".equals(code) || "cancelOrder".equals(code) || "cancelApply".equals(code);
    }

    class DetailCallback extends ForwardingCallback {

        private DetailCallback() {
            super();
        }

        @Override
        public void onMtopStart() {
            // Start and end both pass false, while the list presenter passes its force-refresh
            // flag here.
            TMOrderDetailPresenter.this.view.showLoading(false);
        }

        @Override
        public void onMtopEnd() {
            TMOrderDetailPresenter.this.view.hideLoading(false);
        }

        @Override
        public void onMtopSuccess(BasicInfo basicInfo, MtopResponse mtopResponse, List<OrderCell> orderCells,
                PageComponent pageComponent) {
            // If the host activity is gone the result is dropped and the view is not touched.
            if (TMOrderDetailPresenter.this.view.getHostActivity() != null) {
                // The page name comes from the first cell's storage component only; a null or
                // empty list leaves the name as it was, but buildUI is still called with that
                // list.
                if (orderCells != null && orderCells.size() > 0) {
                    OrderCell firstOrderCell = orderCells.get(0);
                    StorageComponent storage = firstOrderCell.getStorageComponent();
                    TMOrderDetailPresenter.this.view.setPageName(storage.getPageName());
                }
                ((TMOrderDetailPresenterView) TMOrderDetailPresenter.this.view).buildUI(orderCells);
            }
        }

        @Override
        public void onMtopError(BasicInfo basicInfo, MtopResponse mtopResponse) {
            // Unlike the list screen, an error ends the detail screen after the message, so it
            // never stays open without data.
            TMOrderDetailPresenter.this.getDialogHelper().showMessage(mtopResponse.getRetMsg());
            TMOrderDetailPresenter.this.view.finishActivity();
            UserTrack.logError("trademanager", TAG, mtopResponse + "");
        }

        @Override
        public void onMtopSystemError(BasicInfo basicInfo, MtopResponse mtopResponse) {
            // System errors take the same message, close and log path.
            onMtopError(basicInfo, mtopResponse);
        }

    }

}
