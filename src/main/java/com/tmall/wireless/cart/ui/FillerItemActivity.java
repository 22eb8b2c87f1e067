/*
 * Hosts a FillerItemsFragment and supplies it with a toolkit of small helpers for images, intents,
 * popups, header views, tracking and adding items to the cart. The fragment is created once under
 * a tag and receives the launch intent's URI query, copied into extras, together with fixed source
 * and app id values. While the activity is started it stays bound to AddCartService. AddCartAction
 * reaches the resulting ICartService through the activity's field, adds an item, and refreshes the
 * list on success. When the SKU page returns with the matching request and result codes, the
 * fragment queries again.
 */
package com.tmall.wireless.cart.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.filleritem.FillerItemsFragment;
import com.tmall.wireless.aidlservice.cart.AddCartCallback;
import com.tmall.wireless.aidlservice.cart.AddCartParam;
import com.tmall.wireless.aidlservice.cart.ICartService;
import com.tmall.wireless.cart.AddCartService;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.ui.widget.TMEmptyView;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.HashMap;
import java.util.Map;

import unnamed.CardHeaderView;
import unnamed.CoudanRefreshCallback;
import unnamed.FillerToolkit;
import unnamed.EventCenter2;
import unnamed.EventTracker;
import unnamed.FillerPopup;
import unnamed.IntentFactory;
import unnamed.IntentUtils;
import unnamed.ItemEventListener;
import unnamed.LoadingDialog3;
import unnamed.AnalyticsTracker;
import unnamed.MCartTracers;
import unnamed.OrderAppHelper;
import unnamed.Navigator2;
import unnamed.PageNavigator;
import unnamed.R;
import unnamed.RecommendItemEventHandler;
import unnamed.SkuDisplayer;
import unnamed.UriQueryUtils;

public class FillerItemActivity extends TradeActivity {
	private static final long APP_ID = 2081L;
	/**
	 * Used both as the request code when opening the SKU page and as the result code that
	 * onActivityResult expects back.
	 */
	public static final int REQ_CODE_SKU = 1;

	private static final String TAG_COUDAN_FRAGMENT = "coudan_fragment";

	/**
	 * Set and cleared by the service connection below. It is null before binding completes and
	 * after a disconnect, and in that state AddCartAction adds nothing.
	 */
	public ICartService cartService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tm_cart_activity_filleritem);

		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentByTag(TAG_COUDAN_FRAGMENT);
		// Runs only on first creation. After a restore the fragment manager re-adds the tagged
		// fragment, so building another here would duplicate it.
		if (f == null) {
			Intent intent = getIntent();
			UriQueryUtils.copyQueryToExtras(intent);
			intent.putExtra("cart_from", "tmall_client");
			intent.putExtra("app_id", APP_ID);
			FillerItemsFragment fragment = FillerItemsFragment.newInstance(
					intent.getExtras());
			fragment.tools = new FillerItemTools(fragment);
			fm.beginTransaction().
					replace(R.id.tm_cart_coudan, fragment, TAG_COUDAN_FRAGMENT).
					commit();
		}
		EventCenter2.getMonitor("type_coverage",
				OrderAppHelper.getPageAlias(this),
				null).record(null, "TMShopCartCoudan_initUI", null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent intent = new Intent(this, AddCartService.class);
		// Binding here and unbinding in onStop pairs the connection with the started period.
		// Binding completes asynchronously, so cartService can still be null right after this
		// call.
		bindService(intent, connection,  BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		unbindService(connection);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//SKU页返回后需要刷新该页面
		if(requestCode == REQ_CODE_SKU && resultCode == REQ_CODE_SKU){
			FillerItemsFragment fragment =(FillerItemsFragment) getSupportFragmentManager().findFragmentByTag(TAG_COUDAN_FRAGMENT);
			if(fragment!=null){
				fragment.queryCoudanInfo(false);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Each create method returns a new object per call, while the getters return shared single
	 * instances. The event listener is built once per toolkit and is given this toolkit.
	 */
	public static class FillerItemTools implements FillerToolkit {
		private ItemEventListener delegate;

		public FillerItemTools(FillerItemsFragment fragment) {
			delegate = new RecommendItemEventHandler(fragment, this);
		}

		@NonNull @Override public SkuDisplayer createSkuDisplayer(Activity activity) {
			return new AddCartAction(activity);
		}

		@NonNull @Override public unnamed.ImageLoader getImageLoader() {
			return ImageLoader.instance;
		}

		@NonNull @Override public IntentFactory getIntentFactory() {
			return PageIntentFactory.instance;
		}

		@Nullable @Override public PageNavigator getNavigator() {
			return ToastNotifier.instance;
		}

		@Nullable @Override public FillerPopup createPopup(Activity activity) {
			return new LoadingController(activity);
		}

		@Nullable @Override
		public CardHeaderView createView(Activity activity) {
			return new EmptyViewHolder(activity);
		}

		@NonNull @Override public ItemEventListener getEventListener() {
			return delegate;
		}

		@Nullable @Override public EventTracker getTracker() {
			return CoudanTracker.instance;
		}
	}

	static class CoudanTracker implements EventTracker {
		public static final CoudanTracker instance;

		static {
			instance = new CoudanTracker();
		}

		/**
		 * Any event other than the two known ones leaves the action empty, and the empty action is
		 * still passed to the tracer.
		 */
		@Override public void track(String event, Map<String, String> data) {
			String action = "";
			if ("add_cart".equals(event)) {
				action += "coudan_add_cart";
			} else if ("show_detail_info".equals(event)) {
				action += "coudan_price_detail";
			}
			MCartTracers.defaultTracer.track(action);
		}
	}

	/**
	 * Navigation only shows the given URL in a toast; no page is opened.
	 */
	static class ToastNotifier implements PageNavigator {
		public static final ToastNotifier instance;
		static {
			instance = new ToastNotifier();
		}

		@Override public void navigate(Context context, String url) {
			TMToast.makeText(context, url, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * show opens the SKU page and dismiss performs the add to cart. setItemId should be called
	 * first, and setCallback must be called before a successful add, because success calls the
	 * callback directly.
	 */
	static class AddCartAction implements SkuDisplayer {
		private String itemId;
		public Activity activity;
		public CoudanRefreshCallback callback;

		public AddCartAction(Activity activity) {
			this.activity = activity;
		}

		@Override public SkuDisplayer setItemId(String id) {
			this.itemId = id;
			return this;
		}

		@Override public SkuDisplayer setCallback(CoudanRefreshCallback callback) {
			this.callback = callback;
			return this;
		}

		@Override public void dismiss() {
			// Does nothing unless the host is a FillerItemActivity whose service is currently
			// bound.
			if (activity instanceof FillerItemActivity) {
				ICartService cartService = ((FillerItemActivity) activity).cartService;

				if (cartService != null) {
					// Adds one unit of the item; the remaining arguments are fixed values.
					AddCartParam cenParam = new AddCartParam(itemId, "0", 1L, "");
					try {
						cartService.addCart(cenParam, new AddCartCallback() {
							public void success() {
								TMToast.makeText(activity,
										R.string.tm_trade_add_cart_success, Toast.LENGTH_SHORT)
										.show();
								callback.onRefresh();
							}

							public void failure(String errorCode, String errorMessage) {
								TMToast.makeText(activity, errorMessage,
										Toast.LENGTH_SHORT).show();
								//非成功结果,不刷新
							}
						});
					} catch (RemoteException e) {
						TMToast.makeText(activity, R.string.tm_trade_add_cart_fail,
								Toast.LENGTH_SHORT).show();
						//非成功结果,不刷新
						String errorInfo = activity.getString(R.string.tm_trade_add_cart_fail);
						AnalyticsTracker.error("mcart", "Coudan", "add failure", e);
					}
				}
			}
		}

		@Override public void show() {
			Map<String, String> map = new HashMap<>();
			map.put("item_id", itemId);
			map.put("type", "cart");
			map.put("show_area_sold", "false");
			map.put("show_number_selected", "false");
			map.put("show_service", "false");
			// Started for a result with REQ_CODE_SKU, so the host's onActivityResult can refresh
			// the fragment when the SKU page returns that code.
			Navigator2.from(activity).toPage("tmSku").withParams(map).forResult(REQ_CODE_SKU)
					.start();
		}
	}

	/**
	 * Passes the URL straight to the view's own loading.
	 */
	static class ImageLoader implements unnamed.ImageLoader {
		public static final ImageLoader instance;
		static {
			instance = new ImageLoader();
		}

		@Override public void loadImage(AliImageView aliImageView, String url) {
			aliImageView.setImageUrl(url);
		}
	}

	static class LoadingController implements FillerPopup {
		private LoadingDialog3 dialog;

		public LoadingController(Activity activity) {
			dialog = new LoadingDialog3(activity);
		}

		@Override public void showLoading(boolean bool) {
			// The flag decides whether the user can cancel the dialog. One dialog is created per
			// controller and reused for every show.
			dialog.setCancelable(bool);
			dialog.show();
		}

		@Override public void dismissLoading() {
			dialog.dismiss();
		}
	}

	static class EmptyViewHolder implements CardHeaderView {
		private TMEmptyView emptyView;
		private Activity activity;
		public EmptyViewHolder(Activity activity){
			this.activity = activity;
			emptyView = new TMEmptyView(activity);
			emptyView.hideActionBtn();
		}
		@Override
		public View getView() {
			return emptyView;
		}

		@Override
		public void setTitle(String s) {
			// The title "error" selects one icon, and any other title, including null, selects the
			// other. The title text itself is never displayed.
			if("error".equals(s)){
				emptyView.setIconFontText(R.string.iconfont_tishi);
			}else{
				emptyView.setIconFontText(R.string.iconfont_maotou);
			}
		}

		@Override
		public void setSubtitle(String s) {
			emptyView.setDescription(s);
		}
	}

	static class PageIntentFactory implements IntentFactory {
		public static final PageIntentFactory instance;

		static {
			instance = new PageIntentFactory();
		}

		@Override public Intent createIntent(Context context, String page,
				Map<String, String> params) {
			Intent intent;
			// Only the detail page is handled. A non-empty url parameter becomes the target;
			// otherwise the page name is used. Any other page gets null, and params must be
			// non-null for detail.
			if ("detail".equals(page)) {
				String url = params.get("url");
				if (!TextUtils.isEmpty(url)) {
					intent = IntentUtils.createIntent(context, url, params);
				} else {
					intent = IntentUtils.createIntent(context, "detail", params);
				}
			} else {
				intent = null;
			}
			return intent;
		}
	}

	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			cartService = ICartService.Stub.asInterface(service);
		};

		@Override
		public void onServiceDisconnected(ComponentName name) {
			cartService = null;
		};
	};
}
