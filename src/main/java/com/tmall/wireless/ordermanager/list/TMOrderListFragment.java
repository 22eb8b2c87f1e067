/*
 * Shows one tab of the order list, chosen by an integer order type in the arguments, as a
 * pull-to-refresh list whose rows come from an order-kit adapter wrapped in
 * TMOrderDetailAdapterWrapper. onViewCreated reads the type, builds the action bar or search bar,
 * wires the list and adapter, attaches itself to an OrderListPresenter and starts the first query;
 * the presenter then calls back buildBody and hideLoading. Pull-down, auto load-more and onSearch
 * all go through queryOrderList with different page flags. An empty result fills the page with a
 * recommendation header and a resized spacer header, and on type 0 a merge-pay bar shows while any
 * order is checked.
 */
package com.tmall.wireless.ordermanager.list;

import unnamed.R;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;
import com.tmall.wireless.ordermanager.common.TMOrderFragment;
import com.tmall.wireless.ordermanager.detail.TMOrderDetailAdapterWrapper;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.ordermanager.widget.TMSearchEditor;
import com.tmall.wireless.recommend.Recommend;
import com.tmall.wireless.ui.widget.TMEmptyView;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CellModel;
import unnamed.BannerEventHandler;
import unnamed.EventCenter;
import unnamed.ItemUtEventHandler;
import unnamed.JumpUtils;
import unnamed.ListEventHandler;
import unnamed.MainCell;
import unnamed.OrderAppHelper;
import unnamed.OrderListPresenter;
import unnamed.OrderMonitor;
import unnamed.OrderPresenter;
import unnamed.OrderTracker;
import unnamed.RecommendFactory;
import unnamed.ResourceIds5.LayoutIds;
import unnamed.ResourceIds5.StringIds;
import unnamed.ResourceIds5.ViewIds;
import unnamed.SellerChatEventHandler;
import unnamed.SpmUtils;
import unnamed.TradeManager;
import unnamed.TradeTrackers;
import unnamed.Dimens;

/**
 * TMall订单列表页, 可以被各种订单类型复用
 *
 */
public class TMOrderListFragment extends TMOrderFragment
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, TMSearchEditor.OnSearchListener,
        TMSearchEditor.OnModeChangedListener, TMListView.OnLoadMoreListener, OrderListPresenter.OrderListView {

    /**
     * Key into the four per-type tables below; read from the order_type argument in onViewCreated,
     * so it is 0 until then and must be set before anything that branches on it.
     */
    private int orderType = 0;
    /**
     * Non-empty only in search-result mode: set from the arguments in initActionBar or by
     * onSearch, then sent as the itemTitle query condition and used for the event namespace
     * suffix.
     */
    private String searchKeyword;
    /**
     * All four tables are keyed by order type, and every lookup passes a fallback, so a type
     * missing here gets the all-orders tip, icon, title or tab code.
     */
    private SparseIntArray mEmptyViewTips = new SparseIntArray(6);
    private SparseIntArray mEmptyViewIcons;
    private SparseIntArray mActionBarTitles;
    /**
     * Tab code sent to loadOrders for each order type; types 2 and 4 both map to "all".
     */
    private SparseArray<String> mTabCodes;
    public View searchCover;
    public EditText searchEditor;
    public TextView search;
    public ImageView clearEditor;
    public TMPullToRefreshListView mPullToRefreshListView;
    public TMOrderDetailAdapterWrapper mOrderDetailAdapter;
    public Recommend recommend;
    /**
     * Zero-height list header that holds the empty view; showEmptyView and the recommend layout
     * callback grow it to fill the visible list when there are few or no orders.
     */
    public FrameLayout spaceView;
    private View emptyView;
    private View searchView;//父容器view，用以模块化对外展露查询功能；
    /**
     * Inflated only when orderType is 0; on every other tab it stays null, which
     * updateMergePayLayoutStatus checks before use.
     */
    private View payTogetherContainer; //支持合并支付的容器；

    /**
     * The presenter made here is cast to OrderListPresenter throughout this class, so it has to
     * remain that type.
     */
    @Override
    public OrderPresenter createOrderPresenterDelegate() {
        return new OrderListPresenter();
    }

    /**
     * Presenter-driven refresh goes through rebuildUI, which also updates search bar visibility
     * and the merge-pay bar.
     */
    @Override
    public void notifyDataSetChanged() {
        rebuildUI();
    }

    /**
     * Without a keyword argument, types 2 and 4 get the inline search bar and other types get a
     * per-type action bar title.
     */
    public static TMOrderListFragment newInstance(int orderType) {
        TMOrderListFragment fragment = new TMOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty keyword puts the fragment in search-result mode: the inline search bar is
     * hidden, the action bar hosts a TMSearchEditor, and every query carries the keyword.
     */
    public static TMOrderListFragment newInstance(int orderType, String searchKeyWords) {
        TMOrderListFragment fragment = new TMOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        bundle.putString("search_key_words", searchKeyWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The per-type tables are filled in the constructor so they are ready before onViewCreated and
     * the view builders look them up.
     */
    public TMOrderListFragment() {
        mEmptyViewTips.put(0, R.string.tm_orderlist_pay_no_orders);
        mEmptyViewTips.put(6, R.string.tm_orderlist_delivered_no_orders);
        mEmptyViewTips.put(1, R.string.tm_orderlist_received_no_orders);
        mEmptyViewTips.put(2, R.string.tm_orderlist_all_no_orders);
        mEmptyViewTips.put(4, R.string.tm_orderlist_all_no_orders);
        mEmptyViewTips.put(7, R.string.tm_orderlist_rate_no_orders);

        mEmptyViewIcons = new SparseIntArray(6);
        mEmptyViewIcons.put(0, StringIds.iconfont_pay_orders);
        mEmptyViewIcons.put(6, StringIds.iconfont_delivered_orders);
        mEmptyViewIcons.put(1, StringIds.iconfont_received_orders);
        mEmptyViewIcons.put(2, StringIds.iconfont_all_orders);
        mEmptyViewIcons.put(4, StringIds.iconfont_all_orders);
        mEmptyViewIcons.put(7, StringIds.iconfont_rate_orders);

        mActionBarTitles = new SparseIntArray(6);
        mActionBarTitles.put(0, R.string.tm_orderlist_str_to_be_paid);
        mActionBarTitles.put(6, R.string.tm_orderlist_str_to_be_delivery);
        mActionBarTitles.put(1, R.string.tm_orderlist_str_to_be_received);
        mActionBarTitles.put(2, R.string.tm_orderlist_str_completed);
        mActionBarTitles.put(7, R.string.tm_orderlist_str_to_be_rated);
        mActionBarTitles.put(4, R.string.tm_orderlist_str_order_all);

        mTabCodes = new SparseArray<String>(6);
        mTabCodes.put(0, "waitPay");
        mTabCodes.put(6, "waitSend");
        mTabCodes.put(1, "waitConfirm");
        mTabCodes.put(2, "all");
        mTabCodes.put(4, "all");
        mTabCodes.put(7, "waitRate");
        requestVPScript("TMOrderList", "TMOrderList");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load timing starts in onCreate, before the view is inflated.
        OrderMonitor.listLoadTimeMetric.start("listPageLoadTime");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the XML root are not applied.
        return inflater.inflate(R.layout.tm_order_activity_list, null);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initActionBar, initSearchBar, getEmptyView and initPayTogetherView, each of
        // which depends on the order type.
        orderType = getArguments().getInt("order_type", 0);
        OrderTracker.trackEvent("enterOrder", "type", String.valueOf(orderType), "api", "queryBoughtlist");
        initActionBar();
        initSearchBar(view);
        mPullToRefreshListView = (TMPullToRefreshListView) view.findViewById(R.id.order_list);
        // Pull-down only; further pages come from the list view's auto load-more, which calls
        // onLoadMore.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullToRefreshListView.setDisableScrollingWhileRefreshing(false);
        mPullToRefreshListView.setPullLabel(getActivity().getString(
                R.string.tm_trade_str_pull_to_refresh));
        mPullToRefreshListView.setReleaseLabel(getActivity().getString(
                R.string.tm_trade_str_release_to_refresh));
        mPullToRefreshListView.setRefreshingLabel(getActivity().getString(
                R.string.tm_trade_str_loading));
        mPullToRefreshListView.setOnRefreshListener(this);
        ((TMListView) mPullToRefreshListView.getRefreshableView()).setEmptyView(getEmptyView());
        // 自动触底加载
        ((TMListView) mPullToRefreshListView.getRefreshableView()).enableAutoLoadMore(getActivity(),
                this);
        // The kit adapter builds the rows; the wrapper is what the list shows and what this class
        // reads data, counts and checked rows from.
        OrderListAdapter orderAdapter = getOrderListAdapter();
        mOrderDetailAdapter = new TMOrderDetailAdapterWrapper();
        mOrderDetailAdapter.setDetailKitAdapter(orderAdapter);

        mPullToRefreshListView.setAdapter(mOrderDetailAdapter);
        // Both helpers need the list view already set up: the pay bar must exist before the first
        // result so updateMergePayLayoutStatus can show it, and the spacer is added as a list
        // header.
        initPayTogetherView(view);
        initSpaceView();
        ((OrderListPresenter) mOrderPresenter).attachView(this);
        mOrderPresenter.checkViewBound();
        // 初次加载前隐藏列表

        mPullToRefreshListView.setVisibility(View.INVISIBLE);
        // The list stays invisible behind a loading dialog until the presenter calls hideLoading
        // after the first page returns.
        showTmallLoadingDialog();
        // Only this initial call passes firstLoad as true; refresh and search reload page one with
        // false, and load-more asks for the next page.
        queryOrderList(true, true);
    }

    /**
     * Builds a second empty view, separate from the one given to setEmptyView, and hosts it inside
     * the spacer header so it can be sized together with it.
     */
    private void initSpaceView() {
        spaceView = new FrameLayout(getActivity());
        // Width MATCH_PARENT (-1) and height 0, so the spacer takes no room until it is resized.
        spaceView.setLayoutParams(new AbsListView.LayoutParams(-1, 0));
        ((TMListView) mPullToRefreshListView.getRefreshableView()).addHeaderView(this.spaceView);
        emptyView = getEmptyView();
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        emptyView.setVisibility(View.GONE);
        spaceView.addView(emptyView);
    }

    /**
     * 待付款页增加一个合并支付的控制区域；
     */
    private void initPayTogetherView(View contentView) {
        // Merge payment is offered only for order type 0, the type mapped to the waitPay tab code.
        if (orderType == 0) {
            ViewStub payTogetherViewstub = (ViewStub) contentView
                    .findViewById(R.id.order_pay_together_view_stub);
            View payContainer = payTogetherViewstub.inflate();
            payTogetherContainer = payContainer.findViewById(R.id.pay_together_container);
            payTogetherContainer.setVisibility(View.GONE);
            Button payTogether = (Button) payContainer.findViewById(R.id.pay_together);
            payTogether.setOnClickListener(new View.OnClickListener() {

                @Override public void onClick(View v) {
                    // Joins the checked main order ids with commas, for example ids 11 and 22
                    // become "11,22", and dispatches them as one StorageComponent with the
                    // batchPay event; with nothing checked the click does nothing.
                    List<String> checkedOrderIds = getCheckedOrderIds();
                    if (checkedOrderIds != null && checkedOrderIds.size() > 0) {
                        StringBuilder idsSB = new StringBuilder("");
                        for (int i = 0; i < checkedOrderIds.size(); i++) {
                            if (i > 0) {
                                idsSB.append(",");
                            }
                            idsSB.append(checkedOrderIds.get(i));
                        }

                        BasicInfo info = mOrderPresenter.findEvent("batchop",
                                "batchPay");
                        StorageComponent component = new StorageComponent();
                        component.setMainOrderId(idsSB.toString());
                        mOrderPresenter.dispatchEvent(info, component);
                    }
                }
            });
        }
    }

    private void initActionBar() {
        // With no action bar neither branch runs, so searchKeyword also stays null on that path.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            // True exactly when a non-empty keyword argument was given; otherwise the per-type
            // title is used, falling back to the all-orders title.
            if (isShowCustomActionBar()) {
                TMSearchEditor actionBarEditor = new TMSearchEditor(getActivity());
                // This is where search-result mode picks up its keyword, so queries after this
                // carry it as the itemTitle condition.
                searchKeyword = getArguments().getString("search_key_words");
                actionBarEditor.setKeyWords(searchKeyword);
                actionBarEditor.setTag("keep");
                actionBarEditor.onSearchListener = this;
                actionBarEditor.onModeChangedListener = this;

                actionBar.setCustomView(actionBarEditor);
                actionBar.setDisplayShowCustomEnabled(true);
            } else {
                actionBar.setTitle(mActionBarTitles.get(orderType,
                        R.string.tm_orderlist_str_order_all));
            }
        }
    }

    /**
     * Each call creates a new TMEmptyView with the per-type icon and tip; the go-shopping action
     * is wired but the button is hidden.
     */
    private View getEmptyView() {
        TMEmptyView emptyView = new TMEmptyView(getActivity());
        emptyView.setIconFontText(mEmptyViewIcons.get(orderType,
                StringIds.iconfont_all_orders));
        emptyView.setDescription(mEmptyViewTips.get(orderType,
                R.string.tm_orderlist_all_no_orders));
        emptyView.setActionBtnText(R.string.tm_orderlist_str_go_shopping);
        emptyView.setActionListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TradeTrackers.tradeManagerLogger.commitClick("nonorder_recommend");
                JumpUtils.openHome(getActivity());
            }
        });
        emptyView.hideActionBtn();
        return emptyView;
    }

    private void initSearchBar(View contentView) {
        ViewStub searchViewStub = (ViewStub) contentView.findViewById(R.id.order_search_view_stub);
        // The search bar is never inflated on Jaldano, so searchEditor and the related fields stay
        // null there.
        if (isShowSearchBar() && !OrderAppHelper.isJaldano()) {
            // Reached only for types 2 and 4 without a keyword; otherwise searchView,
            // searchEditor, search, searchCover and clearEditor stay null.
            searchView = searchViewStub.inflate();
            searchEditor = (EditText) contentView.findViewById(R.id.search_editor);
            search = (TextView) contentView.findViewById(R.id.search);
            search.setOnClickListener(this);
            searchCover = contentView.findViewById(R.id.search_cover);
            searchCover.setOnClickListener(this);
            clearEditor = (ImageView) contentView.findViewById(R.id.clear_editor);
            clearEditor.setVisibility(View.GONE);
            clearEditor.setOnClickListener(this);
            searchEditor.clearFocus();
            searchEditor.setHint(R.string.tm_orderlist_search_all);
            searchEditor.setOnKeyListener(new View.OnKeyListener() {

                // Enter on key-down starts the search; returning false still lets the editor
                // handle the key itself.
                @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        goSearchResultActivity();
                    }
                    return false;
                }
            });
            searchEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override public void onFocusChange(View v, boolean hasFocus) {
                    // Focus shows the cover, search button and clear icon together; losing focus
                    // hides all three and closes the soft keyboard.
                    searchCover.setVisibility(hasFocus == true ? View.VISIBLE : View.GONE);
                    search.setVisibility(hasFocus == true ? View.VISIBLE : View.GONE);
                    clearEditor.setVisibility(hasFocus == true ? View.VISIBLE : View.GONE);
                    if (!hasFocus) {
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchEditor.getWindowToken(), 0);
                    }
                }
            });
            searchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a new list activity in search-result mode instead of filtering this list, clearing the
     * editor first; an empty entry only drops focus.
     */
    public void goSearchResultActivity() {
        TradeTrackers.tradeManagerLogger.commitClick("search");
        searchEditor.clearFocus();
        String searchKeyWords = searchEditor.getText().toString();
        if (!TextUtils.isEmpty(searchKeyWords)) {
            searchEditor.setText("");
            Intent intent = new Intent();
            intent.setClass(getActivity(), TMOrderListActivity.class);
            intent.putExtra("search_key_words", searchKeyWords);
            intent.putExtra("order_type", String.valueOf(orderType));
            getActivity().startActivity(intent);
        }
    }

    /**
     * 是否需要展示对外的搜索；
     */
    private boolean isShowSearchBar() {
        // True only for order types 2 and 4 with no keyword argument; for example type 4 with
        // keyword "shoes" returns false. It reads the arguments, not the searchKeyword field.
        boolean isShow = false;
        if (orderType == 2 || orderType == 4) {
            String searchKeyWords = getArguments().getString("search_key_words");
            if (TextUtils.isEmpty(searchKeyWords)) {
                isShow = true;
            } else {
                isShow = false;
            }
        }
        return isShow;
    }

    /**
     * 是否使用自定义的搜索组件TMSearchEditor；
     */
    private boolean isShowCustomActionBar() {
        // A non-empty keyword already makes isShowSearchBar false, so this reduces to checking
        // that the keyword argument is non-empty.
        return !isShowSearchBar()
                && !TextUtils.isEmpty(getArguments().getString("search_key_words"));
    }

    /**
     * Refreshes the adapter, jumps back to the top on the first page of search results, and
     * recomputes the merge-pay bar from the current checked state.
     */
    private void rebuildUI() {
        if (searchView != null) {
            searchView.setVisibility(isShowSearchBar() ? View.VISIBLE : View.GONE);
        }
        if (mOrderDetailAdapter != null) {
            mOrderDetailAdapter.notifyDataSetChanged();
            // 搜索结果第一页时回到列表顶部
            if (((OrderListPresenter) mOrderPresenter).getCurrentPage() == 1
                    && !TextUtils.isEmpty(searchKeyword)) {
                ((TMListView) mPullToRefreshListView.getRefreshableView())
                        .setSelectionAfterHeaderView();
            }
            updateMergePayLayoutStatus();
        }
    }

    /**
     * Checks only HEAD cells, one per order, and collects the main order id of each whose checkbox
     * component is checked; returns an empty list, never null, when nothing matches. Needs
     * mOrderDetailAdapter, which onViewCreated sets.
     */
    public List<String> getCheckedOrderIds() {
        List<String> orderIds = new ArrayList<String>();
        List<CellModel> orderCells = mOrderDetailAdapter.getData();
        if (orderCells != null) {
            for (CellModel cell : orderCells) {
                if (cell.getCellType() == CellType.HEAD) {
                    CheckBoxComponent checkBoxComponent = (CheckBoxComponent) cell
                            .findComponent(ComponentType.CHECKBOX, null);
                    if (checkBoxComponent != null && checkBoxComponent.isChecked()) {
                        orderIds.add(cell.getStorageComponent().getMainOrderId());
                    }
                }
            }
        }
        return orderIds;
    }

    /**
     * 查询订单列表
     * @param isFirstPage
     *            是否查询第一页
     */
    private void queryOrderList(boolean isFirstPage, boolean firstLoad) {
        // With no keyword the condition stays null; with keyword "shoes" it becomes
        // {"itemTitle":"shoes"}, and the order type picks the tab code, falling back to "all".
        String searchCondition = null;
        if (!TextUtils.isEmpty(searchKeyword)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemTitle", searchKeyword);
            searchCondition = jsonObject.toJSONString();
        }
        ((OrderListPresenter) mOrderPresenter).loadOrders(mTabCodes.get(orderType,
                "all"), searchCondition, isFirstPage, firstLoad);
    }

    @Override
    public void onClick(View v) {
        // The search_cover branch also requires isShowSearchBar, and the search and clear
        // listeners are only attached when the search bar was inflated, so searchEditor is
        // non-null wherever it is touched here.
        if (v.getId() == R.id.search) {
            goSearchResultActivity();
        } else if (v.getId() == R.id.search_cover && isShowSearchBar()) {
            searchEditor.clearFocus();
        } else if (v.getId() == R.id.clear_editor) {
            searchEditor.setText("");
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        queryOrderList(true, false);
    }

    @Override
    public void hideLoading(boolean isFirstPage) {
        // Ends every loading state together: the pull-refresh spinner, the hidden first-load list
        // and the dialog.
        mPullToRefreshListView.onRefreshComplete();
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        hideTmallLoadingDialog();
        // Tells the list whether auto load-more may fire again, based on whether the presenter
        // reports a next page.
        if (((OrderListPresenter) mOrderPresenter).hasNextPage()) {
            ((TMListView) mPullToRefreshListView.getRefreshableView()).loadMoreOnSuccessWithMore();
        } else {
            ((TMListView) mPullToRefreshListView.getRefreshableView()).loadMoreOnFinish();
        }
    }

    @Override
    public void showLoading(boolean isFirstPage) {

    }

    @Override
    public void hideBanner(CellModel cell) {
        // Removes only that banner cell from the adapter; no other rows are rebuilt here.
        mOrderDetailAdapter.remove(cell);
    }

    @Override
    public void buildBody(List<MainCell> body, boolean isFirstpage) {
        // Flattens each order's child cells into one row list; null orders and orders without
        // children are skipped, and a null or empty body yields no rows.
        List<CellModel> cellDatas = new ArrayList<>();
        if (body != null && !body.isEmpty()) {
            for (MainCell orderCell : body) {
                if (orderCell != null && orderCell.getChildren() != null) {
                    cellDatas.addAll(orderCell.getChildren());
                }
            }
        }
        // The first page replaces the data and sets the adapter again so the list starts over from
        // the new rows; later pages append.
        if (isFirstpage) {
            mOrderDetailAdapter.setData(cellDatas);
            mPullToRefreshListView.setAdapter(mOrderDetailAdapter);
        } else {
            mOrderDetailAdapter.addData(cellDatas);
        }
        mOrderDetailAdapter.notifyDataSetChanged();
        // The pay bar and the empty and recommend area are both recomputed from the rows just set.
        updateMergePayLayoutStatus();
        refreshRecommend();
    }

    /**
     * 翻页加载
     */
    @Override
    public void onLoadMore() {
        // Next page with the same tab code and keyword condition as the current query.
        queryOrderList(false, false);
    }

    @Override
    public void onSearch(String keyWords) {
        // Storing the keyword first makes later refresh and load-more pages keep using it; the
        // reload starts again from page one.
        searchKeyword = keyWords;
        queryOrderList(true, false);
        TradeTrackers.tradeManagerLogger.commitClick("search");
        OrderTracker.trackEvent("enterOrder", "Key", keyWords, "api", "queryBoughtlist");
    }

    @Override
    public void onModeChanged(TMSearchEditor.Mode oldMode, TMSearchEditor.Mode newMode) {
        // searchCover exists only when the inline search bar was inflated, so without it this does
        // nothing.
        if (searchCover != null) {
            searchCover.setVisibility(newMode == TMSearchEditor.Mode.edit ? View.VISIBLE : View.GONE);
        }
    }

    public void showEmptyView(boolean isFullLayout) {
        // Emptiness is measured by the wrapper's custom row count.
        boolean empty = (mOrderDetailAdapter.getCustomCount() <= 0);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // With isFullLayout the spacer takes the list's full height when empty, for example a 1200
        // px list gives a 1200 px spacer; otherwise only visibility changes and the recommend
        // callback sizes the spacer.
        if (isFullLayout) {
            ViewGroup.LayoutParams lp = spaceView.getLayoutParams();
            lp.height = empty ? mPullToRefreshListView.getHeight() : 0;
            spaceView.requestLayout();
        }
    }

    public void clearRecommend() {
        // Clears only when the recommend view is attached to the list.
        if (recommend != null && recommend.isAttached()) {
            recommend.clear();
        }
    }

    /**
     * 刷新空白页及推荐位
     */
    private void refreshRecommend() {
        // Recommendations apply only when the data list is null or empty; the Recommend instance
        // is created once and reused across refreshes.
        final ListView listView = (ListView) mPullToRefreshListView.getRefreshableView();
        showEmptyView(false);
        if (mOrderDetailAdapter.getData() == null || mOrderDetailAdapter.getData().size() == 0) {
            // 空白页——加载推荐位
            boolean reload = false;
            if (recommend == null) {
                recommend = RecommendFactory.create(getActivity(), "TRADE_ORDER_LIST",
                        mOrderDetailAdapter);
                recommend.setEnabled(true);
                recommend.viewMeasureHelper = this;
                recommend.loadListener = new Recommend.LoadListener() {
                    @Override
                    public void onStart() {
                        recommend.recommendView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel(Object object) {
                    }

                    @Override
                    public void onError(Object object) {
                        // On failure the empty view takes the full list height in place of
                        // recommendations.
                        showEmptyView(true);
                    }

                    @Override
                    public void onSuccess(boolean isEmptyView, Object object) {
                        clearRecommend();
                        recommend.recommendView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestLayout(View emptyView) {
                        // When alive() is false no view is measured or resized.
                        if (!alive()) {
                            return;
                        }
                        ViewGroup.LayoutParams lp = spaceView.getLayoutParams();
                        int barHeight = 0;
                        int bottomHeight = 0;
                        // Finds the last order row on screen: its position is the smaller of the
                        // last visible position and the last adapter row (header count plus row
                        // count minus 1), made relative to the first visible position for
                        // getChildAt. With 2 headers, 3 rows, last visible 7 and first visible 0,
                        // that is min(7, 4) = child 4.
                        if (mOrderDetailAdapter.getCustomCount() > 0) {
                            View bottomView = listView.getChildAt((listView
                                    .getLastVisiblePosition() > listView.getHeaderViewsCount()
                                    + mOrderDetailAdapter.getCustomCount() - 1 ? listView
                                    .getHeaderViewsCount()
                                    + mOrderDetailAdapter.getCustomCount() - 1 : listView
                                    .getLastVisiblePosition()) - listView.getFirstVisiblePosition());
                            if (bottomView != null) {
                                bottomHeight += bottomView.getBottom();
                            }
                        }
                        // The spacer fills the room below the rows minus OFFSET_HEIGHT, but not
                        // below DEFAULT_SIZE; with a 1200 px list and rows ending at 500 px it
                        // gets 1200 − 0 − 500 − OFFSET_HEIGHT. barHeight is always 0 here.
                        if (bottomHeight < mPullToRefreshListView.getHeight()) {
                            int spaceHeight = mPullToRefreshListView.getHeight()
                                    - barHeight - bottomHeight - Dimens.OFFSET_HEIGHT;//留点边界；
                            if (spaceHeight < Dimens.DEFAULT_SIZE) {
                                spaceHeight = Dimens.DEFAULT_SIZE;
                            }
                            lp.height = spaceHeight;
                        } else {
                            // The rows already cover the list, so the spacer collapses.
                            lp.height = 0;
                        }
                        spaceView.requestLayout();
                    }
                };
                reload = true;
            }
            // The view is added as a list header only once; a fresh instance or a new attachment
            // triggers a load, while an existing attached one is only cleared.
            if (!recommend.isAttached()) {
                listView.addHeaderView(recommend.recommendView);
                reload = true;
            }
            if (reload) {
                // Request parameters: the same source string as passed to RecommendFactory, plus
                // page and spm values for tracking.
                Map<String, String> params = new HashMap<String, String>();
                params.put("source", "TRADE_ORDER_LIST");
                params.put("staPage", SpmUtils.getUtAlias(getActivity()));
                params.put("staSpmB", "7766871");
                recommend.load(params);
            } else {
                clearRecommend();
            }
        }
    }

    @Override
    public void commitActionUT(TMOrderAction.TMOperateAction action, HashMap<String, Object> params) {
        // Forwards the action and its parameters to the tracker unchanged.
        OrderTracker.trackActionWithB(action, params);
    }

    @Override
    public void onResume() {
        // Handlers are registered on every resume and removed in onPause, so they only receive
        // events while the fragment is resumed; the ids here must match those unregistered below.
        super.onResume();
        EventCenter eventCenter = TradeManager.getInstance().createEventHandler(
                registeredNamespace);
        eventCenter.register(6, new ItemUtEventHandler(mOrderPresenter));
        eventCenter.register(12, new ListEventHandler(mOrderPresenter, this));
        // The seller chat handler gets an spm url built from the same page value used in the
        // recommend request.
        String strSpmUrl = SpmUtils.buildSpmUrl("7766871", "OrderList", 2);
        eventCenter.register(9, new SellerChatEventHandler(mOrderPresenter,
                strSpmUrl));
        eventCenter.register(15, new BannerEventHandler(mOrderPresenter));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventCenter eventCenter = TradeManager.getInstance().createEventHandler(
                registeredNamespace);
        eventCenter.unregister(6);
        eventCenter.unregister(12);
        eventCenter.unregister(9);
        eventCenter.unregister(15);
    }

    @Override
    public String getOrderEventCenterNamespace() {
        String suffix = "";
        if (!TextUtils.isEmpty(searchKeyword)) {
            suffix = "[search]";
        }
        return TMOrderListFragment.class.getSimpleName() + suffix;
    }

    /**
     * Shows the pay bar while at least one order is checked and hides it otherwise; does nothing
     * on tabs where the bar was never inflated.
     */
    private void updateMergePayLayoutStatus() {
        if (payTogetherContainer != null) {
            List<String> checkedOrderIds = getCheckedOrderIds();
            payTogetherContainer.setVisibility((checkedOrderIds != null && checkedOrderIds.size() > 0) ? View.VISIBLE
                    : View.GONE);
        }
    }
}
