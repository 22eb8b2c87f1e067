/*
 * Hosts the shopping-cart screen: a pull-to-refresh list of cart components, a banner header, a
 * bottom checkout bar and a side drawer for coupons, services and group checkout. A CartPresenter
 * created in onActivityCreated drives loading and calls back through the CartView methods
 * (showLoading, buildHeader, buildBody, buildFooter, dismissLoading), which fill the adapter and
 * views built in onViewCreated. User actions arrive through onAction from ActionDispatcher2, which
 * is bound only between onResume and onPause, and are turned into presenter calls, dialogs or
 * navigation. A shared CartStatus instance decides in onResume whether the list must be reloaded,
 * and activity results mark it for a forced refresh.
 */
package com.tmall.wireless.cart.ui;

import unnamed.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.cart.Action;
import com.tmall.wireless.cart.views.TMCartBottomBarView;
import com.tmall.wireless.cart.views.TMCartEmptyView;
import com.tmall.wireless.mcartsdk.core.CartPresenter;
import com.tmall.wireless.mcartsdk.core.CartView;
import com.tmall.wireless.mcartsdk.core.LoadStyle;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.skin.TMSkinResMgr;
import com.tmall.wireless.trade.ui.service.ServiceDetailFragment;
import android.support.v4.widget.DrawerLayout;
import com.tmall.wireless.ui.widget.TMEmptyView;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMListView;
import com.tmall.wireless.ui.widget.TMToast;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActionDispatcher2;
import unnamed.ApiOverrideLoader;
import unnamed.AnalyticsTracker;
import unnamed.BannerComponent;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.CartComposer;
import unnamed.CartFeatureManager;
import unnamed.CartFlags;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import unnamed.CartGroup;
import unnamed.CartGroupData;
import unnamed.CartPreferences;
import unnamed.CartRecommendPresenter;
import unnamed.CartViewPlus;
import unnamed.CartViewRegistry;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckedQuantity;
import unnamed.ComponentJsonHelper2;
import unnamed.ComponentListProcessor;
import unnamed.ConfirmDialog2;
import unnamed.EmptyCartInfo;
import unnamed.EventCenter2;
import unnamed.EventTracker2;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import android.support.v4.app.FragmentManager;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import unnamed.LoadingDialog3;
import unnamed.MCartTracers;
import unnamed.Navigator2;
import unnamed.OrderAppHelper;
import unnamed.OrderQueryService;
import unnamed.PageMonitor;
import unnamed.PageMonitorFactory;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import unnamed.SkinDecorator;
import unnamed.SpmUtils;
import unnamed.Tracer;
import unnamed.TracerProvider;
import unnamed.ViewPlugin;

/**
 * 购物车主页面
 */
public class TMCartFragment extends BaseCartFragment implements View.OnClickListener,
        TMCouponFragment.CouponCallback,
        TMGroupCommitFragment.GroupCommitCallback,
        CartView,
        ServiceDetailFragment.Callback,
        Serializable,
        ActionDispatcher2.OnActionListener,
        CartRecommendPresenter.HostContainer {
  
  /**
   * Argument key; when false the fragment hides its own action bar and relies on the host
   * activity's options menu instead.
   */
  public static final String NESTED_IN_TAB = "nested_in_tab";
  /**
   * Delay in milliseconds that updatePrice waits after the last check tap before sending the
   * queued components to the presenter.
   */
  public static final int DELAY_UPDATE_PRICE = 1000;
  public static final int MSG_UPDATE_PRICE = 0;

  /**
   * Page-monitor progress: INIT until the first queryFinish, START until the next buildBody, then
   * FINISH, so the monitor is marked only for the first load.
   */
  private static final int MONITOR_STATE_INIT = 0;
  private static final int MONITOR_STATE_START = 1;
  private static final int MONITOR_STATE_FINISH = 2;

  private static final String FRAGMENT_TAG_ACTION = "fragment_action";

  /**
   * Request codes passed to navigation for result; onActivityResult switches on them to decide
   * whether the cart must be refreshed or a SKU updated.
   */
  public static final int REQ_TO_ORDER = 100;
  public static final int REQ_TO_ORDER_H5 = 101;
  public static final int REQ_TO_COUDAN = 102;
  public static final int REQ_TO_SKU = 103;
  public static final int REQ_TO_LABEL = 104;
  
  private static final String TAG = TMCartFragment.class.getSimpleName();

  private TMCartAdapter adapter;
  public TMPullToRefreshListView ptrListView;
  private TextView editBtn;
  private ImageView mImgShare;

  private TMCartBottomBarView bottomBar;
  private LoadingDialog3 loadingDialog;
  /**
   * Shared instance of the refresh bookkeeping; other code holding the same INSTANCE can mark the
   * cart dirty, and onResume reads it through needRefresh.
   */
  private CartStatus cartStatus = CartStatus.INSTANCE;

  private ViewStub mLoadingStub;
  private View mLoadingLayout;
  private RelativeLayout mTipLayout;
  private View mTipLayoutLeft;
  private View mTipLayoutRight;
  private TMImageView mTipImageView;
  private TextView mTipTextView;
  private TMIconFontTextView mTipArrow;
  private ImageView mLoadingImageView;
  public View mRemindLayout;
  private ViewStub mRemindStub;

  //初始时指示是否启用Action Bar
  private boolean useCustomActionBar = true;

  /**
   * Set by an activity result with request code 5001 so that the next onResume skips both refresh
   * paths once, then resets it.
   */
  private boolean suppressRefresh;

  private PriceUpdateHandler priceHandler;
  /**
   * Components whose checked state changed and are waiting for the price handler; filled by
   * updatePrice and emptied after each handled message.
   */
  public List<CartComponent> checkComponents;
  public CartPresenter cartPresenter;
  public CartRecommendPresenter cartRecommend;

  /** CartForm Page Code */
  private CartFrom from;

  private Tracer tracer = TracerProvider.getTracer();

  public DrawerLayout drawerLayout;

  private FrameLayout emptyViewContainer;
  private View emptyView;

  public View drawer;
  
  /** 页面性能监控 */
  private PageMonitor mPageMonitor;
  /**
   * Starts at INIT; see the MONITOR_STATE constants for the transitions made by queryFinish and
   * buildBody.
   */
  private int monitorState = MONITOR_STATE_INIT;

  /** 处理视图和ViewPlugin的绑定 */
  private ViewPlugin viewPlusProtocol = new CartViewPlus();
  /**
   * Loaded in onCreate from the skin module json; null when no such module exists, which makes
   * getEmptyView use the plain TMEmptyView.
   */
  public EmptyCartInfo emptyCartTipInfo;

  static {
    // Runs once when the class is loaded, so the view types are registered before any instance
    // builds its adapter.
    CartViewRegistry.registerViewTypes();
  }

  public static TMCartFragment newInstance(Bundle args) {
    TMCartFragment fragment = new TMCartFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Opens the page_show span (closed in buildFooter) and the nested load span (closed at the end
    // of onViewCreated).
    tracer.begin("page_show").begin("load");

    setHasOptionsMenu(true);
    // Options menu support is enabled even with the custom action bar, because invalidateMenu and
    // the menu callbacks are used when the fragment is nested.
    ApiOverrideLoader.loadOverrides(getActivity());

    if(mPageMonitor == null) {
      mPageMonitor = PageMonitorFactory.getInstance().create(getActivity());
    }
    
    Bundle args = getArguments();
    if (args != null) {
      // A cartfrom of tmall_supermarket selects the supermarket source; any other value, including
      // a missing one, selects the regular client source.
      String cartfrom = args.getString("cartfrom", "");
      from = ("tmall_supermarket".equals(cartfrom)) ? CartFrom.TSM_NATIVE_TMALL : CartFrom.TMALL_CLIENT;
      useCustomActionBar = args.getBoolean(NESTED_IN_TAB, true);
    }
    
    // Sets the forced-refresh mark before onResume first checks needRefresh for this source.
    cartStatus.markForceRefresh();
    
    initModuleAsJson();
    
    viewPlusProtocol.initialize(getActivity());
  }

  private void initModuleAsJson() {
    // Must run before onCreateView, since getEmptyView reads emptyCartTipInfo to choose between
    // the two empty-view kinds.
    JSONObject object = TMSkinResMgr.getInstance().getModuleJson("tmall-empty-cart");
    if (object != null) {
      this.emptyCartTipInfo = new EmptyCartInfo(object);
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the initialize call in onCreate.
    viewPlusProtocol.destroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.tm_cart_fragment_main, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    findViews(view);
    // Closes the load span opened in onCreate, after all views are found and configured.
    tracer.end("load");
  }

  private void findViews(View view) {
    RelativeLayout actionBar = (RelativeLayout) view.findViewById(R.id.tm_mcart_actionbar);
    // With the custom bar, edit and share are buttons in the layout; otherwise the bar is hidden
    // and the same actions come from the options menu.
    if (useCustomActionBar) {
      editBtn = (TextView) view.findViewById(R.id.tm_mcart_edit_btn);
      editBtn.setOnClickListener(this);
      mImgShare = (ImageView) view.findViewById(R.id.tm_mcart_share_btn);
      mImgShare.setOnClickListener(this);

      SkinDecorator.applyAtmosphereSkin(actionBar);
    } else {
      actionBar.setVisibility(View.GONE);
    }

    drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
    drawer = view.findViewById(R.id.drawer_layout_content);
    bottomBar = (TMCartBottomBarView) view.findViewById(R.id.tm_mcart_bottom_bar);
    // The bottom bar shows weight only for the supermarket source.
    bottomBar.showWeight = from == CartFrom.TSM_NATIVE_TMALL;
    mLoadingStub = (ViewStub) view.findViewById(R.id.tm_cart_loading);
    ptrListView = (TMPullToRefreshListView) view.findViewById(R.id.tm_mcart_ptr_scrollview);
    // This empty view and the one built in initEmptyView are separate instances, since
    // getEmptyView creates a new view on each call.
    ptrListView.setEmptyView(getEmptyView());
    mTipLayout = (RelativeLayout) view.findViewById(R.id.tm_mcart_tip_layout);
    mTipLayoutLeft = view.findViewById(R.id.tm_mcart_tip_layout_left);
    mTipLayoutRight = view.findViewById(R.id.tm_mcart_tip_layout_right);
    mTipImageView = (TMImageView) view.findViewById(R.id.tm_mcart_tip_icon);
    mTipTextView = (TextView) view.findViewById(R.id.tm_mcart_txt_tip_info);
    mTipArrow = (TMIconFontTextView) view.findViewById(R.id.tm_mcart_tip_arrow);
    mRemindStub = (ViewStub) view.findViewById(R.id.tm_remind_stub);

    // Both tip halves route to onClick, which reads the banner stored as their tag by buildHeader.
    mTipLayoutLeft.setOnClickListener(this);
    mTipLayoutRight.setOnClickListener(this);

    // Order matters: initPtrState creates and sets the adapter, then the load-more listener is
    // attached, then the header empty view is added to the same list.
    initPtrState();
    initTMListView();
    initEmptyView();
  }

  private void initEmptyView() {
    // The empty view is wrapped in a zero-height list header so it scrolls with the list; the
    // recommend presenter receives both container and view in onActivityCreated.
    emptyViewContainer = new FrameLayout(context());  
    emptyViewContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));

    ((TMListView) ptrListView.getRefreshableView()).addHeaderView(emptyViewContainer);
    emptyView = getEmptyView();
    emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
    emptyView.setVisibility(View.GONE);
    emptyViewContainer.addView(emptyView);
  }

  private View getEmptyView() {
    // Uses the atmosphere empty view only when the skin module exists and enables it; otherwise
    // the default icon-and-text empty view.
    return emptyCartTipInfo != null && emptyCartTipInfo.emptyCartAtmosphere ? getCartEmptyView()
        : getTMEmptyView();
  }

  private View getTMEmptyView() {
    // 购物车为空的提示
    TMEmptyView emptyCartView = new TMEmptyView(getActivity());
    emptyCartView.setIconFontText(R.string.iconfont_mcart);
    emptyCartView.setDescription(R.string.tm_mcart_str_empty_cart);
    emptyCartView.setActionBtnText(R.string.tm_mcart_str_to_shopping);
    emptyCartView.setActionListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The action button is hidden right after this listener is set, so this navigation only
        // runs if other code shows the button again.
        Navigator2.from(TMCartFragment.this).toPage("maintab_home").start();
      }
    });
    emptyCartView.hideActionBtn();
    return emptyCartView;
  }

  private View getCartEmptyView() {
    TMCartEmptyView emptyView = new TMCartEmptyView(getActivity(), emptyCartTipInfo);
    emptyView.setActionListener(new View.OnClickListener() {   
      @Override
      public void onClick(View v) {
        // Navigates and tracks only when the skin module supplied a non-empty action url;
        // otherwise a tap does nothing.
        if (emptyCartTipInfo != null && !TextUtils.isEmpty(emptyCartTipInfo.actionUrl)) {
          Navigator2.from(TMCartFragment.this).toPage(emptyCartTipInfo.actionUrl).start();
          MCartTracers.defaultTracer.trackEvent("goto_main_meeting");
        }
      }
    });
    return emptyView;
  }

  private void initPtrState() {
    // Pull is allowed only from the top; a pull always reloads from the first page.
    ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    ptrListView.setDisableScrollingWhileRefreshing(false);
    ptrListView.setPullLabel(getString(R.string.tm_trade_pull_to_refresh));
    ptrListView.setReleaseLabel(getString(R.string.tm_trade_release_to_refresh));
    ptrListView.setRefreshingLabel(getString(R.string.tm_trade_loading));
    ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<TMListView>() {

      @Override
      public void onRefresh(PullToRefreshBase<TMListView> refreshView) {
        queryCart(true);
      }
    });
    
    // The adapter starts with no data and shares the fragment's ViewPlugin so item views can be
    // bound to plugins.
    adapter = new TMCartAdapter(null);
    adapter.viewPlusProtocol = viewPlusProtocol;
    ptrListView.setAdapter(adapter);
  }

  private void initTMListView() {
    final TMListView tmListView = (TMListView) ptrListView.getRefreshableView();
    tmListView.enableAutoLoadMore(getActivity(), new TMListView.OnLoadMoreListener() {
      @Override
      public void onLoadMore() {

        // The listener fires only after onActivityCreated has created cartPresenter; when the last
        // page is reached, or OrderAppHelper.isJaldano() is true, the footer is finished without a
        // request.
        if (!cartPresenter.getPageState().isEndPage() && !OrderAppHelper.isJaldano()) {
          queryCart(false);
        } else {
          tmListView.loadMoreOnFinish();
        }
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Created here rather than in onCreate because it needs this fragment as its CartView and the
    // source chosen from the arguments.
    cartPresenter = new CartPresenter(this, from);
    cartPresenter.perfTracer = tracer;
    cartPresenter.applyRules(CartViewRegistry.buildComponentRules());

    cartRecommend = new CartRecommendPresenter(this, from);
    // Needs the list, empty view and container built in onViewCreated, which runs before
    // onActivityCreated.
    cartRecommend.bindViews(((ListView) ptrListView.getRefreshableView()), emptyView, emptyViewContainer);
    cartRecommend.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The composer is registered on each resume, the supermarket source using CartComposer and
    // every other source ComponentListProcessor.
    CartViewRegistry.registerComposer(from == CartFrom.TSM_NATIVE_TMALL ? CartComposer.getInstance()
        : ComponentListProcessor.getInstance());
    cartPresenter.register();
    // Actions are received only while resumed; onPause clears this listener.
    ActionDispatcher2.INSTANCE.setUpdateListener(this);
    if (!suppressRefresh) {
      // Two separate checks: the presenter first re-renders data it already holds, then the shared
      // status can trigger a fresh first-page query scrolled to the top.
      if (cartPresenter.getPageState().hasNewData()) {
        cartPresenter.refresh();
      }

      if (cartStatus.needRefresh(from)) {
        ((TMListView) ptrListView.getRefreshableView()).setSelection(0);
        queryCart(true);
      }
    } else {
      suppressRefresh = false;
    }
  }

  /**
   * Starts a presenter load (first page or next page), then resets the shared status and clears
   * this source's refresh mark so onResume does not reload again.
   */
  public void queryCart(boolean firstPage) {
    cartPresenter.startLoad(firstPage);
    cartStatus.clear();
    cartStatus.markRefresh(from, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancels a pending price update; queued components stay in checkComponents and go out with
    // the next scheduled message.
    if (priceHandler != null) {
      priceHandler.removeMessages(MSG_UPDATE_PRICE);
    }

    cartPresenter.unregister();
    ActionDispatcher2.INSTANCE.setUpdateListener(null);
  }

  @Override
  public Context context() {
    return getActivity();
  }

  @Override
  public void showLoading(LoadStyle style) {
    // Maps the presenter's load style to a view: a full-screen animation, the pull-to-refresh
    // header, or a modal dialog.
    switch (style) {
    case EMBEDDED:
      showLoadingView();
      break;
    case LIST_HEADER:
      ptrListView.setRefreshing();
      break;
    case PROGRESS:
      showLoadingDialog();
      break;
    }
  }

  @Override
  public void dismissLoading(LoadStyle loadStyle, boolean withSuccess) {
    // Each style undoes its own indicator; EMBEDDED also reveals the list and closes any dialog,
    // and every style then updates the load-more footer.
    switch (loadStyle) {
    case EMBEDDED:
      dismissLoadingView();
      if (ptrListView.getVisibility() == View.GONE) {
        ptrListView.setVisibility(View.VISIBLE);
      }
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
      break;
    case LIST_HEADER:
      if (ptrListView.isRefreshing()) {
        ptrListView.onRefreshComplete();
      }
      break;
    case PROGRESS:
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
      break;
    }

    setLoadMoreState(withSuccess);
  }


  private void showLoadingView() {
    // The stub is inflated once; later calls only show the layout and restart the frame animation.
    if (mLoadingLayout == null) {
      mLoadingLayout = mLoadingStub.inflate();
      mLoadingImageView = (ImageView) mLoadingLayout.findViewById(R.id.loadingView_cat_with_bg);
      // A clickable overlay consumes touches so the list beneath cannot be used while loading.
      mLoadingLayout.setClickable(true);
    }
    mLoadingLayout.setVisibility(View.VISIBLE);
    AnimationDrawable frameAnimation = (AnimationDrawable) mLoadingImageView.getDrawable();
    frameAnimation.start();
  }

  private void dismissLoadingView() {
    // Does nothing if the loading view was never inflated.
    if (mLoadingLayout != null) {
      mLoadingLayout.setVisibility(View.GONE);
      AnimationDrawable frameAnimation = (AnimationDrawable) mLoadingImageView.getDrawable();
      frameAnimation.stop();
    }
  }

  private void setLoadMoreState(boolean success) {
    // After success the footer shows either the end state or that more can be loaded, based on the
    // presenter's page state; after failure it shows the retry state.
    if (success) {
      if (cartPresenter.getPageState().isEndPage()) {
        ((TMListView) ptrListView.getRefreshableView()).loadMoreOnFinish(false);
      } else {
        ((TMListView) ptrListView.getRefreshableView()).loadMoreOnSuccessWithMore();
      }
    } else {
      ((TMListView) ptrListView.getRefreshableView()).loadMoreOnFail();
    }
  }

  private void showLoadingDialog() {

    // Any dialog still on screen is closed before a new one replaces the reference.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    if (getActivity() != null) {
      loadingDialog = new LoadingDialog3(getActivity());

      if (!loadingDialog.isShowing()) {// Activity已销毁时不显示
        // Activity.isDestroyed exists from API 17; at or below JELLY_BEAN_MR1 the check is
        // skipped, and failures from show are ignored.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1
            || !getActivity().isDestroyed()) {
          try {
            loadingDialog.show();
          } catch (Exception ignored) {}
        }
      }
    }
  }

  @Override
  public void refresh(boolean refreshBottomBar) {
    // Redraws from the adapter's current data; the bottom bar is refreshed only on request.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    if(refreshBottomBar) {
      bottomBar.refresh();
    }
  }

  @Override
  public void change() {
    // Marks the other cart sources for refresh instead of reloading this one.
    cartStatus.markOtherRefresh(from, true);
  }

  @Override
  public void queryFinish(boolean fromCache) {
    // Only the first query result counts, and it records whether data came from cache or network;
    // the state then waits for buildBody.
    if(monitorState == MONITOR_STATE_INIT && mPageMonitor != null) {
      monitorState = MONITOR_STATE_START;
      if(fromCache) {
        mPageMonitor.markCacheLoaded();
      } else {
        mPageMonitor.markNetworkLoaded();
      }
    }
  }
  
  @Override
  public void buildBody(List<CartComponent> body, boolean trivialChange) {
    EventCenter2.createTracker("type_coverage", OrderAppHelper.getPageAlias(getActivity()), null)
            .track(null, "TMShopCart_refreshUI", null);
    // The list may have been hidden; the body is about to be shown in it.
    if (ptrListView.getVisibility() == View.GONE) {
      ptrListView.setVisibility(View.VISIBLE);
    }
    
    adapter.setData(body);
    // Edit and share visibility depend on the new adapter contents.
    invalidateMenu();
    
    // 刷新猜你喜欢列表。不影响主流程，因此try-catch
    try {
      refreshRecommend(body, trivialChange);
    } catch (Throwable th) {
      AnalyticsTracker.logError("mcart", TAG, "fail to get recommend", th);
    }

    // Completes the first-load measurement started in queryFinish; later renders leave the monitor
    // untouched.
    if(monitorState == MONITOR_STATE_START && mPageMonitor != null) {
      monitorState = MONITOR_STATE_FINISH;
      mPageMonitor.markRenderFinished();
    }
  }

  private void refreshRecommend(final List<CartComponent> body, final boolean trivialChange) {
    final boolean isEndPage = cartPresenter.getPageState().isEndPage();   
    final boolean isLoading = cartPresenter.getPageState().isLoading();
    // Recommendations are skipped for trivial changes and while the presenter is still loading, so
    // they refresh only on a settled result.
    if (trivialChange || isLoading) {
      return;
    }
    
    final boolean load = isEndPage;
    // Posted to the list's message queue so it runs after the current update; isAlive guards
    // against the fragment being gone by then.
    ptrListView.post(new Runnable() {

      @Override
      public void run() {
        if (TMCartFragment.this.isAlive()) {
          // On the last page the load-more footer is hidden and the recommend presenter is told to
          // load, since the cart list has nothing more to page.
          if (isEndPage) {
            ((TMListView) ptrListView.getRefreshableView()).loadMoreHideFooter();
          }
          cartRecommend.refresh(body, load);
        }
      }
    });
  }

  @Override
  public void buildFooter(FooterComponent footer) {
    // A null footer hides the bar; clean relies on this.
    if (footer == null) {
      bottomBar.setVisibility(View.GONE);
    } else {
      bottomBar.setVisibility(View.VISIBLE);
      bottomBar.setComponent(footer);

      // The page state's forceReload flag is used as the editing flag for the bar, the edit button
      // and the menu.
      boolean editing = cartPresenter.getPageState().forceReload;
      bottomBar.changeStatus(editing ? TMCartBottomBarView.Status.EDITING
          : TMCartBottomBarView.Status.NORMAL);
      
      if (viewPlusProtocol != null) {
        viewPlusProtocol.rebindComponent(bottomBar,
                ComponentJsonHelper2.getComponentId(footer),
                ComponentJsonHelper2.toJson(footer));
      }
    }

    // Closes page_show from onCreate; this runs for null and non-null footers alike, including
    // through clean.
    tracer.end("page_show");
  }

  @Override
  public void buildHeader(List<CartComponent> header) {
    // Only the first header component is shown, and only when it is a BannerComponent; anything
    // else hides the tip layout.
    if (header == null || header.isEmpty()) {
      mTipLayout.setVisibility(View.GONE);
    } else {

      CartComponent component = header.get(0);
      if (component instanceof BannerComponent) {
        BannerComponent banner = (BannerComponent) component;
        if (!TextUtils.isEmpty(banner.getIconUrl())) {
          mTipImageView.setVisibility(View.VISIBLE);
          mTipImageView.setImageUrl(banner.getIconUrl());
        } else {
          mTipImageView.setVisibility(View.GONE);
        }

        // A banner without an action url shows no arrow and makes the left half unclickable, so
        // onClick never navigates to an empty url.
        if (!TextUtils.isEmpty(banner.getActionUrl())) {
          mTipArrow.setVisibility(View.VISIBLE);
          mTipLayoutLeft.setClickable(true);
        } else {
          mTipArrow.setVisibility(View.GONE);
          mTipLayoutLeft.setClickable(false);
        }

        if (!TextUtils.isEmpty(banner.getBgColor())) {
          mTipLayout.setBackgroundColor(CartPreferences.parseColor(banner.getBgColor()));
        } else {
          mTipLayout.setBackgroundColor(getResources().getColor(
              R.color.tm_cart_tip_Bg_default));
        }

        // A negative textCloseHours hides the close button; a missing field reads as 0 through
        // fastjson's getIntValue and keeps it shown.
        if (banner.fields.getIntValue("textCloseHours") < 0) {
          mTipLayoutRight.setVisibility(View.GONE);
        } else {
          mTipLayoutRight.setVisibility(View.VISIBLE);
        }

        String mBannerText = banner.getText();
        // An empty banner text hides the whole layout even when icon and colors were set above.
        if (!TextUtils.isEmpty(mBannerText)) {
          mTipLayout.setVisibility(View.VISIBLE);
          String bannerColor = banner.getTextColor();

          int txColor;
          if (!TextUtils.isEmpty(bannerColor)) {
            txColor = CartPreferences.parseColor(bannerColor);
          } else {
            txColor = getResources().getColor(R.color.tm_cart_tip_text_default);
          }
          mTipTextView.setTextColor(txColor);
          // The arrow uses the text color so both match.
          mTipArrow.setTextColor(txColor);

          SpannableString sp = new SpannableString(mBannerText);
          try {
            JSONArray mKeysArray = banner.fields.getJSONArray("highlightList");

            if (mKeysArray != null && !mKeysArray.isEmpty()) {
              int highlightColor = getResources().getColor(R.color.tm_cart_tip_text_highlight);
              int size = mKeysArray.size();
              for (int i = 0; i < size; i ++) {
                String value = mKeysArray.getString(i);
                int index = 0;

                // Colors every occurrence of each highlight key, resuming after the previous
                // match; for text "Save 10 now, save 10 more" and key "10", spans cover 5 to 7 and
                // 18 to 20.
                while ((index = mBannerText.indexOf(value, index)) != -1) {
                  int end = index + value.length();
                  sp.setSpan(new ForegroundColorSpan(highlightColor), index, end,
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  index = end;
                }
              }
            }
          } catch (Exception e) {}

          mTipTextView.setText(sp);      
          
          if (viewPlusProtocol != null) {
            viewPlusProtocol.rebindComponent(mTipLayout,
                    ComponentJsonHelper2.getComponentId(component),
                    ComponentJsonHelper2.toJson(component));
          }
        } else {
          mTipLayout.setVisibility(View.GONE);
        }

        // Both halves carry the banner so onClick can navigate or close it; tags are set even when
        // the layout was hidden.
        mTipLayoutLeft.setTag(R.id.tm_mcart_tip_layout_left, banner);
        mTipLayoutRight.setTag(R.id.tm_mcart_tip_layout_right, banner);    
      } else {
        mTipLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showEmptyView() {
    // An empty cart is treated as a non-trivial change so recommendations are still refreshed.
    refreshRecommend(Collections.<CartComponent>emptyList(), false);
  }

  @Override
  public void to(String page, Map<String, Object> data) {
    // Only buy and webview get request codes handled by onActivityResult; other pages pass -1.
    int requestCode = -1;
    if (page.equals("buy")) {
      // Checkout from the cart adds order_type 2 and the cart spm data to the caller's map.
      data.put("order_type", 2);
      requestCode = REQ_TO_ORDER;
      SpmUtils.putSpm(data, "7768435", "ShoppingCart", 4);
    } else if (page.equals("webview")) {
      requestCode = REQ_TO_ORDER_H5;
    }

    Navigator2.from(this).toPage(page).withParams(data).forResult(requestCode).start();
  }

  @Override
  public void clean() {
    // Empties the list and hides the bottom bar through buildFooter(null).
    adapter.clearData();
    buildFooter(null);
  }

  @Override
  public void showDialog(DialogType type, String title, String text) {
    // Only PROMOTION_CHANGED is handled; other dialog types show nothing.
    switch (type) {

    case PROMOTION_CHANGED:
      showPromotionChangedTips(title, text);
      break;
    }
  }

  private void showPromotionChangedTips(String title, String text) {
    int[] menuResIds = {
        R.string.tm_mcart_str_dialog_promotion_changed_ok
    };

    // A missing title or message falls back to the same promotion-changed string.
    if (TextUtils.isEmpty(title)) {
      title = getString(R.string.tm_mcart_str_dialog_promotion_changed);
    }

    if (TextUtils.isEmpty(text)) {
      text = getString(R.string.tm_mcart_str_dialog_promotion_changed);
    }

    ConfirmDialog2 dialog = new ConfirmDialog2.Builder(getActivity()).setTitle(title)
        .setMessage(text).setCancelable(false).setMenuItems(menuResIds, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The single button (index 0) reloads the first page so prices reflect the changed
            // promotion.
            switch (which) {
            case 0:
              cartPresenter.startLoad(true);
              break;
            }

            dialog.dismiss();
          }
        }).create();

    // Neither back nor an outside tap dismisses it, so the reload button is the only way out.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.tm_cart_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    MenuItem menuItem = menu.findItem(R.id.tm_mcart_menu_edit);
    MenuItem menuItemShare = menu.findItem(R.id.tm_mcart_menu_share);
    // Edit and share appear only when the adapter holds items; the edit title switches between
    // finish and edit-all with the editing flag.
    if (adapter != null && adapter.getCustomCount() > 0) {
      menuItem.setVisible(true);
      menuItem.setTitle(cartPresenter.getPageState().forceReload ? R.string.tm_mcart_str_finish
          : R.string.tm_mcart_str_edit_all);
      menuItemShare.setVisible(true);
    } else {
      menuItem.setVisible(false);
      menuItemShare.setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean ret = true;
    if (item.getItemId() == R.id.tm_mcart_menu_edit) {
      edit();
      // Forces onPrepareOptionsMenu to run again so the edit title follows the new editing state.
      getActivity().invalidateOptionsMenu();
    } else if (item.getItemId() == R.id.tm_mcart_menu_share) {
      doShare();
      getActivity().invalidateOptionsMenu();
    } else {
      ret = super.onOptionsItemSelected(item);
    }

    return ret;
  }

  @Override
  public void onClick(View v) {

    if (v.getId() == R.id.tm_mcart_edit_btn) {
      edit();
    } else if (v.getId() == R.id.tm_mcart_share_btn) {
      doShare();
    } else if (v.getId() == R.id.tm_mcart_tip_layout_left) {
      BannerComponent banner = (BannerComponent) v.getTag(R.id.tm_mcart_tip_layout_left);
      if (banner != null) {
        // The tag is set by buildHeader; the left half is clickable only when the banner has an
        // action url.
        Navigator2.from(this).toPage(banner.getActionUrl()).start();
      }
      MCartTracers.defaultTracer.trackEvent("cart_banner_detail");
    } else if (v.getId() == R.id.tm_mcart_tip_layout_right) {
      BannerComponent banner = (BannerComponent) v.getTag(R.id.tm_mcart_tip_layout_right);
      // The presenter handles the close and the layout is hidden at once.
      cartPresenter.closeBanner(banner);
      mTipLayout.setVisibility(View.GONE);
      MCartTracers.defaultTracer.trackEvent("cart_banner_close");
    }
  }

  private void edit() {
    // Editing is only possible with items; clearComponents is called first and the bar status is
    // then read from the state the presenter leaves.
    if (adapter != null && adapter.getCustomCount() > 0) {
      cartPresenter.clearComponents();
      boolean editing = cartPresenter.getPageState().forceReload;
      bottomBar.changeStatus(editing ? TMCartBottomBarView.Status.EDITING
          : TMCartBottomBarView.Status.NORMAL);
      invalidateMenu();

      if (editing) {
        // Tracked only when entering editing, not when leaving it.
        MCartTracers.defaultTracer.trackEvent("eidt_all");
      }
    }
  }

  private void doShare() {
    MCartTracers.defaultTracer.trackEvent("openShare");
    Navigator2.from(this).toPage("shareGetUserItems").withParam("type", "1").start();
  }

  private void invalidateMenu() {
    // With the custom bar the buttons are updated directly; otherwise the activity is asked to
    // rebuild the options menu.
    boolean empty = (adapter == null || adapter.getCustomCount() == 0);

    if (useCustomActionBar) {
      editBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
      editBtn.setText(cartPresenter.getPageState().forceReload ? R.string.tm_mcart_str_finish
          : R.string.tm_mcart_str_edit_all);
      mImgShare.setVisibility(empty ? View.GONE : View.VISIBLE);
    } else {
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onAction(Action action, CartComponent component, Map<String, ?> data) {
    // One tracker per action; the CHECK finally block and most cases record their events through
    // it.
    EventTracker2 tracker = EventCenter2.createTracker(null, OrderAppHelper.getPageAlias(getActivity()), null);

    switch (action) {
    case JUMP:
      // The page entry is removed from the caller's map so the remaining entries become navigation
      // parameters.
      String page = (String) data.remove("page");
      Navigator2.from(this).withParams(data).toPage(page).start();
      break;
    case CHECK:
      boolean serverCheck = false;
      try {
        // Supermarket checks are sent right away through the price handler; other sources either
        // use the asynchronous check with a count limit or the delayed handler path.
        if (CartFrom.TSM_NATIVE_TMALL.equals(from)) {
          updatePrice(component, false);
        } else {
          if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
            int sumQuantity = CartFeatureManager.getInstance().getCheckedItemCount();
            // A check goes to the server only when items are checked, a positive limit is set and
            // the count is within it; for a limit of 50 and 51 checked items the tips dialog shows
            // and the view refreshes instead.
            if (sumQuantity != 0) {
              int maxCount = CartFeatureManager.getInstance().maxCheckCount;
              // 勾选数量上限校验
              if (maxCount > 0) {
                if (maxCount >= sumQuantity) {
                  serverCheck = true;
                  cartPresenter.checkComponent(component);
                  // Leaves the switch after the finally block runs, skipping the refresh below.
                  break;
                }
                showPromotionCountTips(maxCount);
              }
            }

            // Reached when the limit is exceeded, no items are checked or no positive limit is
            // set; the presenter refreshes with the change or only the views redraw.
            if(CartFlags.isServerRefreshEnabled()) {
              cartPresenter.refreshWithChange();
            } else {
              refresh(true);
            }
          } else {
            updatePrice(component, true);
          }
        }
      } finally {
        if (data != null) {
          // Tracking is driven by the action's data: object holds the new checked state and type
          // says whether an item, a shop or everything was toggled.
          Boolean checked = (Boolean) (data.get("object"));
          if (checked != null) {
            Action.CheckType type = (Action.CheckType) data.get("type");
            if (type == Action.CheckType.ITEM) {
              tracker.track("event_control", checked ? "item_check" : "item_uncheck", null);
            } else if (type == Action.CheckType.SHOP) {
              tracker.track("event_control", checked ? "shop_check" : "shop_uncheck", null);
            } else if (type == Action.CheckType.ALL) {
              tracker.track("event_control", checked ? "select_all_check" : "select_all_uncheck", null);
            }
          }
        }

        // Every asynchronous-check action records a limit event; exceedMaxCheckCount is recorded
        // whenever serverCheck stayed false, including the zero-count and no-limit paths.
        if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
          Map<String, String> map = new HashMap<String, String>();
          map.put("maxCheckCount", String.valueOf(CartFeatureManager.getInstance().maxCheckCount));
          tracker.track("event_control",
                  serverCheck ? "withinMaxCheckCount" : "exceedMaxCheckCount", map);
        }
      }
      break;
    case DELETE:
      // A message from the data replaces the default confirmation text; the event is tracked when
      // the dialog opens, before any confirmation.
      Action.DeleteType type = (Action.DeleteType) (data.get("type"));
      Object msg = data.get("message");
      showDeleteDialog(type, component, msg == null ? null : msg.toString());

      if (type == Action.DeleteType.ALL_INVALID) {
        tracker.track("event_control", "clear_invalid", null);
      } else {
        tracker.track("event_control", "delete_selected", null);
      }
      break;
    case OPERATION_ITEM:
      ItemComponent itemComponent = (ItemComponent) component;
      operate(itemComponent);
      break;
    case SHOW_MESSAGE:
      // The duration argument 0 is passed to TMToast.makeText.
      TMToast.makeText(getActivity(), (String) (data.get("message")), 0).show();
      break;
    case EDIT_SHOP:
      tracker.track("event_control", "edit_shop", null);
      // The data must carry a Boolean under is_edting; a missing value fails on unboxing.
      cartPresenter.setShopEditing((ShopComponent) (component),
          ((Boolean) data.get("is_edting")).booleanValue());
      break;
    case UPDATE_QUANTITY:
      tracker.track("event_control", "update_quantity", null);
      // The rollback listener lets the presenter restore the quantity if the update fails.
      cartPresenter.updateQuantity((ItemComponent) component,
          (CartPresenter.QuantityRollbackListener) (data.get("rollback")));
      break;
    case ADD_FAVORITE:
      tracker.track("event_control", "batch_add_favorites", null);
      cartPresenter.addSelectedToFavorites();
      break;
    case SHOW_COUPONS:
      tracker.track("event_control", "shop_coupon", null);
      // The data must carry a Long under seller_id.
      showCoupons(((Long) (data.get("seller_id"))).longValue());
      break;
    case SHOW_SERVICES:
      tracker.track("event_control", "show_services", null);
      showServiceDetail((String) (data.get("service_ids")));
      break;
    case SHOW_SKU:
      tracker.track("event_control", "edit_sku", null);
      showSku(data);
      break;
    case GROUPCOMMIT:
      groupCommit((CartGroup) (data.get("object")));
      break;
    case SHOW_LABEL:
      showLabel(data);
      break;
    case SHOW_COUDAN:
      tracker.track("event_control", "cart_coudan", null);
      showCoudan(data);
      break;
    case SUBMIT:
      // When checkout cannot go ahead directly, the grouping summary is shown in the drawer so the
      // user picks a group; the submit event is tracked either way.
      if (!cartPresenter.checkout(component)) {
        showGroupCommit(cartPresenter.getSummary());
      }
      Map<String, String> map = new HashMap<String, String>();
      int q = 0;
      int m = CartFeatureManager.getInstance().maxCheckCount;
      // The checked count comes only from a footer component; for 12 checked and a limit of 10 the
      // event carries isOutOfMax true, and with no footer the count stays 0.
      if (component instanceof FooterComponent) {
        CheckedQuantity quantity = ((FooterComponent) component).getCheckedQuantity();
        if (quantity != null) {
          q = quantity.getCount();
          map.put("checkedCount", String.valueOf(q));
        }
      }
      map.put("maxCheckCount", String.valueOf(m));
      map.put("isOutOfMax", String.valueOf(q > m));
      tracker.track("event_control", "submit", map);
      break;
      case SHOW_REMIND:
        // The remind layout is inflated on first use; each action toggles it between shown and
        // hidden.
        initRemindLayout();
        if (mRemindLayout.getVisibility() == View.VISIBLE) {
          mRemindLayout.setVisibility(View.GONE);
        } else {
          mRemindLayout.setVisibility(View.VISIBLE);
        }
    }
  }

  private void initRemindLayout() {
    // The stub can be inflated only once, so the layout reference doubles as the already-inflated
    // flag.
    if (mRemindLayout == null) {
      View view = mRemindStub.inflate();
      mRemindLayout = view.findViewById(R.id.tm_bottom_remind_layout);
      View closeView = view.findViewById(R.id.tm_cart_remind_close);

      closeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mRemindLayout.setVisibility(View.GONE);
        }
      });
    }
  }

  @Override
  public void showPromotionCountTips(int sumQuantity) {
    // Shown only while the feature is enabled and the global settings supply a non-empty
    // exceedMaxCountTips text; a failure to read it shows nothing.
    if (CartFeatureManager.getInstance().enabled) {
      String text = null;
      try {
        text = CartEngine.getInstance().getGlobalSettings().config.getString("exceedMaxCountTips");
      } catch (Exception e) {}
      if (!TextUtils.isEmpty(text)) {
        int[] menuResIds = {
            R.string.tm_mcart_str_dialog_promotion_changed_ok,
            R.string.tm_mcart_str_dialog_promotion_count_no_reminder
        };
        String title = getString(R.string.tm_mcart_str_dialog_promotion_count);
        ConfirmDialog2 dialog = new ConfirmDialog2.Builder(getActivity())
                .setTitle(title).setMessage(text).setMenuItems(menuResIds, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Button index 1 turns off the enabled field on the shared CartFeatureManager
            // instance, so later calls show no tips; index 0 only closes the dialog.
            switch (which) {
              case 1:
                CartFeatureManager.getInstance().enabled = false;
                break;
            }

            dialog.dismiss();
          }
        }).create();

        dialog.show();
      }
    }
  }

  private void showCoudan(Map<String, ?> data) {
    // The page entry is removed so the rest of the map becomes parameters; returning uses
    // REQ_TO_COUDAN, which onActivityResult passes to the superclass.
    String page = (String) (data.remove("page"));
    Navigator2.from(this).withParams(data).forResult(REQ_TO_COUDAN).toPage(page).start();
  }

  private void groupCommit(CartGroup group) {
    cartPresenter.checkoutGroup(group);
  }

  /**
   * Queues the component and reschedules one message, so rapid taps are batched; with the delay,
   * checks at 0, 300 and 600 ms go out together at 1600 ms.
   */
  private void updatePrice(CartComponent checkComponent, boolean isDelayed) {
    if (checkComponent != null) {
      // The handler is created once, so the delay flag given to checkItems is the one from the
      // first call.
      if (priceHandler == null) {
        priceHandler = new PriceUpdateHandler(this, isDelayed);
      }

      if (checkComponents == null) {
        checkComponents = new ArrayList<CartComponent>();
      }

      checkComponents.add(checkComponent);
      // Removing the pending message before sending makes each new check restart the wait.
      priceHandler.removeMessages(MSG_UPDATE_PRICE);

      if (isDelayed) {
        priceHandler.sendEmptyMessageDelayed(MSG_UPDATE_PRICE, DELAY_UPDATE_PRICE);
      } else {
        priceHandler.sendEmptyMessage(MSG_UPDATE_PRICE);
      }

    }
  }

  /**
   * Holds the fragment weakly so a pending message does not keep a finished fragment in memory.
   */
  static class PriceUpdateHandler extends Handler {
    private WeakReference<TMCartFragment> cartFragmentRef;
    private boolean isDelayed;

    public PriceUpdateHandler(TMCartFragment cartFragmentWR, boolean isDelayed) {
      this.isDelayed = isDelayed;
      this.cartFragmentRef = new WeakReference<TMCartFragment>(cartFragmentWR);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case MSG_UPDATE_PRICE:
        TMCartFragment cartFragment = cartFragmentRef.get();
        // Runs only while the fragment is still attached and not being removed; otherwise the
        // queued components stay for the next message.
        if (cartFragment != null && cartFragment.isAdded() && !cartFragment.isDetached()
            && !cartFragment.isRemoving() && cartFragment.checkComponents != null) {
         
          // A copy is handed to the presenter so clearing the shared list afterwards does not
          // change what it received.
          cartFragment.cartPresenter.checkItems(
              new ArrayList<CartComponent>(cartFragment.checkComponents), isDelayed);
          cartFragment.checkComponents.clear();
        }
        break;
      }
    }
  }

  public void showDeleteDialog(final Action.DeleteType deleteType, final CartComponent component, String msg) {
    int[] menuResIds = {
        R.string.tm_trade_cancel, R.string.tm_trade_confirm
    };
    ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(getActivity());
    builder.setTitleRes(R.string.tm_mcart_str_dialog_confirm_delete);

    // The default text is for deleting selected items; invalid-only and related-item deletes use
    // their own strings, and a non-empty message overrides all.
    int msgRes = R.string.tm_cart_str_confirm_delete_selected;
    if (deleteType == Action.DeleteType.ALL_INVALID) {
      msgRes = R.string.tm_cart_str_confirm_delete_invalid;
    } else if (deleteType == Action.DeleteType.RELATION) {
      msgRes = R.string.tm_cart_str_confirm_delete_relation;
    }
    if (!TextUtils.isEmpty(msg)) {
      builder.setMessage(msg);
    } else {
      builder.setMessageRes(msgRes);
    }

    builder.setMenuItems(menuResIds, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Index 1 is confirm; cancel (index 0) only closes the dialog.
        switch (which) {

        case 1:
          switch (deleteType) {
            // Single and related deletes share deleteItem and the delete_item event; invalid items
            // are removed, and the two bulk types call the selected-item methods.
            case SINGLE:
            case RELATION:
              MCartTracers.defaultTracer.trackEvent("delete_item");
            cartPresenter.deleteItem((ItemComponent) component);
            break;
          case INVALID:
            cartPresenter.removeItem((ItemComponent) component);
            break;
          case SELECTED:
            cartPresenter.deleteSelectedItems();
            break;
          case ALL_INVALID:
            cartPresenter.deleteSelected();
            break;
          }
          break;
        }
        dialog.dismiss();
      }
    });
    builder.show();
  }

  private void operate(final ItemComponent itemComponent) {

    List<String> operates = itemComponent.getOperates();
    // Items without operations open no menu.
    if (operates == null || operates.size() == 0) {
      return;
    }

    boolean deletable = operates.contains("delete");
    boolean moveToFavor = operates.contains("addFavor");

    final String strDelete = getString(R.string.tm_mcart_str_menu_item_delete);
    final String strAddFavor = getString(R.string.tm_mcart_str_move_to_favirates);

    List<String> menuStringList = new ArrayList<String>();
    if (deletable) {
      menuStringList.add(strDelete);
    }

    if (moveToFavor) {
      menuStringList.add(strAddFavor);
    }

    // No menu is shown when neither delete nor addFavor is offered.
    if (menuStringList.size() == 0) {
      return;
    }

    final String[] menuStringArray = new String[menuStringList.size()];
    menuStringList.toArray(menuStringArray);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setItems(menuStringArray, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        EventTracker2 tracker = EventCenter2.createTracker(null, OrderAppHelper.getPageAlias(getActivity()), null);
        // The choice is matched by its label, not its index, because the menu may hold one or two
        // entries in either combination.
        String operate = menuStringArray[which];
        if (strDelete.equals(operate)) {
          // A valid item is deleted as a single item, an invalid one through removal; both go
          // through the confirmation dialog.
          Action.DeleteType type = itemComponent.isValid() ? Action.DeleteType.SINGLE : Action.DeleteType.INVALID;
          showDeleteDialog(type, itemComponent, null);
          tracker.track("event_control", "delete_item", null);
        } else if (strAddFavor.equals(operate)) {
          Map<String, String> map = new HashMap<String, String>();
          map.put("itemId", itemComponent.getItemId());

          EventCenter2.createTracker(null, OrderAppHelper.getPageAlias(getActivity()), null)
              .track("event_control", "move_item_to_favorite", map);
          cartPresenter.addItemToFavorites(itemComponent);
        }
      }
    });
    builder.setCancelable(true);
    builder.show();
  }

  private void showCoupons(long sellerId) {
    Fragment f = TMCouponFragment.newInstance(sellerId);
    showFragmentOnDrawer(f);
  }

  private void showServiceDetail(String csvIds) {
    Bundle args = new Bundle();
    args.putString("serviceIds", csvIds);
    args.putString("callFrom", OrderQueryService.BizPages.shopCartPage);
    // This fragment is Serializable, so it can travel in the bundle as the detail fragment's
    // callback.
    args.putSerializable("callback", this);
    Fragment f = ServiceDetailFragment.newInstance(args);
    showFragmentOnDrawer(f);
  }

  private void showGroupCommit(CartGroupData data) {
    MCartTracers.defaultTracer.trackEvent("group_open");
    // The group dialog reports back through closeGroupCommit.
    Fragment f = TMGroupCommitFragment.newInstance(data, this);
    showFragmentOnDrawer(f);
  }

  private void showFragmentOnDrawer(final Fragment f) {
    FragmentManager fm = getChildFragmentManager();
    // Each drawer fragment replaces the previous one under the same tag; executing pending
    // transactions attaches it before the drawer opens.
    fm.beginTransaction().replace(R.id.drawer_layout_content, f, FRAGMENT_TAG_ACTION).commit();
    fm.executePendingTransactions();

    // Opening is posted so it runs after the new content is laid out.
    this.drawerLayout.post(new Runnable() {

      @Override
      public void run() {
        drawerLayout.openDrawer(drawer);
      }
    });
  }

  @Override
  public void dismissServiceDetail() {
    // Service details, coupons and group checkout all close the drawer the same way.
    drawerLayout.closeDrawers();
  }

  @Override
  public void closeCoupon() {
    drawerLayout.closeDrawers();
  }

  @Override
  public void closeGroupCommit() {
    drawerLayout.closeDrawers();
  }

  private void showSku(Map<String, ?> data) {
    String itemId = (String) data.get("item_id");
    String skuId = (String) data.get("sku_id");
    String areaId = (String) data.get("area_id");

    // The cart's item_id, sku_id and area_id are renamed to the keys the SKU page reads; the
    // confirm type and the three false flags are fixed.
    Map<String, String> params = new HashMap<String, String>();
    params.put("item_id", itemId);
    params.put("areaId", areaId);
    params.put("skuId", skuId);
    params.put("type", "confirm");
    params.put("show_area_sold", "false");
    params.put("show_number_selected", "false");
    params.put("show_service", "false");

    Navigator2.from(this).toPage("tmSku").withParams(params).forResult(REQ_TO_SKU).start();   
  }

  private void showLabel(Map<String, ?> data) {
    // Like showCoudan, but the result code is REQ_TO_LABEL, which refreshes the cart on success.
    String page = (String) (data.remove("page"));
    Navigator2.from(this).withParams(data).toPage(page).forResult(REQ_TO_LABEL).start();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
    // Falls through: an order or label page refreshes the cart only on RESULT_OK, while the web
    // order page refreshes on any result.
    case REQ_TO_ORDER:
      // 下单后刷新购物车
    case REQ_TO_LABEL:
      if (resultCode == Activity.RESULT_OK) {
        cartStatus.markForceRefresh();
      }
      break;
    case REQ_TO_ORDER_H5:
      cartStatus.markForceRefresh();
      break;
    case REQ_TO_SKU:
      // Result code 5 with an intent carries the chosen item id and SKU id for the presenter to
      // update.
      if (resultCode == 5 && data != null) {
        String itemID = data.getStringExtra("id");
        String skuID = data.getStringExtra("skuId");
        cartPresenter.updateSku(itemID, skuID, null);
      }
      break;
    case 5001:
      // Request 5001 only makes the next onResume skip its refresh.
      suppressRefresh = true;
      break;
    default:
      // Codes not handled here, such as REQ_TO_COUDAN, go to the superclass.
      super.onActivityResult(requestCode, resultCode, data);      
      break;
    }
  }

  @Override
  public Activity activity() {
    return getActivity();
  }

  @Override
  public Fragment fragment() {
    return this;
  }

  @Override
  public boolean isAlive() {
    // The recommend presenter and the posted recommend task use this to skip work once the
    // fragment is gone.
    return alive();
  }

}
