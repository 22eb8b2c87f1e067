/*
 * Shows logistics detail for a trade order or a mail number. onCreate connects the tab indicator
 * and the pager to the adapter, then calls queryData, which picks the request from the intent
 * extras. Each request's listener shows a loading dialog and dismisses it before handling the
 * result. On success it parses the raw response bytes into orders for the adapter; on error it
 * shows the empty view. While resumed, the activity receives TMOrderAction callbacks, which open
 * URLs, an item detail page, or a window-level overlay of package images. The overlay is removed
 * on close, on a shade tap, on the back key or on destroy. The sent request is kept so onDestroy
 * can cancel it.
 */
package com.tmall.wireless.orderlogistics.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tmall.wireless.orderlogistics.network.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest;
import com.tmall.wireless.orderlogistics.network.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.tmall.wireless.orderlogistics.network.MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoRequest;
import com.tmall.wireless.orderlogistics.network.MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoResponse;
import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsInfo;
import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;
import com.tmall.wireless.orderlogistics.network.pojo.TMPackageItem;
import com.tmall.wireless.orderlogistics.network.pojo.bymailno.TMLogisticsOrderWrapper;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.trade.network.TradeListener;
import com.tmall.wireless.ui.layout.SlidingTabLayout;
import com.tmall.wireless.ui.widget.TMEmptyView;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.IntentParamReader;
import unnamed.Navigator2;
import unnamed.IntentKeyConverter;
import unnamed.LoadingDialog3;
import unnamed.IntentKeyMapper;
import unnamed.LogisticsPagerAdapter;
import unnamed.TradeTrackers;
import unnamed.OrderMonitor;
import unnamed.RequestManager;
import unnamed.ScreenUtils;
import unnamed.JumpUtils;
import unnamed.R;
import unnamed.ResourceIds5;

public class TMLogisticsActivity extends TradeActivity implements ViewPager.OnPageChangeListener, TMOrderAction.ActionListener {

	public static final String TAG = TMLogisticsActivity.class.getSimpleName();

	public SlidingTabLayout indicator;
	public ViewPager logisticsPager;
	public LoadingDialog3 loadingView;
	public LogisticsPagerAdapter adapter;
	private View maskView;
	private TMEmptyView logisticsEmpty; // 物流详情缺省页
	/**
	 * mRequestGroup both sends and cancels; mRequest remembers what was sent so onDestroy can
	 * cancel it.
	 */
	private RequestManager mRequestGroup = new RequestManager();
	private IMTOPDataObject mRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tm_orderlogistics_activity_main);
		ActionBar actionBar = getActionBar();
		if (null != actionBar) {
			actionBar.setTitle(R.string.page_title);
		}
		Intent intent = getIntent();
		// Applied to the intent before queryData reads key_intent_order_id and key_intent_mail_no
		// from it.
		IntentKeyConverter.convert(intent,new IntentKeyMapper());

		indicator = (SlidingTabLayout) findViewById(R.id.indicator);
		logisticsPager = (ViewPager) findViewById(R.id.logistics_pager);
		logisticsEmpty = (TMEmptyView) findViewById(R.id.logistics_empty);
		adapter = new LogisticsPagerAdapter(getSupportFragmentManager(), this);
		logisticsPager.setAdapter(adapter);
		indicator.setViewPager(logisticsPager);
		// Keeps up to three pages on each side of the current one alive, so swiping between
		// packages does not rebuild them.
		logisticsPager.setOffscreenPageLimit(3);

		// The page listener sits on the indicator; the success handlers detach it while they set
		// the start page.
		indicator.setOnPageChangeListener(this);

		queryData();
	}
	
	

	/**
	 * 查询物流详情信息<br>
	 * 通过{@link Intent}传递的参数区分物流详情类型，优先选择订单号 key_intent_order_id<br>
	 * 都没有则不查询
	 */
	private void queryData() {
		Intent intent = getIntent();
		String orderId = IntentParamReader.getString(intent, "key_intent_order_id");
		String mailNo = IntentParamReader.getString(intent, "key_intent_mail_no");
		// When both extras are empty, nothing is sent, neither listener runs, and the screen keeps
		// its initial state.
		if (!TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(mailNo)) {
			GetLogisticsDataListener listener;
			Class<?> clazz;
			// The order id wins when both are given; mailNo is still passed on so the listener can
			// open on the matching package.
			if (!TextUtils.isEmpty(orderId)) {
				MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest logisticsDetailByTradeIdRequest = new MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest();
				logisticsDetailByTradeIdRequest.orderId = orderId;
				listener = new GetLogisticsDataByOrderIdListener(mailNo);
				mRequest = logisticsDetailByTradeIdRequest;
				clazz = MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse.class;
			} else {
				MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoRequest logisticsDetailByMailNoRequest = new MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoRequest();
				logisticsDetailByMailNoRequest.mailNo = mailNo;
				listener = new GetLogisticsDataByMailNoListener();
				mRequest = logisticsDetailByMailNoRequest;
				clazz = MtopTaobaoLogisticsTraceDetailServiceQueryAllTraceByMailNoResponse.class;
			}
			// Both listeners read response.bytedata themselves rather than a typed response
			// object.
			mRequestGroup.send(mRequest, listener, clazz);
		}
	}

	/**
	 * Holds the loading dialog and error handling shared by both request types; subclasses only
	 * supply onSuccess.
	 */
	abstract class GetLogisticsDataListener extends TradeListener {

		@Override
		public void onPrerequest(int apiId) {
			// A new dialog is made for each request; cancelling it finishes the whole activity
			// rather than just stopping the request.
			loadingView = new LoadingDialog3(TMLogisticsActivity.this);
			loadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					TMLogisticsActivity.this.finish();
				}
			});
			loadingView.show();
		}

		@Override
		public boolean onPreHandleResult(int requestType, MtopResponse response, Object retObj) {
			// The dialog is dismissed before any result handling, so neither onSuccess nor onError
			// leaves it on screen.
			if (loadingView != null && loadingView.isShowing()) {
				loadingView.dismiss();
				loadingView = null;
			}
			return false;
		}

		@Override
		public void onError(int apiId, MtopResponse response, Object data) {
			showLogisticsEmpty();
			// The order id is reported even for mail-number requests, where it may be empty.
			OrderMonitor.reportFailure("-64", "物流详情不显示", response.getRetMsg(), IntentParamReader.getString(getIntent(), "key_intent_order_id"));
			AnalyticsTracker.e("trademanager", TAG, "request failure: " + response);
		}

		@Override
		abstract public void onSuccess(int apiId, MtopResponse response, BaseOutDo response2, Object data);

	}

	class GetLogisticsDataByOrderIdListener extends GetLogisticsDataListener {

		private String mailNo = null;

		public GetLogisticsDataByOrderIdListener(String mailNo) {
			super();
			this.mailNo = mailNo;
		}

		@Override
		public void onSuccess(int apiId, MtopResponse response, BaseOutDo response2, Object data) {
			try {
				// The body is decoded as UTF-8 and parsed by hand; a parse failure is only logged
				// and the empty view is not shown.
				String dataString = new String(response.bytedata, "utf-8");
				JSONObject dataJSONObject = new JSONObject(dataString);
				TMLogisticsInfo logisticsInfo = new TMLogisticsInfo(dataJSONObject);
				if (logisticsInfo.orders != null && logisticsInfo.orders.size() > 0) {
					List<TMLogisticsOrder> orders = logisticsInfo.orders;
					adapter.setOrders(orders);
					if (orders != null && orders.size() > 0) {
						hideLogisticsEmpty();
						if (orders.size() > 1) {
							// Tracked only when the trade has several packages.
							TradeTrackers.tradeManagerLogger.trackClick("logistics_more");
						}
						// Tabs are hidden when there is a single package, since there is nothing
						// to switch between.
						indicator.setVisibility(orders.size() == 1 ? View.GONE : View.VISIBLE);
						// Detaching the listener while jumping to the start page keeps that
						// programmatic selection from being logged as "logistics_more_click" in
						// onPageSelected; it is reattached right after.
						indicator.setOnPageChangeListener(null);
						logisticsPager.setCurrentItem(getPackageIndexWithMailNo(mailNo, orders));
						indicator.setOnPageChangeListener(TMLogisticsActivity.this);
					} else {
						showLogisticsEmpty();
					}
				} else {
					showLogisticsEmpty();
				}
			} catch (Exception e) {
				AnalyticsTracker.logThrowable("trademanager", "", "parse error", e);
			}
		}
	}

	class GetLogisticsDataByMailNoListener extends GetLogisticsDataListener {

		@Override
		public void onSuccess(int apiId, MtopResponse response, BaseOutDo response2, Object data) {
			try {
				String dataString = new String(response.bytedata, "utf-8");
				JSONObject dataJSONObject = new JSONObject(dataString);
				TMLogisticsOrderWrapper orderWrapper = new TMLogisticsOrderWrapper(dataJSONObject);
				// The wrapper always creates its order, so once the JSON parses this branch runs,
				// even if no fields were filled.
				if (orderWrapper.order != null) {
					List<TMLogisticsOrder> orders = new ArrayList<TMLogisticsOrder>();
					orders.add(orderWrapper.order);
					adapter.setOrders(orders);
					hideLogisticsEmpty();
					// A mail-number query always yields one order, so the tabs stay hidden and the
					// page listener is not reattached.
					indicator.setVisibility(View.GONE);
					indicator.setOnPageChangeListener(null);
				}
			} catch (Exception e) {
				AnalyticsTracker.logThrowable("trademanager", "", "parse error", e);
			}
		}
	}

	/**
	 * Returns the position of the first order whose mailNo equals the given one, else 0. For
	 * example, "B" in orders with mail numbers A, B, C gives 1, and "Z" gives 0. An empty mailNo
	 * or null orders also gives 0.
	 */
	public int getPackageIndexWithMailNo(String mailNo, List<TMLogisticsOrder> orders) {
		if (!TextUtils.isEmpty(mailNo) && orders != null) {
			int packageIndex = 0;
			for (int i = 0; i < orders.size(); i++) {
				if (mailNo.equals((orders.get(i)).mailNo)) {
					packageIndex = i;
					break;
				}
			}
			packageIndex = packageIndex % orders.size();
			return packageIndex;
		}
		return 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener slot on the shared TMOrderAction instance is set here and cleared in
		// onPause, so actions reach this activity only while it is in the foreground.
		TMOrderAction.getInstance().actionListener = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		TMOrderAction.getInstance().actionListener = null;
	}

	@Override
	public void onDestroy() {
		// The overlay is attached straight to the WindowManager rather than the activity's
		// content, so it must be removed explicitly.
		removeMaskView();
		if (loadingView != null && loadingView.isShowing()) {
			loadingView.dismiss();
			loadingView = null;
		}
		super.onDestroy();
		// Cancels the request in case it is still pending when the activity goes away.
		if (mRequest != null) {
			mRequestGroup.cancel(mRequest);
		}
	}

	@Override
	public void onAction(TMOrderAction.TMOperateAction action, HashMap<String, Object> params) {
		switch (action) {
		case LOGISTICS_RATE:
			TradeTrackers.tradeManagerLogger.trackClick("logistics_rate");
			// Each action reads its URL from params under a fixed key; the code that posts the
			// action must use the same key.
			String url = (String) params.get("courierPingjiaUrl");
			JumpUtils.openUrl(this, url);
			break;
		case SHOW_ITEM_IMG:
			@SuppressWarnings("unchecked")
			List<TMPackageItem> packageItems = (ArrayList<TMPackageItem>) params.get("packageItems");
			if (packageItems != null) {
				// A single item opens its detail page directly. Two or more items go to the
				// overlay, and so does an empty list, which gives an overlay with no images.
				if (packageItems.size() == 1) {
					Navigator2.from(this).toPage("detail").withParam("itemId", packageItems.get(0).itemId).open();
				} else {
					inflateAndAddMaskViewLayout(packageItems);
				}
			}
			break;
		case LOGISTICS_COMPLAIN:
			TradeTrackers.tradeManagerLogger.trackClick("logistics_track_title_click");
			String complainUrl = (String) params.get("complainUrl");
			JumpUtils.openUrl(this, complainUrl);
			break;
		case LOGISTICS_BIRD_SERVICE_DETAIL:
			TradeTrackers.tradeManagerLogger.trackClick("logistics_bird_service_click");
			String serviceUrl = (String) params.get("serviceUrl");
			JumpUtils.openUrl(this, serviceUrl);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Logged on every page selection; the success handlers detach this listener for their own
	 * programmatic selection.
	 */
	@Override
	public void onPageSelected(int position) {
		TradeTrackers.tradeManagerLogger.trackClick("logistics_more_click");
	}

	public void showLogisticsEmpty() {
		logisticsEmpty.setVisibility(View.VISIBLE);
		// The description is set on each show, so the same text appears whether showing came from
		// an error or from no orders.
		logisticsEmpty.setDescription(R.string.empty_logistics_status);
	}

	public void hideLogisticsEmpty() {
		logisticsEmpty.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// Logged before the default back handling finishes the activity.
		trigerBackSeed();
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The action bar home button logs the same back event as the hardware back key.
			trigerBackSeed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Records the intent's mail number and the current time in milliseconds as a "Button-back"
	 * custom event.
	 */
	private void trigerBackSeed() {
		HashMap<String, Object> args = new HashMap<String, Object>();
		Intent intent = getIntent();
		String mailNo = IntentParamReader.getString(intent, "key_intent_mail_no");
		args.put("MAIL_NO", mailNo);
		args.put("TIME_STAMP", "" + System.currentTimeMillis());
		TradeTrackers.tradeManagerLogger.trackCustomEvent("event_control", "Button-back", args);
	}

	private void addMaskViewToWindow() {

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The overlay covers the full display size.
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight());
		wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		// FLAG_NOT_FOCUSABLE keeps key input on the activity window, which is why dispatchKeyEvent
		// below can see the back key while the overlay shows.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		wmParams.format = PixelFormat.TRANSLUCENT;

		windowManager.addView(maskView, wmParams);
	}

	private void inflateAndAddMaskViewLayout(List<TMPackageItem> packageItems) {
		// Only one overlay exists at a time; while one is showing, further requests are ignored
		// and its images are not refreshed.
		if (maskView == null) {
			LayoutInflater layoutInflater = getLayoutInflater();
			maskView = layoutInflater.inflate(R.layout.tm_orderlogistics_fragment_item_img, null);
			maskView.setBackgroundColor(getResources().getColor(R.color.tm_order_logistics_courier_guider_backcolor));
			maskView.setFocusable(true);
			ViewGroup containerView = (ViewGroup) maskView.findViewById(ResourceIds5.ViewIds.container);
			// If the layout has no container, the overlay still shows, but without images.
			if (containerView != null && packageItems != null) {
				for (TMPackageItem item : packageItems) {
					addItem(containerView, item);
				}
			}
			Button btnClose = (Button) maskView.findViewById(ResourceIds5.ViewIds.btn_close);
			btnClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeMaskView();
				}
			});

			// Tapping the shaded area closes the overlay just like the close button.
			View shadeView = maskView.findViewById(R.id.area_shade);
			shadeView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeMaskView();
				}
			});

			addMaskViewToWindow();
		}
	}

	private void addItem(ViewGroup containerView, TMPackageItem item) {
		// Each image has a fixed size from resources and a 6dp left margin.
		int width = getResources().getDimensionPixelSize(R.dimen.item_img_width);
		int height = getResources().getDimensionPixelSize(R.dimen.item_img_height);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		layoutParams.setMargins(ScreenUtils.dpToPx(6.0F), 0, 0, 0);
		TMImageView newItem = new TMImageView(this);
		newItem.setLayoutParams(layoutParams);
		newItem.setImageUrl(item.itemPic);
		// The item id is stored as the view's tag so the click handler can read it back from the
		// clicked view.
		newItem.setTag(item.itemId);
		newItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The overlay is closed before navigating, so it does not stay over the next page.
				removeMaskView();
				String itemId = (String) v.getTag();
				Navigator2.from(TMLogisticsActivity.this).toPage("detail").withParam("itemId", itemId).open();
			}
		});
		containerView.addView(newItem);
	}

	public void removeMaskView() {
		if (maskView != null) {
			WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(maskView);
			// Clearing the field makes repeated calls harmless and lets
			// inflateAndAddMaskViewLayout build a fresh overlay next time.
			maskView = null;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// While the overlay shows, back only closes it and the event is consumed so the activity
		// stays open; once maskView is null, back falls through to normal handling.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (maskView != null)) {
			this.removeMaskView();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
