/*
 * Drives a paged refund list screen: init wires a pull-to-refresh list, its empty view and
 * adapter, then schedules the first request. Each load runs a RefundListTask that queries the
 * refund service off the main thread and then, on the main thread, either replaces the rows (when
 * mCurrentPage is null) or appends them, and records the returned page meta. mCurrentPage is the
 * shared state that tells a fresh load from a next-page load: pull-to-refresh clears it and
 * load-more reads it. Operations on a row come back through updateUiAfterOperate, which finds the
 * row by refund id and removes or replaces it.
 */
package com.tmall.wireless.refund.ui;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.refund.model.ApiOperateData;
import com.tmall.wireless.refund.model.PageMeta;
import com.tmall.wireless.refund.model.RefundOrderData;
import com.tmall.wireless.refund.model.ViewModules;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.List;

import unnamed.LoadingDialog;
import unnamed.MtopRequest;
import unnamed.MtopResponse;
import unnamed.NamedRunnable;
import unnamed.R;
import unnamed.RefundListAdapter;
import unnamed.RefundOperator;
import unnamed.ShoppingNavigator;
import unnamed.TaskScheduler;
import unnamed.ToastCompat;

public class TMRefundListModel extends TMModel implements PullToRefreshBase.OnRefreshListener, TMListView.OnLoadMoreListener,
        RefundListAdapter.OperateListener {

    public static final int EVENT_ACTION_REFRESH = 1;

    private static final long serialVersionUID = -2780413755212004318L;

    public static final int BINDER_ID_CATEGORY = TMRefundListModel.class.getSimpleName().hashCode();

    private static final String DATA_LOGIC_NAME = TMRefundListModel.class.getSimpleName();


    private TMPullToRefreshListView mRefundListView;

    private RefundListAdapter mRefundListAdapter;

    private PageMeta mCurrentPage = null;

    private LoadingDialog mLoadingView;

    /**
     * One inner list per row; rows are matched to each other by their ItemDescView module.
     */
    public List<List<ViewModules>> mViewModules;

    public TMRefundListModel(TMActivity activity) {
        super(activity);
    }

    public void init() {
        mRefundListView = (TMPullToRefreshListView) activity.findViewById(R.id.order_refund_list_view);

        // Only pulling from the top triggers a refresh; further pages come from the list's
        // load-more callback instead.
        mRefundListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefundListView.setDisableScrollingWhileRefreshing(false);

        mRefundListView.setPullLabel(activity.getString(R.string.tm_str_pull_to_refresh));
        mRefundListView.setReleaseLabel(activity.getString(R.string.tm_str_release_to_refresh));
        mRefundListView.setRefreshingLabel(activity.getString(R.string.tm_str_loading));

        mRefundListView.setOnRefreshListener(this);

        mRefundListView.getRefreshableView().setEmptyView(setUpEmptyView());
        mRefundListView.getRefreshableView().init(activity, this);

        mRefundListAdapter = new RefundListAdapter(activity, this);
        mRefundListView.setAdapter(mRefundListAdapter);

        // Kept hidden until the first response arrives; applyResponse makes it visible whether the
        // request succeeds or fails.
        mRefundListView.setVisibility(View.INVISIBLE);
        TaskScheduler.schedule(new NamedRunnable("GetRefundlistTask") {
            public void run() {
                // Page numbers are passed as strings because they become request parameters; the
                // first load always asks for page 1.
                new RefundListTask().execute(String.valueOf(1));
            }
        }, 100L);
    }

    private View setUpEmptyView() {
        View emptyCartView = activity.getLayoutInflater().inflate(R.layout.tm_view_empty_view, null);
        TMIconFontTextView iconTextView = (TMIconFontTextView) emptyCartView.findViewById(R.id.tm_empty_view_icon_textview);
        iconTextView.setText(Html.fromHtml(activity.getResources().getString(R.string.iconfont_refund_orders)));
        TextView description = (TextView) emptyCartView.findViewById(R.id.tm_empty_view_description);
        description.setText(R.string.tm_orderlist_refund_no_orders);

        Button shoppingBtn = (Button) emptyCartView.findViewById(R.id.tm_empty_view_btn_action);
        shoppingBtn.setText(R.string.tm_orderlist_str_go_shopping);
        shoppingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingNavigator.goShopping(activity);
            }
        });
        return emptyCartView;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Clearing the page makes the coming response replace the rows instead of appending them.
        mCurrentPage = null;
        new RefundListTask().execute(String.valueOf(1));
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one received, e.g. page 3 after page 2, or page 1 if no
        // page meta has arrived yet.
        new RefundListTask().execute(String.valueOf(mCurrentPage != null ? mCurrentPage.mPage + 1L : 1L));
    }

    public void updateUiAfterOperate(String operateName, List<ViewModules> viewModules) {

        // A null result or the "none" operation leaves the list unchanged.
        if (viewModules == null || "none".equalsIgnoreCase(operateName)) {
            return;
        }
        int position = viewModuleClickPosition(viewModules);
        // A position of -1 means no row has the same refund id, and nothing is redrawn.
        if (position >= 0 && position < mViewModules.size()) {
            if ("delete".equalsIgnoreCase(operateName)) {
                mViewModules.remove(position);
            } else if ("update".equalsIgnoreCase(operateName)) {
                mViewModules.remove(position);
                mViewModules.add(position, viewModules);
            }
            // Reached for any operation name but "none"; names other than delete and update change
            // no rows yet still push them to the adapter again.
            mRefundListAdapter.setData(mViewModules);
        }
    }

    /**
     * Returns the index of the row whose ItemDescView module has the same refund id as the given
     * row, or -1; rows without that module are skipped.
     */
    private int viewModuleClickPosition(List<ViewModules> vmcontainer) {
        int position = -1;
        ViewModules vmclick;
        ViewModules vmcompare;
        for (List<ViewModules> vml : mViewModules) {
            // Incremented before any skip so the counter always matches the current row's index.
            position++;
            vmclick = getItemDescViewModule(vml);
            vmcompare = getItemDescViewModule(vmcontainer);
            if (vmclick == null || vmcompare == null) {
                continue;
            }
            try {
                if (vmclick.mItemClick.mParam.mRefundId.equals(vmcompare.mItemClick.mParam.mRefundId)) {
                    return position;
                }
            } catch (Exception ne) {
                // incomplete module data counts as no match
            }
        }

        return -1;
    }

    /**
     * Scans the whole list, so the last module named ItemDescView, compared ignoring case, is
     * returned; null if there is none.
     */
    private ViewModules getItemDescViewModule(List<ViewModules> vmlist) {
        ViewModules viewModule = null;
        for (ViewModules vm : vmlist) {
            if ("ItemDescView".equalsIgnoreCase(vm.mModuleName)) {
                viewModule = vm;
            }
        }
        return viewModule;
    }

    @Override
    public void onRefundApiOperate(Object data) {
        // Any argument that is not ApiOperateData throws a ClassCastException here.
        ApiOperateData apiOperateData = (ApiOperateData) data;
        RefundOperator.operate(this, apiOperateData);
    }


    class RefundListTask extends AsyncTask<String, Void, MtopResponse<RefundOrderData>> {

        @Override
        protected MtopResponse<RefundOrderData> doInBackground(String... params) {
            return requestRefundList(params);
        }

        @Override
        protected void onPostExecute(MtopResponse<RefundOrderData> refundlistResponse) {
            applyResponse(refundlistResponse);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is created and shown only on a fresh load while no dialog exists
            // yet; because mLoadingView is never cleared, this happens once per model, and
            // cancelling it closes the activity.
            if (mCurrentPage == null && mLoadingView == null) {
                mLoadingView = new LoadingDialog(activity);
                mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        activity.finish();
                    }
                });
                mLoadingView.show();
            }
        }

        protected MtopResponse<RefundOrderData> requestRefundList(String... params) {
            MtopRequest<RefundOrderData> request = new MtopRequest<RefundOrderData>(RefundOrderData.class, "mtop.taobao.rs.query");
            request.addSysParam("v", "1.0");
            // params[0] is the page number; an optional params[1] is sent as extra.
            if (params != null && params.length > 0) {
                request.addParam("page", params[0]);
            }
            if (params != null && params.length > 1) {
                request.addParam("extra", params[1]);
            }
            return (MtopResponse<RefundOrderData>) request.sendRequest();
        }

        protected void applyResponse(MtopResponse<RefundOrderData> refundlistResponse) {
            // Runs on the main thread after doInBackground; the activity check skips all UI work
            // once the screen is destroyed.
            super.onPostExecute(refundlistResponse);
            if (activity != null && !activity.isDestroy()) {
                mRefundListView.i();
                mRefundListView.setVisibility(View.VISIBLE);
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismiss();
                }

                if (refundlistResponse != null && refundlistResponse.isSuccess() && refundlistResponse.getData() != null) {
                    // set adapter(list)
                    if (mCurrentPage == null) {
                        mViewModules = refundlistResponse.getData().mViewModules;
                        mRefundListAdapter.setData(mViewModules);
                    } else {
                        if (refundlistResponse.getData().mViewModules != null) {
                            mViewModules.addAll(refundlistResponse.getData().mViewModules);
                            mRefundListAdapter.setData(mViewModules);
                        }
                    }
                    mCurrentPage = refundlistResponse.getData().mPageMeta;
                    // The end is reached once page times page size covers the total, e.g. page 3
                    // of size 10 against a total of 25 gives 30 >= 25; missing page meta counts as
                    // having more.
                    if (mCurrentPage != null && mCurrentPage.mPage * mCurrentPage.mPagesize >= mCurrentPage.mTotal) {
                        mRefundListView.getRefreshableView().setNoMoreData();
                    } else {
                        mRefundListView.getRefreshableView().setHasMore();
                    }
                } else {
                    // Falls back to the bundled failure text when the response is null or carries
                    // no error message.
                    String msg_text = activity.getString(R.string.refund_list_request_failed);
                    if (refundlistResponse != null && !TextUtils.isEmpty(refundlistResponse.getErrorMsg())) {
                        msg_text = refundlistResponse.getErrorMsg();
                    }
                    ToastCompat.makeText(activity, msg_text, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the page state, list view, rows and adapter; applyResponse checks the activity's
        // destroyed state before using them.
        mCurrentPage = null;
        mRefundListView = null;
        mViewModules = null;
        mRefundListAdapter = null;
    }
}
