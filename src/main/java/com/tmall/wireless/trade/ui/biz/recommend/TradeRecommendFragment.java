/*
 * Shows recommended items in one of three layouts chosen by style: a horizontal strip, a
 * full-screen paged list, or rows appended below a host ListView (VERTICAL). Once attached through
 * an add overload, the fragment requests the first page in onActivityCreated. A success stores the
 * result in mRecommend, and refreshUI regroups it through getDataSource into the style's adapter.
 * An error or empty result calls remove(), which detaches the fragment and undoes its changes to
 * the host list. FULLSCREEN fetches more pages as its list reaches the end, and VERTICAL drives a
 * floating hint window while the user drags toward the rows.
 */
package com.tmall.wireless.trade.ui.biz.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.widget.LinearLayoutManager;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.recommend.compat.Adapter;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.trade.network.pojo.recommend.MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData;
import com.tmall.wireless.trade.network.pojo.recommend.Recommend;
import com.tmall.wireless.trade.network.pojo.recommend.RecommendItem;
import com.tmall.wireless.trade.sku.SkuDisplayer;
import com.tmall.wireless.trade.utils.PagerDivider;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMRecyclerView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.GuardUtils;
import unnamed.HorizontalRecommendAdapter;
import unnamed.IntentUtils;
import unnamed.LoadingDialog3;
import unnamed.FullScreenRecommendAdapter;
import unnamed.R;
import unnamed.RecommendClickListener;
import unnamed.RecommendRequester;
import unnamed.SkuCallback;
import unnamed.UiUtils;

public class TradeRecommendFragment extends Fragment implements RecommendClickListener {

    /**
     * Tag for the headless add overloads, which attach the fragment without a container view.
     */
    public static final String IDENTIFIER = "TradeRecommendFragment";

    /**
     * Values for source; only PAGE_CART_SM changes behaviour here, switching requests to APPID_SM,
     * while any value is passed on with each request.
     */
    public static final String PAGE_CART = "page_cart";
    public static final String PAGE_CART_SM = "page_cart_sm";
    public static final String PAGE_ORDER_LIST = "page_order_list";
    public static final String PAGE_ORDER_DETAIL = "page_order_detail";
    public static final String PAGE_LOGISTIC_DETAIL = "page_logistic_detail";
    public static final String PAGE_UNKNOWN = "page_unknown";

    /**
     * App id sent with every recommendation request unless source is PAGE_CART_SM.
     */
    public static final String APPID = "03489";
    public static final String APPID_SM = "03585";

    /**
     * Last page the full-screen list requests; reaching the end once more at this page shows the
     * finished toast and stops loading.
     */
    private static final int PAGE_INDEX_MAX = 10;

    /**
     * Shown as the horizontal header and in the hint window, and forwarded by onMoreClick as the
     * full-screen page title.
     */
    public String title = "每日好货推荐";
    public String activityTitle = "更多好货推荐";
    /**
     * The public fields are set by the host after newInstance and before add, since loadData and
     * onMoreClick read them.
     */
    public String source = PAGE_UNKNOWN;
    public TradeRecommendStyle style = TradeRecommendStyle.NONE;
    public String itemIds = "";

    /**
     * Hint window, non-null from showToast until hideToast; mToastViewY is its resting y and
     * mTouchDownY the start y of the current gesture, where 0 means not yet recorded.
     */
    private View mToastView;
    private float mToastViewY;
    private float mTouchDownY;

    /**
     * The host ListView's adapter for VERTICAL; its footerAdapter slot carries the recommendation
     * rows, and it is set on the list again to show or drop them.
     */
    private Adapter mAdapter;
    private HorizontalRecommendAdapter mHAdapter;
    private FullScreenRecommendAdapter mFAdapter;
    /**
     * Host's own scroll listener, given back to a plain ListView by remove() when the divider is
     * taken off.
     */
    private AbsListView.OnScrollListener mOnScrollListener;

    private ViewGroup mParentLayout;
    private View rootView;
    private PagerDivider divider;
    private SkuDisplayer skuDisplayer;
    private LoadingDialog3 loadingDialog;
    /**
     * Rows built from mRecommend by getDataSource, shared by reference with whichever adapter is
     * in use.
     */
    public ArrayList<ArrayList<RecommendItem>> dataSource;

    /**
     * Replaced by the first successful response; later full-screen pages are appended to its data.
     */
    private Recommend mRecommend = new Recommend();
    /**
     * Page number of the last request, starting at 1; mIsRefreshing blocks a second load-more
     * while one is in flight.
     */
    private int mPageIndex = 1;
    private boolean mIsRefreshing;

    /**
     * parentLayout, adapter and onScrollListener are used only by VERTICAL and by the hint window
     * it drives; other styles may pass null, as TradeRecommendActivity does.
     */
    public static TradeRecommendFragment newInstance(TradeRecommendStyle style,
                                                     ViewGroup parentLayout,
                                                     Adapter adapter,
                                                     AbsListView.OnScrollListener onScrollListener) {
        TradeRecommendFragment fragment = new TradeRecommendFragment();
        fragment.style = style;
        fragment.mParentLayout = parentLayout;
        fragment.mAdapter = adapter;
        fragment.mOnScrollListener = onScrollListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // NONE and VERTICAL return no view, so onViewCreated and initUI are skipped; VERTICAL puts
        // its rows into the host list instead.
        return style == TradeRecommendStyle.HORIZONTAL ? inflater.inflate(R.layout.tm_trade_recommend_horizontal, container, false) :
                style == TradeRecommendStyle.FULLSCREEN ? inflater.inflate(R.layout.tm_trade_recommend_fullscreen, container,false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // onViewCreated runs before onActivityCreated, so the adapters built here exist before
        // loadData's response reaches refreshUI.
        initUI();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
    }

    /**
     * Every add overload returns early when GuardUtils.isRecommendDisabled() is true, so nothing
     * attaches and no request is made. The container overloads replace whatever occupies
     * containerViewId, and commitAllowingStateLoss lets them commit after the host has saved
     * state.
     */
    @Deprecated
    public void add(FragmentActivity activity, int containerViewId) {
        if (GuardUtils.isRecommendDisabled()) {
            return;
        }

        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, this);
        transaction.commitAllowingStateLoss();
    }

    public void add(FragmentManager fragmentManager, int containerViewId) {
        if (GuardUtils.isRecommendDisabled()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, this);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The headless overloads attach without a view under IDENTIFIER, which suits VERTICAL since it
     * inflates none.
     */
    @Deprecated
    public void add(FragmentActivity activity) {
        if (GuardUtils.isRecommendDisabled()) {
            return;
        }

        android.support.v4.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, IDENTIFIER);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void add(FragmentManager fragmentManager) {
        if (GuardUtils.isRecommendDisabled()) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, IDENTIFIER);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Asks for page mPageIndex with 10 items for HORIZONTAL and 16 otherwise. Errors, system
     * errors and a missing or empty data list all call remove(), so only a non-empty result
     * reaches refreshUI.
     */
    private void loadData(){
        RecommendRequester.requestRecommend(mPageIndex, style == TradeRecommendStyle.HORIZONTAL ? 10 : 16, PAGE_CART_SM.equals(source) ? APPID_SM : APPID, itemIds, source, new ITradeListener() {
            @Override public void onPrerequest(int messageAction) {
            }

            @Override public boolean onPreHandleResult(int messageAction, MtopResponse response, Object mtopBaseOutDo) {
                return false;
            }

            @Override public void onError(int messageAction, MtopResponse response, Object messageInfo) {
                remove();
            }

            @Override public void onSuccess(int messageAction, MtopResponse response, BaseOutDo mtopBaseOutDo, Object mtopBaseOutDoClass) {
                // The cast assumes the payload is this response-data type; its resultValue holds
                // the Recommend.
                MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData recommend = (MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData) mtopBaseOutDo.getData();
                mRecommend = recommend.resultValue;
                if(mRecommend == null || mRecommend.data == null || mRecommend.data.size() <= 0) {
                    remove();
                } else {
                    refreshUI();
                }
            }

            @Override public void onSystemError(int messageAction, MtopResponse response, Object messageInfo) {
                remove();
            }
        });
    }

    /**
     * Undoes VERTICAL changes to the host list, detaches the fragment, then sets style to NONE so
     * later initUI or refreshUI switches match nothing.
     */
    public void remove(){
        if(style == TradeRecommendStyle.VERTICAL && mParentLayout instanceof ListView && mAdapter != null){
            ListView listView = (ListView)mParentLayout;
            int index = 0;
            int top = 0;
            // Dropping footerAdapter and setting mAdapter again removes the rows. setAdapter
            // resets scrolling, so the position is saved first: row 12 with top 40 and padding 10
            // is restored as row 12 at 30.
            if(mAdapter.footerAdapter != null){
                mAdapter.footerAdapter = null;
                index = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                top = (v == null) ? 0 : (v.getTop() - listView.getPaddingTop());
                listView.setAdapter(mAdapter);
                listView.setSelectionFromTop(index, top);
            }
            // Takes the divider's listeners off and returns scrolling to the host: TMListView
            // drops just the divider, a plain ListView gets its original listener back; the hint
            // is hidden since no later touch will hide it.
            if(divider != null){
                divider.setOnScrollListener((AbsListView.OnScrollListener)null);
                divider.setOnTouchListener((View.OnTouchListener)null);
                divider.setOnPageChangeListener((PagerDivider.OnPageChangeListener)null);
                listView.setOnTouchListener(null);
                if(listView instanceof TMListView){
                    ((TMListView)listView).removeOnScrollListener(divider);
                }else{
                    listView.setOnScrollListener(mOnScrollListener);
                }
                divider = null;
                hideToast();
            }
        }
        // The transaction is committed only while attached to an activity, where a fragment
        // manager is available.
        if(getActivity() != null) {
            android.support.v4.app.FragmentManager fragmentManager = getFragmentManager();
            android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
        style = TradeRecommendStyle.NONE;
    }

    @Override public void onPause() {
        super.onPause();
        // Removes the hint window on pause so it does not stay over other screens.
        hideToast();
    }

    private void initUI(){
        // NONE matches no case, so a removed fragment does nothing here or in refreshUI.
        switch (style){
            case VERTICAL :
                initUIForVertical();
                break;
            case HORIZONTAL :
                initUIForHorizontal();
                break;
            case FULLSCREEN :
                initUIForFullScreen();
                break;
        }
    }

    private void refreshUI(){
        switch (style){
            case VERTICAL :
                refreshUIForVertical();
                break;
            case HORIZONTAL :
                refreshUIForHorizontal();
                break;
            case FULLSCREEN :
                refreshUIForFullScreen();
                break;
        }
    }

    /**
     * 竖向样式无需初始化，数据到达后再挂到父列表上
     */
    private void initUIForVertical(){

    }

    /**
     * The strip stays invisible until refreshUIForHorizontal has data, so a failed load never
     * shows an empty strip.
     */
    private void initUIForHorizontal(){
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tm_trade_recommend_horizontal_title);
        tvTitle.setText(title);

        TMRecyclerView mHorizontalRV = (TMRecyclerView) rootView.findViewById(R.id.tm_trade_recommend_horizontal_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(0); // 横向
        mHorizontalRV.setLayoutManager(mLayoutManager);
        mHAdapter = new HorizontalRecommendAdapter(getDataSource());
        mHAdapter.clickListener = this;
        mHorizontalRV.setAdapter(mHAdapter);

        rootView.setVisibility(View.INVISIBLE);
    }

    private void initUIForFullScreen(){
        final ListView mFullScreenLV = (ListView) rootView.findViewById(R.id.tm_trade_recommend_fullscreen_listview);
        mFAdapter = new FullScreenRecommendAdapter(getDataSource());
        mFAdapter.clickListener = this;
        mFullScreenLV.setAdapter(mFAdapter);
        mFullScreenLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load-more fires when the last row is visible and no request is running. Pages 2
                // to 10 are fetched one at a time; at page 10 the index moves to 11, so the toast
                // shows once and neither branch runs again.
                int positionLast = mFullScreenLV.getLastVisiblePosition();
                // An empty list (before the first page arrives) asks for nothing.
                if(!mIsRefreshing && mFAdapter.getCount() > 0 && positionLast == mFAdapter.getCount() - 1) {
                    if(mPageIndex < PAGE_INDEX_MAX) {
                        mIsRefreshing = true;
                        // The index advances before the request; both failure callbacks step it
                        // back so the same page is asked for on the next scroll to the end.
                        RecommendRequester.requestRecommend(++mPageIndex, 16, PAGE_CART_SM.equals(source) ? APPID_SM : APPID, itemIds, source, new ITradeListener() {
                            @Override public void onPrerequest(int messageAction) {
                            }

                            @Override public boolean onPreHandleResult(int messageAction, MtopResponse response, Object mtopBaseOutDo) {
                                return false;
                            }

                            @Override public void onError(int messageAction, MtopResponse response, Object messageInfo) {
                                mPageIndex--;
                                mIsRefreshing = false;
                            }

                            @Override public void onSuccess(int messageAction, MtopResponse response, BaseOutDo mtopBaseOutDo, Object mtopBaseOutDoClass) {
                                MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData recommend = (MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData) mtopBaseOutDo.getData();
                                Recommend more = recommend.resultValue;
                                if (more != null && more.data != null) {
                                    // New items are appended to mRecommend.data, then clear()
                                    // empties the shared rows so getDataSource regroups every item
                                    // into pairs, e.g. 16 + 16 items give 16 rows.
                                    mRecommend.data.addAll(more.data);
                                    getDataSource().clear();
                                    mFAdapter.dataSource = getDataSource();
                                    mFAdapter.notifyDataSetChanged();
                                }
                                // Reset even when the page had no data, so a later scroll can ask
                                // for the next page.
                                mIsRefreshing = false;
                            }

                            @Override public void onSystemError(int messageAction, MtopResponse response, Object messageInfo) {
                                mPageIndex--;
                                mIsRefreshing = false;
                            }
                        });
                    } else if(mPageIndex == PAGE_INDEX_MAX) {
                        mPageIndex++;
                        TMToast.makeText(getContext(), "已经全部加载完了！", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Adds the rows to the host ListView through mAdapter.footerAdapter and installs a
     * PagerDivider; without a ListView parent and mAdapter nothing is shown.
     */
    private void refreshUIForVertical(){
        ListView listView;
        int index = 0;
        int top = 0;

        if(mParentLayout instanceof ListView && mAdapter != null){

            listView = (ListView)mParentLayout;

            // Where the recommendations begin: the list's item count less its footer views, read
            // before footerAdapter is set on mAdapter.
            int dividerPosition = listView.getAdapter().getCount() - listView.getFooterViewsCount();

            final FullScreenRecommendAdapter footerAdapter = new FullScreenRecommendAdapter(getDataSource());
            footerAdapter.itemSpacing = UiUtils.dpToPx(getContext(), 8);
            footerAdapter.clickListener = this;
            mAdapter.footerAdapter = footerAdapter;

            // The first-page offset reuses standard_width21, which showToast also subtracts when
            // placing the hint.
            int touchOffset = getContext().getResources().getDimensionPixelSize(R.dimen.standard_width6);
            int continuousOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.standard_width21);
            divider = new PagerDivider(listView, dividerPosition);
            divider.setFirstPageOffset(continuousOffset);
            divider.setScrollDuration(300);
            divider.setTouchOffset(touchOffset);
            divider.setOnPageChangeListener(new PagerDivider.OnPageChangeListener() {
                @Override public void onPageChanged(PagerDivider pagerDivider, PagerDivider.Page page) {
                    // Reaching the LAST page commits the guess_you_like event; HORIZONTAL and
                    // FULLSCREEN commit it as soon as data arrives.
                    if(page == PagerDivider.Page.LAST){
                        staPresent();
                    }
                }
            });
            divider.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Log.v("shadow", "event" + motionEvent.getAction());
                    int eventAction = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                    // 第一页时悬浮 toast
                    if (divider.getCurrentPage() == PagerDivider.Page.FIRST && (eventAction == MotionEvent.ACTION_DOWN || eventAction == MotionEvent.ACTION_MOVE)) {
                        // The first DOWN or MOVE of a gesture records its start point.
                        if (mTouchDownY == 0) {
                            mTouchDownY = motionEvent.getY();
                        }
                        // The hint shows only once the divider row is visible and the finger is
                        // above its start, and it follows half the drag: 120px up moves it 60px
                        // above mToastViewY. Moving back to or below the start hides it.
                        if (listView.getLastVisiblePosition() >= dividerPosition && motionEvent.getY() < mTouchDownY) {
                            showToast();
                            float offset = motionEvent.getY() - mTouchDownY;
                            offset = offset < 0 ? offset : 0;
                            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) mToastView.getLayoutParams();
                            layoutParams.y = (int) (mToastViewY + offset / 2);
                            getWindowManager().updateViewLayout(mToastView, layoutParams);
                        } else {
                            hideToast();
                        }
                    }
                    // 手势结束后延迟隐藏 toast
                    if (eventAction == MotionEvent.ACTION_UP
                            || eventAction == MotionEvent.ACTION_CANCEL
                            || eventAction == MotionEvent.ACTION_OUTSIDE) {
                        // Clearing mTouchDownY lets the next gesture record a new start; the hide
                        // is posted 500ms later on a Handler bound to this thread's looper.
                        mTouchDownY = 0;
                        if (mToastView != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideToast();
                                }
                            }, 500);
                        }
                    }
                    // Returning false leaves the event for the list and divider to handle.
                    return false;
                }
            });
            // The divider takes over the host's scroll and touch listeners, which remove() later
            // restores or clears.
            listView.setOnScrollListener(divider);
            listView.setOnTouchListener(divider);

            // setAdapter jumps to the top, so the first visible position and its offset are saved
            // here and restored after, keeping the view still as rows are added.
            index = listView.getFirstVisiblePosition();
            View v = listView.getChildAt(0);
            top = (v == null) ? 0 : (v.getTop() - listView.getPaddingTop());

            listView.setAdapter(mAdapter);
            listView.setSelectionFromTop(index, top);
        }
    }

    /**
     * The strip becomes visible only here, after its adapter gets the row built from mRecommend.
     */
    private void refreshUIForHorizontal(){
        staPresent();
        mHAdapter.dataSource = getDataSource();
        mHAdapter.refresh();
        rootView.setVisibility(View.VISIBLE);
    }

    private void refreshUIForFullScreen(){
        staPresent();
        mFAdapter.dataSource = getDataSource();
        mFAdapter.notifyDataSetChanged();
    }

    /**
     * Parses ctrlClickParam as alternating keys and values split on '=' or ';': "a=1;b=2" gives
     * {a=1, b=2}, and an unpaired last token is dropped. An empty string sends nothing.
     */
    private void staPresent(){
        if (!TextUtils.isEmpty(mRecommend.ctrlClickParam)) {
            String[] tmps = mRecommend.ctrlClickParam.split("=|;");
            if (tmps.length > 0) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                for (int i = 0; i+1 < tmps.length; i+=2) {
                    map.put(tmps[i], tmps[i+1]);
                }
                TMStaUtil.commitEvent("guess_you_like",map);
            }
        }
    }

    /**
     * List styles hold rows of two items, so 5 items give [[0,1],[2,3],[4]]. HORIZONTAL holds one row
     * with every item. Rows are built only while empty, so callers clear() to force a rebuild.
     */
    public ArrayList<ArrayList<RecommendItem>> getDataSource() {

        if(dataSource == null) {
            dataSource = new ArrayList<ArrayList<RecommendItem>>();
        }
        if (style == TradeRecommendStyle.VERTICAL || style == TradeRecommendStyle.FULLSCREEN) {
            if (dataSource.size() == 0) {
                // count is the row being filled; a row closes at index 2*count-1, after items 1,
                // 3, 5 and so on.
                int count = 1;
                ArrayList<RecommendItem> list = new ArrayList<RecommendItem>();
                for (int i = 0; i < mRecommend.data.size(); i++) {
                    list.add(mRecommend.data.get(i));
                    if (i == count * 2 - 1) {
                        dataSource.add(list);
                        list = new ArrayList<RecommendItem>();
                        count++;
                    }
                }
                // An odd count leaves one item for a last row of its own.
                if (list.size() > 0) {
                    dataSource.add(list);
                }
            }
        } else if (style == TradeRecommendStyle.HORIZONTAL) {
            // Rebuilt when there is no row or the single row is empty, such as the empty row built
            // before the first response.
            if (dataSource.size() == 0 || dataSource.get(0).size() == 0) {
                dataSource.clear();
                ArrayList<RecommendItem> list = new ArrayList<RecommendItem>();
                for (RecommendItem item : mRecommend.data) {
                    list.add(item);
                }
                dataSource.add(list);
            }
        }
        return dataSource;
    }

    /**
     * Returns null when the fragment has no context; callers skip adding or removing the window
     * then.
     */
    private WindowManager getWindowManager(){
        Context context = getContext();
        if (context != null) {
            Context application = context.getApplicationContext();
            if (application != null) {
                return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            }
        }
        return null;
    }

    /**
     * Adds the window only when none exists. Its y is the parent's top in the window plus its
     * height, less 1.5×20dp and standard_width21: top 200, height 1000, 90px and 60px give y =
     * 1050.
     */
    public void showToast() {
        if (mToastView == null) {
            mToastView = LayoutInflater.from(getContext()).inflate(R.layout.tm_trade_recommend_toast, null);
            TextView tvToastTitle = (TextView) mToastView.findViewById(R.id.tm_trade_recommend_toast_title);
            tvToastTitle.setText(title);
            mToastView.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            lp.windowAnimations = android.R.style.Animation_Toast;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.format = PixelFormat.TRANSLUCENT;
            lp.type = WindowManager.LayoutParams.TYPE_TOAST;
            // Not focusable or touchable, so touches pass through to the list being dragged
            // beneath.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            int[] location = new int[2];
            mParentLayout.getLocationInWindow(location);
            lp.y = location[1] + mParentLayout.getHeight()
                    - (int) (UiUtils.dpToPx(getContext(), 20) * 1.5)
                    - getContext().getResources().getDimensionPixelOffset(R.dimen.standard_width21);

            // Kept as the resting position to which drag offsets are added.
            mToastViewY = lp.y;
            WindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                getWindowManager().addView(mToastView, lp);
            }
        }
    }

    /**
     * Nulls the view after removal so the next showToast inflates and places a fresh one.
     */
    public void hideToast() {
        if (mToastView != null) {
            mToastView.setVisibility(View.GONE);
            WindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                getWindowManager().removeView(mToastView);
            }
            mToastView = null;
        }
    }

    /**
     * item 点击时
     */
    @Override
    public void onItemClick( View view, RecommendItem recommendItem) {
        // Opens item detail with id, title, image and price, then adds pageParam's key and value
        // pairs as statistics params, parsed the same way as in staPresent.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("itemId", recommendItem.id);
        params.put("itemTitle", recommendItem.title);
        params.put("pic", recommendItem.imgUrl);
        params.put("price", recommendItem.price);
        TMBaseIntent intent = IntentUtils.createIntent(view.getContext(), "itemDetail",params);
        if(!TextUtils.isEmpty(recommendItem.pageParam)){
            String[] tmps = recommendItem.pageParam.split("=|;");
            for (int i = 0; i+1 < tmps.length; i+=2) {
                intent.addStaOtherParam(tmps[i],tmps[i+1]);
            }
        }
        view.getContext().startActivity(intent);
    }

    /**
     * 打开全屏推荐页
     */
    @Override
    public void onMoreClick(View view) {

        // The extra keys match what TradeRecommendActivity reads; empty values are left out so its
        // defaults stay.
        Intent intent = new Intent();
        if(!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if(!TextUtils.isEmpty(source)) {
            intent.putExtra("source", source);
        }
        if(!TextUtils.isEmpty(itemIds)) {
            intent.putExtra("itemIds", itemIds);
        }
        intent.setClass(view.getContext(), TradeRecommendActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * 添加购物车时走这里
     */
    @Override
    public void onCartClick(View view, RecommendItem recommendItem) {
        String itemId = recommendItem.id;

        // The cast requires the clicked view to belong to a FragmentActivity, or it throws
        // ClassCastException.
        SkuDisplayer.Builder builder = new SkuDisplayer.Builder((FragmentActivity)view.getContext());
        builder.withItemId(itemId)
                .withDisplayType(SkuDisplayer.DisplayType.ADD_CART)
                .withCallback(new SkuCallback.SkuCallbackAdapter() {
                    @Override
                    public void onShowLoading() {
                        super.onShowLoading();
                        // One dialog is created on first use and shared; onHideLoading creates one
                        // too, so neither callback sees null.
                        if (loadingDialog == null) loadingDialog = new LoadingDialog3(view.getContext());
                        if (!loadingDialog.isShowing()) loadingDialog.show();
                    }

                    @Override
                    public void onHideLoading() {
                        super.onHideLoading();
                        if (loadingDialog == null) loadingDialog = new LoadingDialog3(view.getContext());
                        if (loadingDialog.isShowing()) loadingDialog.dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        TMToast.makeText(view.getContext(),msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        TMToast.makeText(view.getContext(),msg, Toast.LENGTH_SHORT).show();
                    }
                });
        // Kept so onBackPressed can pass back presses to the open panel.
        skuDisplayer = builder.build();
        skuDisplayer.show();
    }

    public boolean onBackPressed() {
        // False when no SKU panel was ever shown, leaving the back press to the activity.
        return skuDisplayer != null ? skuDisplayer.onBackPressed() : false;
    }
}
