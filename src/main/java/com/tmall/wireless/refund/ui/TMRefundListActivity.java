/*
 * Shows a paged refund list with pull-to-refresh and auto load-more, an optional banner row on
 * top, and runs the actions behind each row's buttons. init starts the list request and the banner
 * request together, and they may answer in either order; isRefundListReqRet and mBannerViewModules
 * let whichever answers second put the banner at row 0. mViewModules is the nested row list that
 * the adapter also holds, so every change to it is followed by setViewModuleses to rebuild the
 * adapter's flat item list. Row actions arrive through onRefundApiOperate and can send a follow-up
 * MTOP call whose reply may navigate, delete a row or replace a row.
 */
package com.tmall.wireless.refund.ui;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.ordermanager.detail.TMOrderDetailActivity;
import com.tmall.wireless.refund.model.ApiOperateData;
import com.tmall.wireless.refund.model.PageMeta;
import com.tmall.wireless.refund.model.RefundData;
import com.tmall.wireless.refund.model.RefundOperateData;
import com.tmall.wireless.refund.model.RefundOrderData;
import com.tmall.wireless.refund.model.ViewModules;
import com.tmall.wireless.refund.network.MtopQueryBannerInfoRequest;
import com.tmall.wireless.refund.network.MtopTaobaoRsQueryRequest;
import com.tmall.wireless.refund.view.TMRefundViewFactory;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.trade.network.ListenerWrapper;
import com.tmall.wireless.trade.network.TradeListener;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AnalyticsTracker;
import unnamed.CartParams;
import unnamed.DialogUtils;
import unnamed.JumpUtils;
import unnamed.LoadingDialog3;
import unnamed.Navigator2;
import unnamed.R;
import unnamed.RequestManager;
import unnamed.TradeTrackers;

public class TMRefundListActivity extends TradeActivity implements
        TMListView.ILoadMoreAction,
        PullToRefreshBase.OnRefreshListener,
        TMRefundListAdapter.RefundApiOperateListener {
    public static final String TAG = TMRefundListActivity.class.getSimpleName();

    public TMPullToRefreshListView mRefundListView;
    public TMRefundListAdapter mRefundListAdapter;

    /**
     * Page metadata of the last successful list reply. Null means no page is loaded yet, which
     * makes the next reply replace all rows instead of appending and lets onPrerequest show the
     * blocking loading dialog.
     */
    public PageMeta mCurrentPage = null;

    /**
     * Sends the list, banner and row-action requests, so onDestroy can cancel them in one call.
     */
    public RequestManager mRequestGroup = new RequestManager();
    /**
     * Created on the first first-page request and never set back to null, so later requests do not
     * show it again.
     */
    public LoadingDialog3 mLoadingView;
    /**
     * Rows of the list, each row a list of modules. Row 0 holds mBannerViewModules while a banner
     * is shown.
     */
    public List<List<ViewModules>> mViewModules;
    /**
     * True only after a list reply has been handled successfully; the banner listener reads it to
     * decide whether it must insert the banner row itself.
     */
    public boolean isRefundListReqRet;
    /**
     * Holds at most one banner module. This list object itself is inserted as row 0, so it is
     * cleared and refilled rather than replaced.
     */
    public List<ViewModules> mBannerViewModules = new ArrayList<ViewModules>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_refund_activity_list);

        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setTitle(R.string.title_activity_tmrefund_list);
        }

        init();
    }

    public void init() {

        mRefundListView = (TMPullToRefreshListView) findViewById(R.id.order_refund_list_view);
        // Only pull-down refresh is enabled here; further pages come from the inner list's auto
        // load-more registered below.
        mRefundListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefundListView.setDisableScrollingWhileRefreshing(false);

        mRefundListView.setPullLabel(getString(R.string.tm_trade_str_pull_to_refresh));
        mRefundListView.setReleaseLabel(getString(R.string.tm_trade_str_release_to_refresh));
        mRefundListView.setRefreshingLabel(getString(R.string.tm_trade_str_loading));

        mRefundListView.setOnRefreshListener(this);
        mRefundListView.getRefreshableView().setEmptyView(setUpEmptyView());
        // Makes the inner list call onLoadMore on this activity.
        mRefundListView.getRefreshableView().enableAutoLoadMore(this, this);

        /**Adapter设置**/
        mRefundListAdapter = new TMRefundListAdapter(this, this);
        mRefundListView.setAdapter(mRefundListAdapter);

        // Stays hidden until the first list reply arrives; onPreHandleResult makes it visible.
        mRefundListView.setVisibility(View.INVISIBLE);

        // The list and banner requests run side by side, and either may answer first.
        getRefundList(1);

        //查询banner信息
        queryBannerInfo();
    }

    private View setUpEmptyView() {
        View emptyView = this.getLayoutInflater().inflate(R.layout.tm_view_empty_view, null);
        TMIconFontTextView tmIconFontTextView = (TMIconFontTextView) emptyView
                .findViewById(R.id.tm_empty_view_icon_textview);
        tmIconFontTextView.setText(Html.fromHtml(getResources().getString(R.string.iconfont_refund_orders)));
        TextView description = (TextView) emptyView
                .findViewById(R.id.tm_empty_view_description);
        description.setText(R.string.tm_orderlist_refund_no_orders);
        Button shopping = (Button) emptyView
                .findViewById(R.id.tm_empty_view_btn_action);
        shopping.setText(R.string.tm_orderlist_str_go_shopping);
        shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.openHome(TMRefundListActivity.this);
            }
        });
        return emptyView;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last loaded one, so mPage 2 gives page 3. With nothing
        // loaded yet it starts again at page 1.
        getRefundList(mCurrentPage != null ? mCurrentPage.mPage + 1 : 1);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Clearing the page marks the next reply as a first page, so onSuccess replaces all rows
        // and puts the banner back.
        mCurrentPage = null;
        getRefundList(1);
    }

    @Override
    public void onRefundApiOperate(Object data) {
        // The adapter passes the row action as Object; here it is cast to ApiOperateData.
        executeApiOperate((ApiOperateData) data);
    }

    private void getRefundList(long page) {
        // Reset so that a banner reply arriving before this list reply leaves the banner insertion
        // to onSuccess.
        isRefundListReqRet = false;

        MtopTaobaoRsQueryRequest request = new MtopTaobaoRsQueryRequest();
        request.API_NAME = "mtop.taobao.rs.query";
        request.page = page;

        mRequestGroup.send(request, new GetRefundListListener(request), null);
    }

    class GetRefundListListener extends TradeListener {

        /**
         * Kept so that cancelling the loading dialog can cancel this request.
         */
        public IMTOPDataObject request;

        public GetRefundListListener(IMTOPDataObject request) {
            this.request = request;
        }

        @Override
        public void onPrerequest(int what) {
            // Only a first-page load shows the dialog, and only when no dialog has been created
            // yet.
            if (mCurrentPage == null && mLoadingView == null) {
                mLoadingView = new LoadingDialog3(TMRefundListActivity.this);
                mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog aborts the list request and closes the screen.
                        mRequestGroup.cancel(request);
                        TMRefundListActivity.this.finish();
                    }
                });
                mLoadingView.show();
            }
        }

        @Override
        public boolean onPreHandleResult(int what, MtopResponse mtopResponse, Object response) {
            // Ends the refresh animation, reveals the list and closes the first-load dialog if it
            // is open.
            mRefundListView.onRefreshComplete();
            mRefundListView.setVisibility(View.VISIBLE);
            if (mLoadingView != null && mLoadingView.isShowing()) {
                mLoadingView.dismiss();
            }
            return false;
        }

        @Override
        public void onSuccess(int what, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // Parses the raw reply bytes into RefundData instead of using baseOutDo.
            RefundData resultData = JSON.parseObject(mtopResponse.bytedata, RefundData.class);

            if (resultData != null && resultData.data != null) {
                RefundOrderData data = resultData.data;

                // First page: all rows are replaced, and if the banner reply already arrived the
                // banner goes back in as row 0.
                if (mCurrentPage == null) {
                    mViewModules = data.mViewModules;
                    if (mBannerViewModules.size() > 0) {
                        if (mViewModules == null) {
                            mViewModules = new ArrayList<List<ViewModules>>();
                        }
                        mViewModules.add(0, mBannerViewModules);
                    }
                    mRefundListAdapter.setViewModuleses(mViewModules);
                } else {
                    // Later pages are appended after the existing rows. A page without rows leaves
                    // the list unchanged.
                    if (data.mViewModules != null) {
                        mViewModules.addAll(data.mViewModules);
                        mRefundListAdapter.setViewModuleses(mViewModules);
                    }
                }
                // Stored even when the page had no rows, so the next onLoadMore asks for the page
                // after it.
                mCurrentPage = data.mPageMeta;
            }

            isRefundListReqRet = true;

            // Loading more stops once page times page size reaches the total. For example, page 2
            // of size 10 with total 20 gives 20 >= 20 and stops, while a total of 25 allows one
            // more page. Without page metadata, load-more stays enabled.
            if (mCurrentPage != null && mCurrentPage.mPage * mCurrentPage.mPagesize >= mCurrentPage.mTotal) {
                mRefundListView.getRefreshableView().loadMoreOnFinish();
            } else {
                mRefundListView.getRefreshableView().loadMoreOnSuccessWithMore();
            }
        }

        @Override
        public void onError(int what, MtopResponse response, Object reserved) {
            // isRefundListReqRet stays false here, so a banner reply that arrives later waits for
            // the next successful list reply.
            TMToast.makeText(TMRefundListActivity.this, response.getRetMsg(),
                    1).show();
            AnalyticsTracker.e("trademanager",
                    TMRefundListActivity.TAG, response.toString());
        }
    }

    public void executeApiOperate(ApiOperateData data) {
        if (data != null) {
            // Both code checks run in addition to the type switch below, not instead of it.
            if ("moneyGo".equalsIgnoreCase(data.mCode)) {
                TradeTrackers.tradeManagerLogger.logEvent("refund_pay");
            }
            if ("btnCloseBanner".equalsIgnoreCase(data.mCode)) {
                // Relies on the banner being row 0 whenever its close action can be triggered.
                mBannerViewModules.clear();
                mViewModules.remove(0);
                mRefundListAdapter.setViewModuleses(mViewModules);
            }

            // Type 0 sends data.mApi at once, 1 shows data.mMsg, 2 asks for confirmation before
            // sending, 3 opens the parent order's detail and 4 opens data.mUrl. Other values do
            // nothing.
            switch (data.mType) {
                case 0:
                    requestMtop(data);
                    break;
                case 1:
                    TMToast.makeText(this, data.mMsg, 1).show();
                    break;
                case 2:
                    showDialog(data);
                    break;
                case 3:
                    if (data.mParam != null) {
                        jumpOrderDetail(data.mParam.mParentOrderId);
                    }
                    break;
                case 4:
                    Navigator2.from(this).toUri(data.mUrl).start();
                    break;
                default:
                    break;
            }
        }
    }

    public void requestMtop(ApiOperateData data) {
        // mParam is required because the request body is built from its refund id, order id and
        // code.
        if (data != null && data.mParam != null) {
            MtopRequest request = new MtopRequest();
            request.setApiName(data.mApi);
            request.setVersion("1.0");

            Map<String, String> datas = CartParams.newMap();
            datas.put("refundId", data.mParam.mRefundId);
            datas.put("orderId", data.mParam.mOrderId);
            datas.put("code", data.mParam.mCode);

            JSONObject jsonObject = new JSONObject();
            // The three parameters become one JSON object sent as the request's data string.
            jsonObject.putAll(datas);
            request.setData(jsonObject.toJSONString());

            RemoteBusiness rb = mRequestGroup.getBusiness(request);
            rb.registeListener(new ListenerWrapper(new OperateListener()))
                    .startRequest(RefundOperateData.class);
        }
    }

    class OperateListener extends TradeListener {

        /**
         * Each OperateListener owns its own progress dialog, shown when the request starts and
         * dismissed before the result is handled.
         */
        private ProgressDialog loadingDialog = null;

        @Override
        public void onPrerequest(int what) {
            loadingDialog = DialogUtils.showProgress(TMRefundListActivity.this, R.string.tm_trade_str_loading);
        }

        @Override
        public boolean onPreHandleResult(int what, MtopResponse mtopResponse, Object response) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            return false;
        }

        @Override
        public void onSuccess(int type, MtopResponse response,
                              BaseOutDo bump, Object reserved) {
            // Reads the reply's data object from the raw bytes; a reply without data triggers no
            // action and no list update.
            JSONObject json = JSON.parseObject(response.bytedata, JSONObject.class);
            RefundOperateData data = json.getObject("data", RefundOperateData.class);

            if (data != null) {
                executeRefundApiOperate(data);
            }
        }

        @Override
        public void onError(int type, MtopResponse response, Object reserved) {
            TMToast.makeText(TMRefundListActivity.this, response.getRetMsg(), 1).show();
        }
    }

    public void executeRefundApiOperate(RefundOperateData data) {
        // Types 1, 3 and 4 mean the same as in executeApiOperate; this reply has no request or
        // dialog types.
        switch (data.type) {
            case 1:
                //msg提示
                TMToast.makeText(this, data.msg, 1).show();
                break;
            case 3:
                //跳转订单详情
                jumpOrderDetail(data.parentOrderId);
                break;
            case 4:
                Navigator2.from(this).toUri(data.url).start();
                break;
            default:
                break;
        }

        // Runs after every type, so one reply can both navigate and change the list.
        updateUiAfterOperate(data.status, data.module);
    }

    public void updateUiAfterOperate(String operation, List<ViewModules> changeModules) {
        // A null module list or the status none leaves the rows as they are.
        if (changeModules != null && !"none".equalsIgnoreCase(operation)) {
            // The row to change is found by the refund id in its ItemDescView module.
            int position = viewModuleClickPosition(changeModules);

            if (position >= 0 && position < mViewModules.size()) {
                if ("delete".equalsIgnoreCase(operation)) {
                    mViewModules.remove(position);
                } else if ("update".equalsIgnoreCase(operation)) {
                    // update replaces the row in place, so later rows keep their positions. Any
                    // other status matches neither branch and only refreshes the adapter.
                    mViewModules.remove(position);
                    mViewModules.add(position, changeModules);
                }

                mRefundListAdapter.setViewModuleses(mViewModules);
            }
        }
    }

    private int viewModuleClickPosition(List<ViewModules> changeModules) {
        int index = -1;
        boolean found = false;
        // index counts rows from 0 and the loop stops at the first row with the same refund id, so
        // a match in the third row returns 2.
        for (List<ViewModules> moduleses : mViewModules) {
            index++;
            ViewModules oldItemDesc = getItemDescViewModule(moduleses);
            ViewModules changeItemDesc = getItemDescViewModule(changeModules);

            if (oldItemDesc == null || changeItemDesc == null) {
                continue;
            }

            // A null anywhere in mItemClick.mParam.mRefundId throws, and that row is treated as
            // not matching.
            try {
                if (oldItemDesc.mItemClick.mParam.mRefundId.equals(
                        changeItemDesc.mItemClick.mParam.mRefundId)) {
                    found = true;
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }
        // -1 when no module with the same refund id exists
        return found ? index : -1;
    }

    private ViewModules getItemDescViewModule(List<ViewModules> viewModules) {
        ViewModules itemDesc = null;

        // The whole list is scanned, so if several modules are named ItemDescView (ignoring case)
        // the last one wins. Returns null when there is none.
        for (ViewModules moduleses : viewModules) {
            if ("ItemDescView".equalsIgnoreCase(moduleses.mModuleName)) {
                itemDesc = moduleses;
            }
        }

        return itemDesc;
    }

    private void jumpOrderDetail(String orderId) {
        // A null or empty order id opens nothing.
        if (!TextUtils.isEmpty(orderId)) {
            Navigator2.from(this).toActivity(TMOrderDetailActivity.class)
                    .putExtra("key_intent_order_id", orderId).start();
        }
    }

    private void showDialog(final ApiOperateData data) {
        if (data != null) {
            // The dialog has one confirm button, and choosing it sends the action's request.
            String[] bt = new String[]{getString(R.string.tm_trade_confirm)};
            DialogUtils.showDialog(this, (String) null, data.mMsg, new DialogUtils.SimpleDialogClickListener() {
                @Override
                public void onFirstClick(DialogInterface dialog) {
                    requestMtop(data);
                }
            }, bt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Asks mRequestGroup to cancel the requests it sent for this screen.
        mRequestGroup.cancelAll();
    }


    private void queryBannerInfo() {
        MtopQueryBannerInfoRequest request = new MtopQueryBannerInfoRequest();
        // Sent right after the first list request, with buyerId left at 0.
        mRequestGroup.send(request, new QueryBannerInfoListener(request));
    }

    class QueryBannerInfoListener extends TradeListener {

        private final MtopQueryBannerInfoRequest request;

        public QueryBannerInfoListener(MtopQueryBannerInfoRequest request) {
            this.request = request;
        }

        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object reserved) {

            JSONObject jsonObject = JSONObject.parseObject(response.bytedata, JSONObject.class);
            if (jsonObject != null
                    && jsonObject.containsKey("data")) {
                // Only the first element of data.resultData is used.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("resultData");
                if (jsonArray != null && jsonArray.size() > 0) {
                    JSONObject jsonObj = jsonArray.getJSONObject(0);
                    ViewModules viewBanner = ViewModules.obtain();
                    // Built as a BannerView module whose click code is btnCloseBanner, so closing
                    // it goes through executeApiOperate, which removes row 0.
                    viewBanner.mModuleName = TMRefundViewFactory.ModuleType.BannerView.toString();
                    viewBanner.mFields.mRatio = jsonObj.getString("ratio");
                    viewBanner.mFields.mContent = jsonObj.getString("content");
                    viewBanner.mFields.mLink = jsonObj.getString("link");
                    viewBanner.mFields.mCanClose = jsonObj.getString("canClose");
                    viewBanner.mItemClick.mCode = "btnCloseBanner";
                    // A banner without content is ignored.
                    if (!TextUtils.isEmpty(viewBanner.mFields.mContent)) {
                        mBannerViewModules.clear();
                        mBannerViewModules.add(viewBanner);
                        // If the list reply came first, the banner is inserted here; otherwise the
                        // list's onSuccess inserts it.
                        if (isRefundListReqRet) {
                            if (mViewModules == null) {
                                mViewModules = new ArrayList<List<ViewModules>>();
                            }
                            mViewModules.add(0, mBannerViewModules);
                            mRefundListAdapter.setViewModuleses(mViewModules);
                        }
                    }

                }
            }

        }

        @Override
        public void onError(int requestType, MtopResponse response, Object reserved) {
            // An empty banner list means the list's onSuccess adds no banner row.
            mBannerViewModules.clear();
        }

    }

}
