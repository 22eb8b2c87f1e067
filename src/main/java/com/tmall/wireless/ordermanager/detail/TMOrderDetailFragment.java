/*
 * Shows one order's detail in a ListView. onViewCreated wraps the base fragment's OrderListAdapter
 * in a TMOrderDetailAdapterWrapper, adds a bottom action bar and asks OrderDetailPresenter to load
 * the order named in the arguments. The presenter calls back into buildUI, which flattens each
 * main cell's children into list rows and moves a trailing ORDER_OP cell into the bottom bar.
 * buildUI also starts one logistics query and adds spacer and recommendation footers. The
 * logistics listener writes the latest transit step into its row and asks for a refresh, and item
 * and seller-chat events are handled only between onResume and onPause.
 */
package com.tmall.wireless.ordermanager.detail;

import unnamed.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.tmall.wireless.orderlogistics.network.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest;
import com.tmall.wireless.orderlogistics.network.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsInfo;
import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;
import com.tmall.wireless.orderlogistics.network.pojo.TMTransitStepInfo;
import com.tmall.wireless.ordermanager.common.TMOrderFragment;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.recommend.Recommend;
import com.tmall.wireless.trade.network.TradeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.CellModel;
import unnamed.Dimens;
import unnamed.EventCenter;
import unnamed.ItemActionEventHandler;
import unnamed.MainCell;
import unnamed.OrderDetailPresenter;
import unnamed.OrderMonitor;
import unnamed.OperateCell;
import unnamed.OrderPresenter;
import unnamed.OrderTracker;
import unnamed.RecommendFactory;
import unnamed.RequestManager;
import unnamed.ResourceIds5;
import unnamed.SellerChatEventHandler;
import unnamed.SpmUtils;
import unnamed.TradeManager;

public class TMOrderDetailFragment extends TMOrderFragment implements
    OrderDetailPresenter.DetailView {

  public TMOrderDetailAdapterWrapper mOrderDetailAdapter;
  private ListView mDetailListView;

  private LinearLayout mOrderActionContainer;
  private OperateCell mOrderActionHolder;
  private MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest mLogisDetailByTradeIdRequest;
  public FrameLayout spaceView;
  private Recommend recommend;

  /**
   * Keeps the logistics request alive as a field so that onDestroy can cancel it through the same
   * manager.
   */
  private RequestManager mRequestGroup = new RequestManager();

  public TMOrderDetailFragment() {
    requestVPScript("TMOrderDetail", "TMOrderDetail");
  }

  @Override
  public OrderPresenter createOrderPresenterDelegate() {
    // The base class stores this as mOrderPresenter, and onViewCreated casts it back to
    // OrderDetailPresenter, so it must stay that type.
    return new OrderDetailPresenter();
  }

  @Override
  public void notifyDataSetChanged() {
    mOrderDetailAdapter.notifyDataSetChanged();
  }

  /**
   * The argument keys match the activity's intent extras; onViewCreated reads them back for
   * tracking and for the load.
   */
  public static TMOrderDetailFragment newInstance(String orderIdString, boolean isArchive) {
    TMOrderDetailFragment fragment = new TMOrderDetailFragment();
    Bundle args = new Bundle();
    args.putString("key_intent_order_id", orderIdString);
    args.putBoolean("key_intent_archive", isArchive);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OrderMonitor.detailLoadTimeMetric.start("detailPageLoadTime");
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the root's XML layout params are not applied.
    return inflater.inflate(R.layout.tm_orderdetail_activity_main, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title is set only when the host activity has an action bar.
    if (getActivity().getActionBar() != null) {
      getActivity().getActionBar().setTitle(R.string.tm_orderdetail_title);
    }
    mOrderActionContainer = (LinearLayout) view.findViewById(R.id.order_action_container);
    mOrderActionHolder = new OperateCell.OperateCellFactory().newOperateCell(getActivity());
    // The action cell posts its events into this fragment's namespace, the same one onResume
    // registers handlers on.
    mOrderActionHolder.setEventNameSpace(getOrderEventCenterNamespace());

    mOrderActionContainer.addView(mOrderActionHolder.makeView(mOrderActionContainer));

    mDetailListView = (ListView) view.findViewById(R.id.order_detail);
    OrderListAdapter detatilKitAdapter = this.getOrderListAdapter();
    mOrderDetailAdapter = new TMOrderDetailAdapterWrapper();
    mOrderDetailAdapter.setDetailKitAdapter(detatilKitAdapter);
    // Rows stay empty until buildUI hands the wrapper its data.
    mDetailListView.setAdapter(mOrderDetailAdapter);

    OrderTracker.trackEvent("enterOrder", "api", "queryOrderDetail", "orderID", getArguments().getString("key_intent_order_id"));
    ((OrderDetailPresenter) mOrderPresenter).attachDetailView(this);
    // The detail view is attached before the load starts, since the presenter reports back through
    // buildUI, showLoading and hideLoading.
    mOrderPresenter.checkViewBound();
    ((OrderDetailPresenter) mOrderPresenter).loadOrder(getArguments().getString("key_intent_order_id"),
        getArguments().getBoolean("key_intent_archive", false), true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The request exists only if buildUI found a LOGISTICS row; otherwise the field stays null.
    if (mLogisDetailByTradeIdRequest != null) {
      mRequestGroup.cancel(mLogisDetailByTradeIdRequest);
    }
  }

  private void buildBottomActionView(CellModel actionModel) {
    // A null action model hides the bottom bar; otherwise the bar is shown and rebound to the
    // cell.
    if (actionModel != null) {
      mOrderActionContainer.setVisibility(View.VISIBLE);
      mOrderActionHolder.bindData(actionModel);
    } else {
      mOrderActionContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void buildUI(List<MainCell> mainOrders) {
    CellModel actionModel = null;
    List<CellModel> dataList = new ArrayList<CellModel>();
    if (mainOrders != null && !mainOrders.isEmpty()) {
      for (MainCell mainCell : mainOrders) {
        if (mainCell != null && mainCell.getChildren() != null) {
          //Add children to datalist
          dataList.addAll(mainCell.getChildren());
          //Remove actionCell
          CellModel lastChild = mainCell.getChildren().get(mainCell.getChildren().size() - 1);
          // Only each main cell's last child is checked. Every ORDER_OP found is removed from the
          // rows, and the last one found drives the bar. For example, [A,B,op1] and [C,op2] give
          // rows A,B,C and a bar bound to op2.
          if (lastChild.getCellType() == CellType.ORDER_OP) {
            actionModel = lastChild;
            dataList.remove(actionModel);
          }
        }
      }
    }
    // setData does not refresh the list, so the explicit notify follows.
    mOrderDetailAdapter.setData(dataList);
    mOrderDetailAdapter.notifyDataSetChanged();

    //获取物流数据
    for (CellModel cellModel : mOrderDetailAdapter.getData()) {
      // Only the first LOGISTICS row gets a query; the break stops after one request, whose
      // listener updates that row's holder component.
      if (cellModel.getCellType() == CellType.LOGISTICS) {
        LogisticsHolderComponent holderComponent = (LogisticsHolderComponent) cellModel
            .findComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
        mLogisDetailByTradeIdRequest = new MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest();
        // The query is keyed by the main order id stored on the row.
        mLogisDetailByTradeIdRequest.orderId = cellModel.getStorageComponent().getMainOrderId();
        mRequestGroup.send(mLogisDetailByTradeIdRequest,
            new GetLogisticDataListener(holderComponent),
            MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse.class);
        break;
      }
    }

    buildBottomActionView(actionModel);
    // Both footers are added once. initSpaceView returns early once spaceView exists, and
    // initRecommendView reloads only when its view is new or detached.
    initSpaceView();
    initRecommendView();
  }

  @Override
  public void hideLoading(boolean isFirstpage) {
    hideTmallLoadingDialog();
  }

  @Override
  public void showLoading(boolean isFirstPage) {
    showTmallLoadingDialog();
  }

  @Override
  public void hideBanner(CellModel bannerCell) {
    // The wrapper's remove refreshes the list, so the banner disappears at once.
    mOrderDetailAdapter.remove(bannerCell);
  }

  @Override
  public void commitActionUT(TMOrderAction.TMOperateAction action, HashMap<String, Object> params) {
    OrderTracker.trackAction(action, params);
  }

  @Override
  public void onResume() {
    super.onResume();
    EventCenter center = TradeManager.getInstance().createEventHandler(
        getOrderEventCenterNamespace());
    // Handlers for events 6 and 9 are registered on each resume and removed on each pause, so they
    // act only while the fragment is in the foreground.
    center.register(6, new ItemActionEventHandler(mOrderPresenter));
    String spmUrl = SpmUtils.buildSpmUrl("7766874", "OrderDetail", 2);
    center.register(9, new SellerChatEventHandler(mOrderPresenter,
        spmUrl));
  }

  @Override
  public void onPause() {
    super.onPause();
    EventCenter center = TradeManager
            .getInstance()
            .createEventHandler(getOrderEventCenterNamespace());
    // The ids must match those registered in onResume.
    center.unregister(6);
    center.unregister(9);
  }

  @Override
  public String getOrderEventCenterNamespace() {
    // The class simple name is the namespace shared by the action cell and both event
    // registrations.
    return TMOrderDetailFragment.class.getSimpleName();
  }

  private void initSpaceView() {
    if (spaceView != null) {
      return;
    }
    spaceView = new FrameLayout(getActivity());
    // Starts with zero height; the recommend listener's onViewShown later sizes it to fill
    // leftover space.
    spaceView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
        0));
    mDetailListView.addFooterView(spaceView);
  }

  public void initRecommendView() {
    final ListView listview = mDetailListView;
    boolean isNeedFresh = false;
    // The first call creates the recommend component over the wrapper adapter and installs its
    // listener; later calls reuse it.
    if (recommend == null) {
      recommend = RecommendFactory.create(getActivity(), "TRADE_ORDER_DETAIL",
              mOrderDetailAdapter);
      recommend.setEnabled(true);
      recommend.host = this;
      recommend.listener = new Recommend.Listener() {
        public void onStart() {

        }

        public void onItemClick(Object model) {

        }

        public void onItemExpose(Object model) {

        }

        public void onLoaded(boolean success, Object m) {

        }

        public void onViewShown(View view) {
          if (TMOrderDetailFragment.this.alive()) {
            ViewGroup.LayoutParams params = spaceView.getLayoutParams();
            int lastChildBottom = 0;
            // Measures the bottom of the last visible order row, ignoring footers. For example,
            // with 1 header and 5 rows the last row is position 5; if position 7 is visible, 5 is
            // used, and with first visible 2 the child index is 3.
            if (mOrderDetailAdapter.getCustomCount() > 0) {
              // The position is the smaller of the last visible position and headers + row
              // count - 1, made a child index by subtracting the first visible position.
              View lastView = listview.getChildAt((listview.getLastVisiblePosition() > listview
                  .getHeaderViewsCount() + mOrderDetailAdapter.getCustomCount() - 1 ? listview
                  .getHeaderViewsCount() + mOrderDetailAdapter.getCustomCount() - 1 : listview
                  .getLastVisiblePosition()) - listview.getFirstVisiblePosition());
              if (null != lastView) {
                lastChildBottom = lastView.getBottom();
              }
            }
            // When the rows end above the list bottom, the spacer takes the rest minus
            // Dimens.OFFSET_HEIGHT, and no less than Dimens.DEFAULT_SIZE. For example, a height of
            // 1000 and a bottom of 600 give 400 minus the offset. When the rows reach the bottom,
            // the spacer is zero.
            if (lastChildBottom < listview.getHeight()) {
              int actionbarHeight = 0;
              int height = listview.getHeight() - actionbarHeight - lastChildBottom
                  - Dimens.OFFSET_HEIGHT;
              if (height < Dimens.DEFAULT_SIZE) {
                height = Dimens.DEFAULT_SIZE;
              }
              params.height = height;
            } else {
              params.height = 0;
            }
            spaceView.requestLayout();
          }
        }
      };
      isNeedFresh = true;
    }
    // A detached recommend view is re-added as a footer and loaded again.
    if (!recommend.isAttached()) {
      listview.addFooterView(recommend.recommendView);
      isNeedFresh = true;
    }
    if (isNeedFresh) {
      Map<String, String> params = new HashMap<String, String>();
      params.put("source", "TRADE_ORDER_DETAIL");
      params.put("staPage", SpmUtils.getUtAlias(getActivity()));
      params.put("staSpmB", "7766874");
      // Item ids come only from the first row's storage component, joined with ";". With no rows,
      // the request has no itemIds.
      if (mOrderDetailAdapter.getData() != null && mOrderDetailAdapter.getData().size() > 0) {
        List<String> auctionIDs = mOrderDetailAdapter.getData().get(0).getStorageComponent().getSubAuctionIds();
        params.put("itemIds", TextUtils.join(";", auctionIDs));
      }
      recommend.load(params);
    }
  }

  /**
   * Handles the logistics query for one LOGISTICS row, holding that row's holder component.
   */
  class GetLogisticDataListener extends TradeListener {

    private LogisticsHolderComponent mLogisticsHolderComponent;

    public GetLogisticDataListener(LogisticsHolderComponent component) {
      mLogisticsHolderComponent = component;
    }

    @Override
    public void onPrerequest(int requestType) {
      showTmallLoadingDialog();
    }

    @Override
    public boolean onPreHandleResult(int requestType, MtopResponse response, Object page) {
      // Hides the loading dialog shown in onPrerequest as soon as a response arrives.
      hideTmallLoadingDialog();
      return false;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo data,
        Object reqContext) {
      try {
        // The raw response bytes are parsed as UTF-8 JSON. Any failure here is caught and only
        // reported, leaving the component as it was.
        TMLogisticsInfo logisticsInfo = new TMLogisticsInfo(new JSONObject(new String(
            response.bytedata, "utf-8")));
        // Only the first logistics order is read, and the last step of its transit list supplies
        // the time and message.
        if (logisticsInfo.orders != null && logisticsInfo.orders.size() > 0) {
          TMLogisticsOrder logisticsOrder = logisticsInfo.orders.get(0);

          if (logisticsOrder != null) {
            List<TMTransitStepInfo> transitList = logisticsOrder.transitList;
            if (transitList != null && transitList.size() > 0) {

              mLogisticsHolderComponent.time = transitList.get(transitList.size() - 1).time;
              mLogisticsHolderComponent.message = transitList.get(transitList.size() - 1).message;

            } else {
              // An order with no transit steps gets the no-logistics text and an empty time; with
              // no orders at all, the empty-status text is used instead.
              mLogisticsHolderComponent.time = "";
              mLogisticsHolderComponent.message = getString(R.string.tm_orderdetail_no_logistics);
            }
          }

          // The refresh follows the update, so the row redraws with the new time and message; it
          // also runs when the first order is null, in which case nothing changed.
          onAction(TMOrderAction.TMOperateAction.REFRESH, null);
        } else {
          mLogisticsHolderComponent.message = getString(R.string.empty_logistics_status);
          mLogisticsHolderComponent.time = "";
          onAction(TMOrderAction.TMOperateAction.REFRESH, null);
        }

      } catch (Exception e) {
        AnalyticsTracker.trackError("trademanager", "", "parse error", e);
      }

    }

    /**
     * On error, the holder component keeps whatever values it already had.
     */
    @Override
    public void onError(int requestType, MtopResponse response, Object reqContext) {
    }
  }

}
