/*
 * Binds one cart goods entry to a row view. onCreateView inflates the layout, onViewCreated looks
 * up the child views and registers this holder as click, long-click and check listener, and onBind
 * stores the GoodsComponent and its CartSkuComponent in shared fields before running setters for
 * image, title, SKU, icons, quantity, weight, price, promotion and edit state. Most setters
 * consult isGeneralItem, so valid items and unavailable items outside an invalid bundle show full
 * details, while other items get a reduced row. User actions update the bound component or post
 * CartEvents through the event center, and CartMonitor records tracking for each action.
 */
package com.tmall.wireless.mcartv2.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIconType;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.mcartv2.widget.QuantityView;
import com.tmall.wireless.trade.ui.service.ServicePresenter;
import com.tmall.wireless.ui.TMAdaptiveImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CartEngine;
import unnamed.ViewHolder;
import unnamed.CartRelationHelper;
import unnamed.CartEventBuilder;
import unnamed.Component;
import unnamed.ViewHolderFactory;
import unnamed.CartEvent;
import unnamed.CartToast;
import unnamed.TrackBuilder;
import unnamed.CartMonitor;
import unnamed.CartTextUtil;
import unnamed.CartComponent;
import unnamed.BundleComponent;
import unnamed.CartFooterHelper;
import unnamed.GroupComponent;
import unnamed.IconInfo;
import unnamed.CartSkuComponent;
import unnamed.ItemPayInfo;
import unnamed.ItemQuantity;
import unnamed.ItemServices;
import unnamed.ServiceInfo;
import unnamed.ItemSku;
import unnamed.ItemWeight;
import unnamed.ToastUtil;
import unnamed.UrlRouter;
import unnamed.MapBuilder;
import unnamed.R;
import unnamed.ActionTracker;
import unnamed.SkuExtInfo;
import unnamed.GoodsComponent;
import unnamed.SpmTracker;
import unnamed.ViewBinder;
import unnamed.ViewUtil;
import unnamed.RoundCornerFeature;

/**
 * Tmall Goods ViewHolder
 */

public class TMGoodsViewHolder extends ViewHolder<View, GoodsComponent> implements View.OnClickListener,
		View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Compared against the SKU status in onClick; when the status equals this value, the SKU
	 * editor is not opened and a toast is shown instead.
	 */
	private static final String CAN_NOT_CHANGE_SKU = "CAN_NOT_CHANGE_SKU";

	/**
	 * Opaque white, used when the item's group has no usable background color.
	 */
	private int DEFAULT_BG_COLOR = Color.argb(255, 255, 255, 255);
	/**
	 * Light gray, used by setBgColor when no group component is found for the item.
	 */
	private int DEFAULT_BG_COLOR_INVALID = Color.argb(255, 249, 249, 249);

	private CheckBox mItemCheckbox;
	private IconFontTextView mIconCheckbox;
	private TMImageView mItemIcon;
	private TextView mInvalidTipTextView;
	private TextView mStateTextView;
	private TextView mTitleTextView;
	private TextView mSkuTextView;
	private TextView mInvalidReasonTextView;//失效原因
	private TextView mSkuExtTextView;
	private TMAdaptiveImageView mStateImgView;
	private View mStateServiceContainer;
	private ServicePresenter mServiceInfoView;
	private TextView mPriceTextView;

	/**
	 * Shows "x" plus the current quantity in display mode; the quantity listener rewrites it when
	 * a stepper changes the value.
	 */
	public TextView mQuantityTextView;
	private TextView mWeightTextView;

	private TMAdaptiveImageView mPromotionIcon;
	private TextView mPromotionTextView;

	private View mEditViewsContainer;
	/**
	 * mQuantityView is the stepper inside the edit container, while mQuantityView4Mkt is the
	 * inline stepper shown in display mode for one cart source; both share the same listeners and
	 * limits.
	 */
	private QuantityView mQuantityView;
	private QuantityView mQuantityView4Mkt;
	private TextView mEditingSkuTextVew;
	private TextView mQuantityRestrictionTextView;

	/**
	 * Captured once from the engine at construction; setEditMode uses it to choose between the "x
	 * N" text and the inline stepper.
	 */
	private CartFrom mCartFrom;

	/**
	 * Both fields are replaced on every onBind, and listeners read them later, so they always
	 * refer to the most recently bound item.
	 */
	public GoodsComponent mItemGoodsComponent;
	public CartSkuComponent mItemComponent;

	private Button mRecommendationBtn;
	private Button mDeleteBtn;

	private View mItemInfoContainer;
	private View mPriceInfoContainer;

	/**
	 * The engine supplies the cart source, which is stored here so that later binds need not ask
	 * the engine again.
	 */
	public TMGoodsViewHolder(@NonNull Context context, CartEngine<?, ? extends Component<?>> engine, Class<? extends GoodsComponent> dataClass) {
		super(context, engine, dataClass, TMGoodsViewHolder.class);
		mCartFrom = engine.getCartFrom();
	}

	@Override
	protected View onCreateView(@Nullable ViewGroup parent) {
		return mLayoutInflater.inflate(R.layout.tm_mcart_view_goods, parent, false);
	}

	@Override
	protected void onViewCreated(@NonNull View view) {
		// Starts every new row white; setBgColor overrides this on each bind.
		view.setBackgroundColor(DEFAULT_BG_COLOR);

		mItemCheckbox = (CheckBox)view.findViewById(R.id.tm_cart_item_checkbox);
		mIconCheckbox = (IconFontTextView)view.findViewById(R.id.tm_cart_item_checkbox_icon);
		mItemIcon = (TMImageView)view.findViewById(R.id.tm_cart_item_icon);
		mItemIcon.setDiskCachePolicy(1);
		mInvalidTipTextView = (TextView) view.findViewById(R.id.tm_cart_invalid_tip);
		mStateTextView = (TextView)view.findViewById(R.id.tm_cart_item_state_textview);
		mItemInfoContainer = view.findViewById(R.id.tm_cart_item_info_container);
		mTitleTextView = (TextView)view.findViewById(R.id.tm_cart_item_title);
		mSkuTextView = (TextView)view.findViewById(R.id.tm_cart_sku_textview);
		mInvalidReasonTextView = (TextView) view.findViewById(R.id.tm_cart_invalid_reason_textview); //无效原因
		mServiceInfoView = (ServicePresenter)view.findViewById(R.id.tm_cart_service_info_view);
		mSkuExtTextView = (TextView)view.findViewById(R.id.tm_cart_sku_ext_textview);
		mStateImgView = (TMAdaptiveImageView)view.findViewById(R.id.tm_cart_item_state_imgview);
		mStateServiceContainer = view.findViewById(R.id.tm_cart_state_service_container);
		mRecommendationBtn = (Button)view.findViewById(R.id.tm_cart_item_recommendation_btn);
		mPriceInfoContainer = view.findViewById(R.id.tm_cart_price_info_container);
		mPriceTextView = (TextView)view.findViewById(R.id.tm_cart_favorable_price_textview);
		mQuantityTextView = (TextView)view.findViewById(R.id.tm_cart_quantity_textview);
		mPromotionIcon = (TMAdaptiveImageView) view.findViewById(R.id.tm_cart_promotion_icon);
		mPromotionTextView = (TextView)view.findViewById(R.id.tm_cart_promotion_text);
		mWeightTextView = (TextView) view.findViewById(R.id.tm_cart_weight_textview);

		mEditViewsContainer = view.findViewById(R.id.tm_cart_editing_view_container);
		mQuantityView = (QuantityView)view.findViewById(R.id.tm_cart_quantity_view);
		mQuantityView4Mkt = (QuantityView) view.findViewById(R.id.tm_cart_quantity_view_for_mkt);
		mQuantityRestrictionTextView = (TextView)view.findViewById(R.id.tm_cart_quantity_restriction);
		mDeleteBtn = (Button)view.findViewById(R.id.tm_cart_item_delete_btn);
		mEditingSkuTextVew = (TextView)view.findViewById(R.id.tm_cart_editing_sku_textview);

		// The holder itself handles checkbox changes, root clicks, root long clicks and the delete
		// and SKU buttons; onClick tells them apart by view identity or id.
		mItemCheckbox.setOnCheckedChangeListener(this);
		mRecommendationBtn.setOnClickListener(this);
		mDeleteBtn.setOnClickListener(this);
		mEditingSkuTextVew.setOnClickListener(this);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);

		// Called after all views are looked up, because both steps touch views found above.
		initQuantityView();
		setIconRoundCorner();
		ViewUtil.applyCheckboxStyle(mContext, mItemCheckbox, 24);
	}

	private void initQuantityView() {
		// One listener instance serves both steppers, so a change from either one updates the same
		// bound CartSkuComponent and the "x N" text.
		QuantityView.QuantityChangedListener mOnQuantityChangedListener = new QuantityView.QuantityChangedListener() {
			@Override
			public void onQuantityChanged(long value) {
				// The model is only updated when the item has quantity data; otherwise the stepper
				// value is dropped.
				if (mItemComponent.getQuantity() != null) {
					mItemComponent.setQuantity(value);
					mQuantityTextView.setText("x" + value);
					ActionTracker.instance.trackEvent("event_control", "update_quantity", null);
				}
			}

			@Override
			public void onQuantityRejected(QuantityView.State state, long max, long min, long value) {
				// A rejection in the NORMAL state produces no message; any other state is turned
				// into a toast or a delete prompt.
				if (state != QuantityView.State.NORMAL) {
					showQuantityRestrictionMsg(state);
				}
			}

		};
		QuantityView.WidgetActionListener mOnWidgetActionListener = new QuantityView.WidgetActionListener() {
			@Override
			public void onIncrease() {
				// Each widget action only records tracking, and the key depends on the edit mode;
				// in any other mode, or with no bound component, nothing is recorded.
				if (mItemGoodsComponent != null) {
					EditMode editMode = mItemGoodsComponent.getEditMode();
					if (editMode == EditMode.EDIT) {
						CartMonitor.track(TrackBuilder.Builder
								.create(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_ADD_NUMBER_BUTTON_CLICK)
								.setData(mItemComponent).build());
					} else if (editMode == EditMode.EDIT_ALL) {
						CartMonitor.track(TrackBuilder.Builder
								.create(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_ADD_NUMBER_BUTTON_CLICK)
								.setData(mItemComponent).build());
					}
				}
			}

			@Override
			public void onDecrease() {
				if (mItemGoodsComponent != null) {
					EditMode editMode = mItemGoodsComponent.getEditMode();
					if (editMode == EditMode.EDIT) {
						CartMonitor.track(TrackBuilder.Builder
								.create(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_DEC_NUMBER_BUTTON_CLICK)
								.setData(mItemComponent).build());
					} else if (editMode == EditMode.EDIT_ALL) {
						CartMonitor.track(TrackBuilder.Builder
								.create(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_DEC_NUMBER_BUTTON_CLICK)
								.setData(mItemComponent).build());
					}
				}
			}

			@Override
			public void onEditRequested() {
				if (mItemGoodsComponent != null) {
					EditMode editMode = mItemGoodsComponent.getEditMode();
					if (editMode == EditMode.EDIT) {
						CartMonitor.track(TrackBuilder.Builder
								.create(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_SHOW_NUMBER_EDIT_DIALOG)
								.setData(mItemComponent).build());
					} else if (editMode == EditMode.EDIT_ALL) {
						CartMonitor.track(TrackBuilder.Builder
								.create(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_SHOW_NUMBER_EDIT_DIALOG)
								.setData(mItemComponent).build());
					}
				}
			}
		};
		// Both steppers get the same pair of listeners, so they behave identically apart from
		// where they are shown.
		mQuantityView.setOnQuantityChangedListener(mOnQuantityChangedListener);
		mQuantityView.setOnWidgetActionListener(mOnWidgetActionListener);
		mQuantityView4Mkt.setOnQuantityChangedListener(mOnQuantityChangedListener);
		mQuantityView4Mkt.setOnWidgetActionListener(mOnWidgetActionListener);
	}

	private void setIconRoundCorner() {
		// Rounds all four corners of the product image by the same radius.
		RoundCornerFeature roundCorner = new RoundCornerFeature();
		roundCorner.setCorners(true, true, true, true, 4.f);
		mItemIcon.addFeature(roundCorner);
	}

	/**
	 * Turns a rejected stepper state into user feedback using the bound item's min, max or step
	 * values.
	 */
	public void showQuantityRestrictionMsg(QuantityView.State state) {
		ItemQuantity quantity = mItemComponent.getQuantity();
		String msg = null;
		switch (state) {
			// Going below the minimum does not show a toast; it opens the delete confirmation with
			// the minimum-quantity text followed by the confirm-delete text, then returns.
			case BELOW_MIN:
				msg = String.format(mContext.getResources().getString(R.string.tm_mcart_str_min_quantity), quantity.getMin());
				 msg = msg + "," + mContext.getString(R.string.tm_mcart_str_confirm_delete_item);
				delete(msg);
				return;
			case EDIT_MIN:
				msg = String.format(mContext.getResources().getString(R.string.tm_mcart_str_min_quantity), quantity.getMin());
				break;
			case ABOVE_MAX:
			// Both max states share one message: the formatted maximum followed by the out-of-max
			// text.
			case EDIT_MAX:
				msg = String.format(mContext.getString(R.string.tm_mcart_str_max_quantity), quantity.getMax());
				msg = msg + "," + mContext.getString(R.string.tm_mcart_str_out_max);
				break;
			case WRONG_STEP:
				msg = String.format(mContext.getResources().getString(R.string.tm_mcart_str_quantity_multiple), quantity.getStep());
				break;
			default:
				break;
		}
		// States that set no message, such as the default branch, show nothing.
		if (!TextUtils.isEmpty(msg)) {
			ToastUtil.show(mContext, msg, Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onBind(GoodsComponent data) {
		// Both component fields must be set first, because every setter below reads them.
		mItemGoodsComponent = data;
		mItemComponent = mItemGoodsComponent.getItemComponent();

		//set background color
		setBgColor();
		//set icon&&title
		setItem();

		//sku
		setSku(mItemComponent.getSku());

		// Icons are grouped by region code; the item region feeds the state icon and the price
		// region feeds the promotion line. With an empty or null map, both lists stay null and
		// those views are hidden.
		List<IconInfo> stateIcons = null;
		List<IconInfo> promotionIcons = null;
		Map<String, List<IconInfo>> icons = mItemComponent.getIcons();
		if (icons != null && icons.size() > 0) {
			stateIcons = icons.get(BizIconType.ITEM_REGION.code);
			promotionIcons = icons.get(BizIconType.PRICE_REGION.code);
		}
		// Runs after setItem, which has already set the service view's visibility, because
		// setStateIcons ends by deciding the shared container's visibility from both views.
		setStateIcons(stateIcons);
		//quantity
		setQuantity(mItemComponent.getQuantity());

		//weight
		setWeight(mItemComponent.getWeight());

		//priceInfo
		setItemPayInfo(mItemComponent.getItemPay());

		//promotionInfo
		setPromotionInfo(promotionIcons);

		// Runs last, since setEditMode may hide the "x N" text and the item and price containers
		// that earlier setters made visible.
		setState();
	}

	private void setBgColor() {
		// The group's color wins when it has color info and a non-empty string, with a missing '#'
		// added, so "FF0000" becomes "#FF0000". A group without a color falls back to white, and
		// an item with no group gets light gray.
		GroupComponent groupComponent = CartFooterHelper.findGroup(mItemComponent);
		if (groupComponent != null) {
			String bgColor = groupComponent.getBgColor();
			if (groupComponent.getBgColorInfo() != null && !TextUtils.isEmpty(bgColor)) {
				if (bgColor.charAt(0) != '#') {
					bgColor = '#' + bgColor;
				}
				mRootView.setBackgroundColor(Color.parseColor(bgColor));
			}else {
				mRootView.setBackgroundColor(DEFAULT_BG_COLOR);
			}
		}else {
			mRootView.setBackgroundColor(DEFAULT_BG_COLOR_INVALID);
		}
	}

	/**
	 * Three cases: a valid item shows the checkbox only if it is checkable; an invalid and
	 * unavailable item shows the tip label but no reason; an invalid but available item shows the
	 * tip, the reason and a gray title. Image, title, checked state, extra info and services are
	 * bound after any of them.
	 */
	private void setItem() {
		if (mItemComponent.isValid()) {
			mInvalidTipTextView.setVisibility(View.GONE);
			mInvalidReasonTextView.setVisibility(View.GONE);

			if (mItemComponent.isCheckable()) {
				mItemCheckbox.setVisibility(View.VISIBLE);
				mIconCheckbox.setVisibility(View.VISIBLE);
			} else {
				mItemCheckbox.setVisibility(View.GONE);
				mIconCheckbox.setVisibility(View.GONE);
			}
			mTitleTextView.setTextColor(mContext.getResources().getColor(R.color.tm_mcart_color_major_text));
		} else if (!mItemComponent.isAvailable()) {
			//不显示失效原因
			String strTitle = mItemComponent.getInvalidTip();
			String strColor = mItemComponent.getTipColor();
			if (!TextUtils.isEmpty(strTitle)) {
				mInvalidTipTextView.setText(strTitle);
			}
			if (!TextUtils.isEmpty(strColor)) {
				if (strColor.indexOf("#") != 0) {
					strColor = "#" + strColor;
				}
				// The tip's existing background drawable is tinted in place; only when it has none
				// is the resource drawable loaded, tinted and set as background.
				GradientDrawable drawable = (GradientDrawable)mInvalidTipTextView.getBackground();
				if(drawable!=null){
					drawable.setColor(Color.parseColor(strColor));
				}else{
					Drawable d = mContext.getResources().getDrawable(R.drawable.tm_mcart_btn_invalid_item);
					if(d instanceof GradientDrawable){
						((GradientDrawable)d).setColor(Color.parseColor(strColor));
						mInvalidTipTextView.setBackgroundDrawable(d);
					}
				}
			}
			mInvalidTipTextView.setVisibility(View.VISIBLE);
			mItemCheckbox.setVisibility(View.GONE);
			mIconCheckbox.setVisibility(View.GONE);
			mStateTextView.setVisibility(View.GONE);
			mInvalidReasonTextView.setVisibility(View.GONE);

			mTitleTextView.setTextColor(mContext.getResources().getColor(R.color.tm_mcart_color_major_text));
		} else {
			String strTitle = mItemComponent.getInvalidTip();
			String strColor = mItemComponent.getTipColor();
			if (!TextUtils.isEmpty(strTitle)) {
				mInvalidTipTextView.setText(strTitle);
			}
			if (!TextUtils.isEmpty(strColor)) {
				if (strColor.indexOf("#") != 0) {
					strColor = "#" + strColor;
				}
				GradientDrawable drawable = (GradientDrawable)mInvalidTipTextView.getBackground();
				if(drawable!=null){
					drawable.setColor(Color.parseColor(strColor));
				}else{
					Drawable d = mContext.getResources().getDrawable(R.drawable.tm_mcart_btn_invalid_item);
					if(d instanceof GradientDrawable){
						((GradientDrawable)d).setColor(Color.parseColor(strColor));
						mInvalidTipTextView.setBackgroundDrawable(d);
					}
				}
			}

			//无效标签tip
			mInvalidTipTextView.setVisibility(View.VISIBLE);
			mItemCheckbox.setVisibility(View.GONE);
			mIconCheckbox.setVisibility(View.GONE);
			mStateTextView.setVisibility(View.GONE);

			//无效原因
			ViewBinder.bindText(mInvalidReasonTextView, mItemComponent.getInvalidReason());

			// Only this branch grays the title; the other two reset it to the normal text color,
			// so a recycled row does not keep the gray.
			mTitleTextView.setTextColor(Color.parseColor("#CCCCCC"));
		}

		ViewBinder.bindImage(mItemIcon, mItemComponent.getImageUrl());
		mTitleTextView.setText(mItemComponent.getTitle());

		// Goes through setStateChecked so that binding does not fire onCheckedChanged.
		setStateChecked(mItemComponent.isChecked());

		//商品扩展信息（固定规格)
		setExtInfo(mItemGoodsComponent.getSkuExts());

		// item service
		setItemService(mItemComponent.getServices());
	}

	private void setStateChecked(boolean checked) {
		// The listener is detached while the checkbox is set from the model, so a bind does not
		// post a CHECK_ITEMS event or record tracking; it is reattached afterwards.
		mItemCheckbox.setOnCheckedChangeListener(null);
		mItemCheckbox.setChecked(checked);
		mItemCheckbox.setOnCheckedChangeListener(this);
		setIconChecked(checked);
	}

	/**
	 * Joins the extension entries one per line; an entry with both parts gives "name: value", an
	 * entry with one part gives that part alone, and an entry with neither adds only the
	 * separator. For example, [(color, red), (size, empty)] gives "color: red\nsize".
	 */
	private void setExtInfo(List<SkuExtInfo> itemSkuExt) {
		if (isGeneralItem() && itemSkuExt != null && itemSkuExt.size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < itemSkuExt.size(); i++) {
				SkuExtInfo skuExt = itemSkuExt.get(i);
				String name = skuExt.getName();
				String value = skuExt.getValue();
				if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
					sb.append(name).append(": ").append(value);
				} else if (!TextUtils.isEmpty(name)) {
					sb.append(name);
				} else if (!TextUtils.isEmpty(value)) {
					sb.append(value);
				}
				// The newline is added after every entry except the last, so the text has no
				// trailing break.
				if (i == itemSkuExt.size() - 1) {
				} else {
					sb.append("\n");
				}
			}
			String content = sb.toString();
			ViewBinder.bindText(mSkuExtTextView, content);
		} else {
			mSkuExtTextView.setVisibility(View.GONE);
		}
	}

	private void setItemService(ItemServices itemServices) {
		// Cleared on every bind so that services from a recycled row do not remain.
		mServiceInfoView.clearServices();
		if (isGeneralItem() && itemServices != null && itemServices.getServices() != null
				&& itemServices.getServices().size() != 0) {
			mServiceInfoView.setVisibility(View.VISIBLE);
			StringBuilder sb = new StringBuilder();
			boolean hasId = false;
			final List<String> services = new ArrayList<>();
			mServiceInfoView.setVisibility(View.VISIBLE);
			List<ServiceInfo> main = itemServices.getServices();
			// Every service with a non-empty name is listed, but its id is collected only when the
			// id is also non-empty. For example, (A,1), (B,empty), (empty,3) give names [A, B] and
			// ids "1".
			for (int i = 0; i < main.size(); i++) {
				ServiceInfo service = main.get(i);
				String name = service.getName();
				String id = service.getId();
				if (!TextUtils.isEmpty(name)) {
					if (!TextUtils.isEmpty(id)) {
						// hasId puts a comma before every id except the first, so ids 1 and 2
						// become "1,2".
						if (hasId) {
							sb.append(",");
						} else {
							hasId = true;
						}
						sb.append(id);
					}
					services.add(name);
				}
			}
			mServiceInfoView.setServices(services);
			final String serviceIds = sb.toString();
			// A click listener is attached only when at least one id was collected, and it is
			// cleared otherwise.
			if (TextUtils.isEmpty(serviceIds)) {
				mServiceInfoView.setOnClickListener(null);
			} else {
				mServiceInfoView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		} else {
			mServiceInfoView.setVisibility(View.GONE);
		}
	}

	private void setSku(ItemSku sku) {
		// The SKU line is hidden for items that are not general, even when SKU data exists.
		if (sku == null || !isGeneralItem()) {
			mSkuTextView.setVisibility(View.GONE);
		} else {
			ViewBinder.bindText(mSkuTextView, sku.getText());
		}
	}

	/**
	 * True for a valid item, or for an unavailable item whose parent is not an invalid bundle. An
	 * invalid but available item, or an unavailable item inside an invalid bundle, gets the
	 * reduced row.
	 */
	private boolean isGeneralItem() {
		return mItemComponent.isValid() || (!mItemComponent.isAvailable() && !isUnderInvalidBundle(mItemComponent));
	}

	private boolean isUnderInvalidBundle(CartSkuComponent component) {
		return component != null && isInvalidBundle(component.parent);
	}

	private boolean isInvalidBundle(CartComponent component) {
		// instanceof is false for null, so a missing parent never counts as an invalid bundle.
		return component instanceof BundleComponent && !((BundleComponent)component).isValid();
	}

	private void setStateIcons(List<IconInfo> stateIcons) {
		if (!isGeneralItem() || stateIcons == null || stateIcons.size() == 0) {
			mStateTextView.setVisibility(View.GONE);
			mStateImgView.setVisibility(View.GONE);
		} else {
			// With several icons, only the first is shown.
			IconInfo icon = stateIcons.get(0);// only the first one is shown

			ViewBinder.bindAdaptiveImage(mStateImgView, icon.getImageUrl());
			ViewBinder.bindText(mStateTextView, icon.getText());
		}

		// Must run after the state image and the service view have their visibility for this bind.
		setServiceContainerVisibility();
	}

	private void setQuantity(ItemQuantity quantity) {
		if (quantity != null && isGeneralItem()) {
			mQuantityTextView.setVisibility(View.VISIBLE);
			// Shows the current amount as "x" plus the value, for example "x3"; setEditMode may
			// hide it again later.
			mQuantityTextView.setText("x" + quantity.getCurrent());//just set the quantity equalto x current
		} else {
			mQuantityTextView.setVisibility(View.GONE);
		}
	}

	private void setWeight(ItemWeight weight) {
		// Weight is shown whenever it has text, without the isGeneralItem check the other setters
		// use.
		if (weight == null || TextUtils.isEmpty(weight.getText())) {
			mWeightTextView.setVisibility(View.GONE);
		} else {
			mWeightTextView.setVisibility(View.VISIBLE);
			mWeightTextView.setText(weight.getText());
		}
	}

	private void setItemPayInfo(ItemPayInfo itemPay) {
		if (itemPay == null || !isGeneralItem() || TextUtils.isEmpty(itemPay.getPrice())) {
			mPriceTextView.setVisibility(View.GONE);
		} else {
			mPriceTextView.setVisibility(View.VISIBLE);
			// The symbol length tells the styling where the number starts, so the span skips the
			// currency symbol.
			mPriceTextView.setText(getStyledPriceWithoutLastZero(itemPay.getPrice(), itemPay.getSymbol().length()));
		}
	}

	private void setPromotionInfo(List<IconInfo> promotionIcons) {
		// Both promotion views are hidden first, so at most one of them ends up visible, and an
		// icon with neither image nor text shows nothing.
		mPromotionIcon.setVisibility(View.GONE);
		mPromotionTextView.setVisibility(View.GONE);
		if (isGeneralItem() && promotionIcons != null && promotionIcons.size() != 0) {
			IconInfo icon = promotionIcons.get(0); // only the first one is shown
			// An image takes priority; the text is used only when the icon has no image URL.
			if (!TextUtils.isEmpty(icon.getImageUrl())) {
				mPromotionIcon.setVisibility(View.VISIBLE);
				mPromotionIcon.setImageUrl(icon.getImageUrl());
			} else if (!TextUtils.isEmpty(icon.getText())) {
				mPromotionTextView.setVisibility(View.VISIBLE);
				mPromotionTextView.setText(icon.getText());
			}
		}
	}

	private SpannableString getStyledPriceWithoutLastZero(String price, int symbolLength) {
		SpannableString string;
		if (TextUtils.isEmpty(price)) {
			string = new SpannableString("");
		} else {
			// Only prices with a decimal point are trimmed, so "100" keeps its zeros. Trailing
			// zeros are removed, and a dot left at the end is dropped too, so "12.50" becomes
			// "12.5" and "12.00" becomes "12".
			if (price.contains(".")) {//连零去掉
				try {
					price = price.replaceAll("0*$", "");
					if (price.charAt(price.length() - 1) == '.') {
						price = price.substring(0, price.length() - 1);
					}
				} catch (Exception e) {
				}
			}
			string = getStyledPrice(price, symbolLength);
		}
		return string;
	}

	/**
	 * Enlarges the integer digits between the currency symbol and the decimal point. For example,
	 * with "$12.5" and a symbol length of 1, start is 0 and end is 3, so "12" is drawn at the
	 * major size and the rest keeps the view's text size.
	 */
	private SpannableString getStyledPrice(String price, int symbolLength) {
		SpannableString spannableString;
		if (TextUtils.isEmpty(price)) {
			spannableString = new SpannableString("");
		} else {
			int start = symbolLength - 1;
			int end = price.length();
			// lastIndexOf is used, so the span ends at the final dot; a price without a dot is
			// enlarged to its end.
			if (price.contains(".")) {//小数点之前
				end = price.lastIndexOf(".");
			}

			spannableString = new SpannableString(price);
			// Styling is only applied when at least one character follows the symbol; otherwise
			// the plain string is returned.
			if (start < price.length() - 1) {
				int majorSize = mContext.getResources().getDimensionPixelSize(R.dimen.mui_f16_dp);
				spannableString.setSpan(new AbsoluteSizeSpan(majorSize), start + 1, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	@Override
	public void onClick(View v) {
		if (v == mRootView) {
			ItemPayInfo itemPay = mItemComponent.getItemPay();
			// The price value is divided by 100 and formatted with two decimals in the US locale,
			// so 1999 becomes "19.99" whatever the device locale; with no pay info the price is
			// "0.00".
			long price = itemPay != null ? itemPay.getPriceValue() : 0;
			double dPrice = price / 100.00;
			String strSpmB = "7768435";
			Map<String, Object> map = MapBuilder.create()
					.put("itemId", mItemComponent.getItemId())
					.put("itemTitle", mItemComponent.getTitle())
					.put("pic", mItemComponent.getImageUrl())
					.put("price", String.format(Locale.US, "%.2f", dPrice))
					.build();
			// Tracking parameters are added to the same map before it is passed as route
			// parameters, so the detail page receives both.
			SpmTracker.appendSpm(map, strSpmB, "ShoppingCart", 3);
			UrlRouter.from(mContext).withParams(map).to("detail").start();

			// Both branches open the detail page; only the tracking key differs between general
			// and other items.
			if (isGeneralItem()) {
				CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_GOTO_DETAIL).setData(mItemGoodsComponent).build());
			} else {
				CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_INVALID_GOODS_GOTO_DETAIL).setData(mItemGoodsComponent).build());
			}
		} else if (v.getId() == R.id.tm_cart_item_delete_btn) {
			delete(null);
		} else if (v.getId() == R.id.tm_cart_editing_sku_textview) {
			if (mItemComponent.getSku() != null) {
				String skuStatusString = mItemComponent.getSku().getStatus();
				// An empty status or any status other than CAN_NOT_CHANGE_SKU opens the SKU editor
				// through an EDIT_SKU event.
				if (TextUtils.isEmpty(skuStatusString) || !skuStatusString.equals(CAN_NOT_CHANGE_SKU)) {
					mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.EDIT_SKU, mEngine).setParam(mItemGoodsComponent).build());
				} else {
					CartToast.show(mContext, mContext.getResources().getString(R.string.ack_msg_cannot_modify),
							Toast.LENGTH_SHORT);
				}

			}
			// Tracking runs even when the item has no SKU and no event was posted.
			if (mItemGoodsComponent != null) {
				EditMode mode = mItemGoodsComponent.getEditMode();
				if (mode == EditMode.EDIT) {
					CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_SKU_CLICK).setData(mItemGoodsComponent).build());
				} else if (mode == EditMode.EDIT_ALL) {
					CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_SKU_CLICK).setData(mItemGoodsComponent).build());

				}
			}
		}
	}

	/**
	 * Posts a DELETE_ITEMS event for the bound item, with a title and a message (empty when msg is
	 * null), then records tracking. A non-empty msg comes only from the below-minimum path and
	 * gets the zero-quantity key; otherwise the key depends on the edit mode.
	 */
	private void delete(String msg) {
		Map<String, Object> extras = MapBuilder.create()
				.put("key_title", mContext.getString(R.string.tm_mcart_str_confirm_delete_title))
				.put("key_message", CartTextUtil.orEmpty(msg))
				.build();

		mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.DELETE_ITEMS, mEngine).setParam(mItemComponent).setExtras(extras).build());

		if (TextUtils.isEmpty(msg)) {
			if (mItemGoodsComponent != null) {
				EditMode mode = mItemGoodsComponent.getEditMode();
				if (mode == EditMode.EDIT) {
					CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_DELETE_GOODS_ON_EDIT_STATUS).setData(mItemComponent).build());
				} else if (mode == EditMode.EDIT_ALL) {
					CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_DELETE_GOODS_ON_EDIT_ALL_STATUS).setData(mItemComponent).build());
				}
			}
		} else {
			CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_EDIT_STATUS_ZERO_NUMBER_DELETE).setData(mItemComponent).build());
		}
	}

	private void setState() {
		// Price details are shown only for general items; setEditMode and hideEditView may change
		// this again.
		mPriceInfoContainer.setVisibility(isGeneralItem() ? View.VISIBLE : View.GONE);
		setEditMode(mItemGoodsComponent.getEditMode());
		setRecommendLink();
	}

	private void setEditMode(EditMode editMode) {
		// Edit and delete permissions come from the item's tag set. An item that can be deleted
		// but not edited and belongs to a relation group counts as a major relation item: it still
		// gets the edit view, but its stepper and SKU text are disabled.
		boolean canEdit = mItemComponent.getTags().contains("edit");
		boolean canDelete = mItemComponent.getTags().contains("delete");

		boolean isMajorRelationItem = false;
		if (!canEdit && canDelete && isRelationItem()) {
			isMajorRelationItem = true;
		}

		// Display mode. For TSM_NATIVE_TMALL general items with a quantity, the inline stepper
		// replaces the "x N" text. With no quantity, the stepper is hidden.
		if (editMode == EditMode.NON || (!canEdit && !isMajorRelationItem)) {
			if (mCartFrom == CartFrom.TSM_NATIVE_TMALL && isGeneralItem()) {
				ItemQuantity quantity = mItemComponent.getQuantity();
				if (quantity != null) {
					mQuantityTextView.setVisibility(View.GONE);

					mQuantityView4Mkt.setVisibility(View.VISIBLE);
					// A major relation item never reaches this line, since it takes the edit
					// branch, so in practice the inline stepper is enabled here.
					mQuantityView4Mkt.setEnabled(isMajorRelationItem ? false : true);

					setQuantityViewState(quantity);
				} else {
					mQuantityView4Mkt.setVisibility(View.GONE);
				}
			} else {
				// Outside that cart source, the "x N" text follows the same rule as setQuantity
				// and the inline stepper stays hidden.
				mQuantityTextView.setVisibility(mItemComponent.getQuantity() != null && isGeneralItem() ? View.VISIBLE : View.GONE);
				mQuantityView4Mkt.setVisibility(View.GONE);
			}

			hideEditView();
		} else {
			// Reached in an edit mode when the item can be edited or is a major relation item.
			showEditView(isMajorRelationItem);
		}
	}

	/**
	 * The "similar items" button appears only for items that are not general and have a
	 * recommendation URL; it then replaces the listener set in onViewCreated with one that routes
	 * to that URL.
	 */
	private void setRecommendLink() {
		final String recommendUrl = mItemGoodsComponent.getRecommendUrl();
		if (!isGeneralItem() && !TextUtils.isEmpty(recommendUrl)) {
			mRecommendationBtn.setVisibility(View.VISIBLE);

			mRecommendationBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UrlRouter.from(mContext).to(recommendUrl).start();
					CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_INVALID_GOODS_GOTO_SIMILAR).setData(mItemGoodsComponent).build());
				}
			});
		} else {
			// Clearing the listener keeps a recycled row from opening an earlier item's URL.
			mRecommendationBtn.setOnClickListener(null);
			mRecommendationBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		boolean handled = false;

		// Only the root view posts the long-click menu event; returning true consumes the long
		// press, so no click follows it.
		if (v == mRootView) {
			mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.SHOW_LONG_CLICK_MENU, mEngine).setParam(mItemGoodsComponent).build());
			handled = true;

			if (isGeneralItem()) {
				CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_SHOW_LONG_CLICK_DIALOG).setData(mItemGoodsComponent).build());
			} else {
				CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_INVALID_GOODS_SHOW_LONG_CLICK_DIALOG).setData(mItemGoodsComponent).build());
			}
		}

		return handled;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
	                             boolean isChecked) {
		// The model is only written when the new state differs from it, which avoids redundant
		// writes. CHECK_ITEMS is posted with the item, plus its related items when its parent is a
		// relation group.
		if (mItemComponent != null) {
			if (isChecked != mItemComponent.isChecked()) {
				mItemComponent.setChecked(isChecked);
				setIconChecked(isChecked);
			}

			List<CartComponent> checkedComponents = new ArrayList<CartComponent>();
			checkedComponents.add(mItemComponent);

			if (isRelationItem(mItemComponent)) {
				handleRelationItem(checkedComponents, mItemComponent);
			}

			mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.CHECK_ITEMS, mEngine).setParam(checkedComponents).build());

			//UT
			if (isChecked) {
				CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_CHECKBOX_CHECKED).build());
			} else {
				CartMonitor.track(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_CHECKBOX_UNCHECK).build());
			}
		}
	}

	/**
	 * True only when the direct parent is a group marked as a relation group; the no-argument
	 * overload below applies the same test to the bound item.
	 */
	private boolean isRelationItem(CartSkuComponent itemComponent) {
		boolean isRelationItem = false;
		CartComponent parent = itemComponent.parent;
		if (parent instanceof GroupComponent
				&& ((GroupComponent) parent).isRelation()) {
			isRelationItem = true;
		}

		return isRelationItem;
	}

	private void handleRelationItem(List<CartComponent> components, CartSkuComponent item) {
		// Related items come from the helper for this engine's cart source; a null result adds
		// nothing.
		List<CartSkuComponent> relations = CartRelationHelper.getRelations(mEngine.getCartFrom(), item);
		if (relations != null) {
			components.addAll(relations);
		}
	}

	/**
	 * Swaps the item and price containers and the inline stepper for the edit container. It does
	 * nothing when the item has no quantity data.
	 */
	private void showEditView(boolean isMajorRelationItem) {
		ItemQuantity quantity = mItemComponent.getQuantity();
		if (quantity != null) {
			mItemInfoContainer.setVisibility(View.GONE);
			mPriceInfoContainer.setVisibility(View.GONE);
			mQuantityView4Mkt.setVisibility(View.GONE);

			mEditViewsContainer.setVisibility(View.VISIBLE);

			setQuantityViewState(quantity);

			if (mItemComponent.getSku() != null && !TextUtils.isEmpty(mItemComponent.getSku().getText())) {
				mEditingSkuTextVew.setVisibility(View.VISIBLE);
				mEditingSkuTextVew.setText(mItemComponent.getSku().getText());
			} else {
				mEditingSkuTextVew.setVisibility(View.GONE);
			}

			// A major relation item can be deleted but neither requantified nor have its SKU
			// changed.
			mQuantityView.setEnabled(isMajorRelationItem ? false : true);
			mEditingSkuTextVew.setEnabled(isMajorRelationItem ? false : true);
			mDeleteBtn.setVisibility(View.VISIBLE);
		}
	}


	private boolean isRelationItem() {
		boolean isRelationItem = false;
		CartComponent parent = mItemComponent.parent;
		if (parent instanceof GroupComponent
				&& ((GroupComponent) parent).isRelation()) {
			isRelationItem = true;
		}
		return isRelationItem;
	}

	/**
	 * Both steppers are reset and given identical limits. A max below min is raised to min, so max
	 * 0 with min 1 becomes max 1, keeping the range non-empty.
	 */
	private void setQuantityViewState(ItemQuantity itemQuantity) {
		mQuantityView.reset();
		mQuantityView4Mkt.reset();

		long max = itemQuantity.getMax();
		long min = itemQuantity.getMin();
		long step = itemQuantity.getStep();
		long quantity = itemQuantity.getCurrent();

		if (max < min) {
			max = min;
		}

		mQuantityView.setMax(max);
		mQuantityView.setMin(min);
		mQuantityView.setQuantity(quantity);
		mQuantityView.setStep(step);

		mQuantityView4Mkt.setMax(max);
		mQuantityView4Mkt.setMin(min);
		mQuantityView4Mkt.setQuantity(quantity);
		mQuantityView4Mkt.setStep(step);

		// A step above 1 shows the multiple-of rule, for example a step of 5 fills the format with
		// 5; a step of 1 or less hides it.
		if (step > 1) {
			mQuantityRestrictionTextView.setVisibility(View.VISIBLE);
			mQuantityRestrictionTextView.setText(String.format(mContext
					.getString(R.string.tm_mcart_str_quantity_multiple), step));
		} else {
			mQuantityRestrictionTextView.setVisibility(View.GONE);
		}
	}

	private void hideEditView() {
		mItemInfoContainer.setVisibility(View.VISIBLE);
		// The price container is made visible only for general items, so hideEditView does not
		// reveal prices that setState hid.
		if (isGeneralItem()) {
			mPriceInfoContainer.setVisibility(View.VISIBLE);
		}
		mEditViewsContainer.setVisibility(View.GONE);
	}

	/**
	 * Sets the selected state and swaps the icon-font glyph so the icon checkbox mirrors the real
	 * checkbox.
	 */
	private void setIconChecked(boolean isChecked) {
		if (isChecked) {
			mIconCheckbox.setSelected(true);
			mIconCheckbox.setText(Html.fromHtml("&#xe618;"));

		} else {
			mIconCheckbox.setSelected(false);
			mIconCheckbox.setText(Html.fromHtml("&#xe617;"));
		}
	}

	/**
	 * The shared container collapses only when both the state image and the service view are GONE.
	 */
	private void setServiceContainerVisibility() {
		if (mStateImgView.getVisibility() == View.GONE
				&& mServiceInfoView.getVisibility() == View.GONE) {
			mStateServiceContainer.setVisibility(View.GONE);
		} else {
			mStateServiceContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each holder is created with GoodsComponent.class as its data class.
	 */
	public static final ViewHolderFactory<View, GoodsComponent, TMGoodsViewHolder> FACTORY = new ViewHolderFactory<View, GoodsComponent, TMGoodsViewHolder>() {
		@Override
		public TMGoodsViewHolder createViewHolder(Context context, CartEngine engine) {
			return createHolder(context, engine);
		}

		public TMGoodsViewHolder createHolder(Context context, CartEngine<?, ? extends Component<?>> engine) {
			return new TMGoodsViewHolder(context, engine, GoodsComponent.class);
		}
	};
}
