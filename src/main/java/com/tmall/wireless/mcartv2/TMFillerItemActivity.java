/*
 * Hosts the filler-items fragment and supplies it with app-side tools: add-to-cart, SKU selection,
 * image loading, page intents, toasts, loading and empty views, and click tracking. The activity
 * binds AddCartService while started and keeps the resulting ICartService in a public field, which
 * AddCartAction reads when an item is submitted. When the SKU selector returns with the expected
 * codes, the fragment is asked to query its info again. A new fragment is built only when none is
 * found by tag.
 */
package com.tmall.wireless.mcartv2;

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
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.filleritem.FillerItemsFragment;
import com.tmall.wireless.aidlservice.cart.AddCartCallback;
import com.tmall.wireless.aidlservice.cart.AddCartParam;
import com.tmall.wireless.aidlservice.cart.ICartService;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.ui.widget.TMEmptyView;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.HashMap;
import java.util.Map;

import unnamed.FillerAddCartAction;
import unnamed.FillerAddCartCallback;
import unnamed.FillerEmptyDelegate;
import unnamed.FillerEventTracker;
import unnamed.FillerImageLoader;
import unnamed.FillerIntentFactory;
import unnamed.FillerListDelegate;
import unnamed.FillerListDelegateImpl;
import unnamed.FillerLoadingDelegate;
import unnamed.FillerToastPresenter;
import unnamed.FillerTools;
import unnamed.FragmentManager;
import unnamed.IntentUtils;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.MonitorCenter;
import unnamed.NavUtils;
import unnamed.Navigator;
import unnamed.PageUtils;
import unnamed.R;
import unnamed.TrackHelper;

public class TMFillerItemActivity extends TradeActivity {
	
	private static final String TAG_COUDAN_FRAGMENT = "coudan_fragment";
	public static final int REQ_CODE_SKU = 1;
	/**
	 * Sent to the fragment as the app_id extra.
	 */
	private static final long APP_ID = 2081;

	public ICartService cartService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tm_mcart_activity_filleritem);

		FragmentManager manager = getSupportFragmentManager();

		if (manager.findFragmentByTag(TAG_COUDAN_FRAGMENT) == null) {
			Intent intent = getIntent();
			// The launching intent's extras gain cart_from and app_id and then become the
			// fragment's arguments.
			IntentUtils.prepare(intent);
			intent.putExtra("cart_from", "tmall_client");
			intent.putExtra("app_id", APP_ID);
			FillerItemsFragment coudanFragment = FillerItemsFragment.newInstance(intent.getExtras());

			// The fragment gets its FillerDelegates through this public field rather than through
			// its arguments.
			coudanFragment.tools = new FillerDelegates(coudanFragment);

			manager.a().b(R.id.tm_cart_coudan, coudanFragment, TAG_COUDAN_FRAGMENT).a();
		}

		MonitorCenter.getLogger("type_coverage", PageUtils.getPageName(this), null).commit(null, "TMShopCartCoudan_initUI", null);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Binding in onStart and unbinding in onStop pairs the connection with the started
		// lifetime. cartService stays null until onServiceConnected fires, so a submit before then
		// does nothing.
		Intent intent = new Intent(this, AddCartService.class);
		bindService(intent, conn, BIND_AUTO_CREATE);

	}

	@Override
	protected void onStop() {
		unbindService(conn);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must equal REQ_CODE_SKU, the request code the SKU selector is opened with.
		// The fragment is then asked to query its info again with false.
		if (requestCode == REQ_CODE_SKU && resultCode == REQ_CODE_SKU) {
			FragmentManager manager = getSupportFragmentManager();
			FillerItemsFragment coudanFragment = (FillerItemsFragment) manager.findFragmentByTag(TAG_COUDAN_FRAGMENT);
			if (coudanFragment != null) {
				coudanFragment.queryCoudanInfo(false);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Keeps cartService in step with the binding; on disconnect it is set back to null, so later
	 * submits skip the service call.
	 */
	private ServiceConnection conn = new ServiceConnection() {

		public void onServiceConnected(ComponentName name, IBinder service) {
			cartService = ICartService.Stub.asInterface(service);
		}

		public void onServiceDisconnected(ComponentName name) {
			cartService = null;
		}
	};

	/**
	 * One instance per fragment. The list delegate is built here with this object as its tools;
	 * loading, empty and add-cart helpers are created anew on each call, while the image loader,
	 * intent factory, toast presenter and tracker are shared singletons.
	 */
	public static class FillerDelegates implements FillerTools {

		private FillerListDelegate delegate;

		public FillerDelegates(FillerItemsFragment fragment) {
			delegate = new FillerListDelegateImpl(fragment, this);
		}

		@NonNull
		@Override
		public FillerAddCartAction createAddCartAction(Activity activity) {
			return new AddCartAction(activity);
		}

		@NonNull
		@Override
		public FillerImageLoader getImageLoader() {
			return ImageLoader.INSTANCE;
		}

		@NonNull
		@Override
		public FillerIntentFactory getIntentFactory() {
			return PageIntentFactory.INSTANCE;
		}

		@Nullable
		@Override
		public FillerToastPresenter getToastPresenter() {
			return ToastPresenter.INSTANCE;
		}

		@Nullable
		@Override
		public FillerLoadingDelegate createLoadingDelegate(Activity activity) {
			return new LoadingDelegate(activity);
		}

		@Nullable
		@Override
		public FillerEmptyDelegate createEmptyDelegate(Activity activity) {
			return new EmptyViewDelegate(activity);
		}

		@NonNull
		@Override
		public FillerListDelegate getListDelegate() {
			return delegate;
		}

		@Nullable
		@Override
		public FillerEventTracker getEventTracker() {
			return EventTracker.INSTANCE;
		}
	}

	/**
	 * Builder style: setItemId and setCallback return this, and submit or openSkuSelector then use
	 * the stored values.
	 */
	static class AddCartAction implements FillerAddCartAction {

		public Activity activity;

		private String itemId;

		public FillerAddCartCallback callback;

		public AddCartAction(Activity activity) {
			this.activity = activity;
		}

		@Override
		public FillerAddCartAction setItemId(String itemId) {
			this.itemId = itemId;
			return this;
		}

		@Override
		public FillerAddCartAction setCallback(FillerAddCartCallback callback) {
			this.callback = callback;
			return this;
		}

		@Override
		public void submit() {
			// Acts only when started from a TMFillerItemActivity whose service is bound; otherwise
			// submit returns without any feedback.
			if (activity instanceof TMFillerItemActivity) {
				ICartService mAidlManager = ((TMFillerItemActivity) activity).cartService;

				if (mAidlManager != null) {

					// Adds quantity 1 of itemId; the other arguments are fixed values.
					final AddCartParam param = new AddCartParam(itemId, "0", 1L, "");
					try {
						mAidlManager.addCart(param, new AddCartCallback() {
							// Toasts success and then notifies the callback given through
							// setCallback.
							public void success() {
								TMToast.makeText(
										AddCartAction.this.activity,
										R.string.tm_trade_add_cart_success, 0)
										.show();
								AddCartAction.this.callback.onSuccess();
							}

							// Only the message from the service is shown; the callback is not told
							// of failures.
							public void failure(String errorCode, String errorMsg) {
								TMToast.makeText(AddCartAction.this.activity, errorMsg, 0)
										.show();
							}
						});
					} catch (RemoteException e) {
						// A failed binder call shows a generic failure toast and logs the
						// exception.
						TMToast.makeText(activity, R.string.tm_trade_add_cart_fail, 0)
								.show();
						activity.getString(R.string.tm_trade_add_cart_fail);

						LogUtils.error("mcart", "Coudan", "add failure", e);
					}

				}
			}
		}

		@Override
		public void openSkuSelector() {
			Map<String, String> params = new HashMap<>();
			params.put("item_id", itemId);
			params.put("type", "cart");
			params.put("show_area_sold", "false");
			params.put("show_number_selected", "false");
			params.put("show_service", "false");

			// Opened for result with REQ_CODE_SKU so onActivityResult can refresh the fragment
			// afterwards.
			Navigator.from(activity).requestCode(REQ_CODE_SKU).to("tmSku")
					.params(params).open();
		}
	}

	static class LoadingDelegate implements FillerLoadingDelegate {

		private LoadingDialog loadingDialog;

		public LoadingDelegate(Activity activity) {
			// One dialog per delegate, reused across every show and dismiss.
			loadingDialog = new LoadingDialog(activity);
		}

		@Override
		public void showLoading(boolean cancelable) {
			loadingDialog.setCancelable(cancelable);
			loadingDialog.show();
		}

		@Override
		public void dismissLoading() {
			loadingDialog.dismiss();
		}
	}

	static class EmptyViewDelegate implements FillerEmptyDelegate {
		private TMEmptyView emptyView;

		private Activity activity;

		public EmptyViewDelegate(Activity activity) {
			this.activity = activity;

			emptyView = new TMEmptyView(activity);
			// This empty view shows only an icon and a message; its action button is hidden.
			emptyView.hideActionBtn();
		}

		@Override
		public View getView() {
			return emptyView;
		}

		@Override
		public void setIconForType(String type) {
			// "error" picks the iconfont_tishi icon; every other type, including null, gets
			// iconfont_maotou.
			if ("error".equals(type)) {
				emptyView.setIconFontText(R.string.iconfont_tishi);
			} else {
				emptyView.setIconFontText(R.string.iconfont_maotou);
			}
		}

		@Override
		public void setMessage(String message) {
			emptyView.setDescription(message);
		}
	}

	static class ToastPresenter implements FillerToastPresenter {
		public static final ToastPresenter INSTANCE = new ToastPresenter();

		@Override
		public void showToast(Context context, String message) {
			TMToast.makeText(context, message, 0).show();
		}
	}

	static class PageIntentFactory implements FillerIntentFactory {

		public static final PageIntentFactory INSTANCE = new PageIntentFactory();

		@Override
		public Intent createIntent(Context context, String pageName, Map<String, String> params) {
			Intent intent = null;
			// Only "detail" is handled; any other page name yields null. A nonempty url param
			// takes precedence, otherwise navigation goes by the page name "detail", and params
			// are passed in both cases.
			if ("detail".equals(pageName)) {
				String url = params.get("url");
				if (!TextUtils.isEmpty(url)) {
					intent = NavUtils.createIntent(context, url, params);
				} else {
					intent = NavUtils.createIntent(context, "detail", params);
				}
			}
			return intent;
		}
	}

	static class ImageLoader implements FillerImageLoader {
		public static final ImageLoader INSTANCE = new ImageLoader();

		@Override
		public void display(AliImageView view, String url) {
			view.setImageUrl(url);
		}
	}

	static class EventTracker implements FillerEventTracker {

		public static final EventTracker INSTANCE = new EventTracker();

		@Override
		public void trackEvent(String eventId, Map<String, String> properties) {
			// add_cart and show_detail_info map to their coudan click names; other event ids keep
			// the empty default.
			String utPageSpm = "";
			if ("add_cart".equals(eventId)) {
				utPageSpm = "coudan_add_cart";
			} else if ("show_detail_info".equals(eventId)) {
				utPageSpm = "coudan_price_detail";
			}
			TrackHelper.INSTANCE.click(utPageSpm);
		}
	}

}
