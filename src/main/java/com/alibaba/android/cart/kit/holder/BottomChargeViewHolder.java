/*
 * Drives the cart's bottom bar: it shows the total price and fee tips, a select-all checkbox, a
 * charge button with a count, and in edit mode delete, favourite and share buttons. onViewCreated
 * looks up the views and makes the holder their listener. onBind then reads the ChargeComponent's
 * footer to set visibility, texts and check state, and keeps that component for later clicks.
 * Clicks and check changes post cart events through mEventCenter and are tracked through
 * CartMonitor. A nested layer shows a discount reminder strip above the bar, toggled by tapping
 * the main tip.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.track.UserTrackKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.R;
import unnamed.CartEngine;
import unnamed.Layer;
import unnamed.ViewHolder;
import unnamed.CartEventBuilder;
import unnamed.Component;
import unnamed.ViewHolderFactory;
import unnamed.CartItemCounter;
import unnamed.CartEvent;
import unnamed.CrossShopManager;
import unnamed.ChargeComponent;
import unnamed.SharedPrefs;
import unnamed.CartToast;
import unnamed.TrackBuilder;
import unnamed.CartMonitor;
import unnamed.PriceFormatter;
import unnamed.StyleApplier;
import unnamed.DisplayUtils;
import unnamed.VenusManager;
import unnamed.ComponentCollector;
import unnamed.CartComponent;
import unnamed.FooterComponent;
import unnamed.GroupCommitData;
import unnamed.CartSkuComponent;
import unnamed.PayInfo;
import unnamed.CartMtopEngine;
import unnamed.ValidateResult;

/**
 * Bottom charge action bar.
 */
public class BottomChargeViewHolder extends ViewHolder<View, ChargeComponent> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Shared factory that builds holders bound to ChargeComponent data.
     */
    public static final ViewHolderFactory<View,ChargeComponent,BottomChargeViewHolder> FACTORY = new ViewHolderFactory<View,ChargeComponent,BottomChargeViewHolder>() {
		@Override
		public BottomChargeViewHolder createViewHolder(Context context, CartEngine<?, ? extends Component<?>> engine) {
			return new BottomChargeViewHolder(context, engine, ChargeComponent.class);
		}
	};


    /**
     * View references are filled in onViewCreated and are null before it runs.
     */
    protected TextView mTextViewPrice;
    protected TextView mTextViewMasterTip;
    protected TextView mTextViewSlaveTip;
    protected Button mButtonCharge;
    protected CheckBox mCheckboxCharge;
    protected TextView mIconCheckboxCharge;
	protected View mViewDelete;
	protected View mViewAddFavourite;
	protected View mViewCartShare;
    protected View mLayoutNormalStatus;

    /**
     * Read once from the engine in the constructor, and asked on every bind whether the tip layout
     * with the discount title is used.
     */
    protected VenusManager mVenusManager;
    /**
     * Stays null until the first onBind, so onCheckedChanged ignores changes made before any data
     * arrives.
     */
    protected ChargeComponent mBottomChargeComponent = null;

    /**
     * Built once per holder, so the same reminder view is reused by each show and hide.
     */
    protected ChargeReminderLayer mChargeReminderLayer = new ChargeReminderLayer(mContext);



    public BottomChargeViewHolder(Context context, CartEngine<?, ? extends Component<?>> engine, Class<? extends ChargeComponent> dataClass) {
        super(context, engine, dataClass, BottomChargeViewHolder.class);
        mVenusManager = engine.getComponent(VenusManager.class);
    }

    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.ack_bottom_charge_view, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View root) {
        mCheckboxCharge = (CheckBox) root.findViewById(R.id.checkbox_charge);
        mIconCheckboxCharge = (TextView) root.findViewById(R.id.icon_checkbox_charge);
        mTextViewPrice = (TextView) root.findViewById(R.id.textview_closingcost_price);
        mTextViewMasterTip = (TextView) root.findViewById(R.id.textview_closingcost_fee_tip);
        mTextViewSlaveTip = (TextView) root.findViewById(R.id.textview_closingcost_fee_tip2);
        mButtonCharge = (Button) root.findViewById(R.id.button_cart_charge);
        mViewDelete = root.findViewById(R.id.tv_cart_delete);
        mViewAddFavourite = root.findViewById(R.id.tv_cart_fav);
		mViewCartShare = root.findViewById(R.id.tv_cart_share);
        mLayoutNormalStatus = root.findViewById(R.id.layout_normal_status);

        // The charge button's background and text color are fixed here, before onApplyStyle can
        // override them.
        Drawable normalDrawable = mContext.getResources().getDrawable(R.drawable.ack_bg_gradient_orange_b);
        mButtonCharge.setBackgroundDrawable(normalDrawable);
        mButtonCharge.setTextColor(Color.WHITE);

        mViewDelete.setOnClickListener(this);
        mViewAddFavourite.setOnClickListener(this);
		mViewCartShare.setOnClickListener(this);
        mCheckboxCharge.setOnCheckedChangeListener(this);
        mButtonCharge.setOnClickListener(this);
        // The "check all" label only flips the checkbox, and the checkbox listener does the real
        // work.
        root.findViewById(R.id.textview_cart_check_all).setOnClickListener(this);
    }

    @Override
    protected void onBind(ChargeComponent data) {
        mBottomChargeComponent = data;
        // Only the counter's count is used here: zero counted items hides the bar.
        CartItemCounter state = mEngine.getComponent(CartItemCounter.class);
        // When there is no footer or nothing is counted, both the root and its parent container
        // are hidden, and the method returns before touching any other view. Later code therefore
        // can assume a non-null footer.
        if (null == data.getFooterComponent()
                ||state.getCount()==0) {
            if (mRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRootView.getParent()).setVisibility(View.GONE);
            }
            mRootView.setVisibility(View.GONE);
            return;
        }
        // Undoes the hiding above, because the same view can be rebound after an empty state.
        if(mRootView.getParent() instanceof ViewGroup){
        	((ViewGroup)mRootView.getParent()).setVisibility(View.VISIBLE);
        }
        mRootView.setVisibility(View.VISIBLE);

        // Outside edit mode only the normal price and charge layout shows. In any edit mode the
        // delete and favourite actions replace it, and share depends on the stored URL below.
        if (data.getEditMode() == EditMode.NON) {
            mLayoutNormalStatus.setVisibility(View.VISIBLE);
            mViewAddFavourite.setVisibility(View.GONE);
			mViewDelete.setVisibility(View.GONE);
			mViewCartShare.setVisibility(View.GONE);
        } else {
            mLayoutNormalStatus.setVisibility(View.GONE);
			mViewAddFavourite.setVisibility(View.VISIBLE);
			mViewDelete.setVisibility(View.VISIBLE);

			// Share is offered only when the "share_source" prefs hold a non-empty "share_url".
			// The URL is kept as the view's tag, and onClick later reads it back into the
			// SHARE_ITEMS event.
			String share_url = SharedPrefs.get("share_source","share_url","");
			if (TextUtils.isEmpty(share_url)) {
				mViewCartShare.setVisibility(View.GONE);
			} else {
				mViewCartShare.setVisibility(View.VISIBLE);
				mViewCartShare.setTag(share_url);
				// narrow screens get a narrower delete button
				int screenWidth = DisplayUtils.getScreenWidth(mContext);
				// The result is compared with 320 and at or below that the delete button is
				// narrowed to 58dp, so the three edit buttons fit together.
				int margin = DisplayUtils.getScreenWidth(mContext, screenWidth);
				int width320 = 320;
				if (margin <= width320) {
				    ViewGroup.LayoutParams lay = mViewDelete.getLayoutParams();
				    lay.width = DisplayUtils.dp2px(mContext, 58.0F);
				    mViewDelete.setLayoutParams(lay);
				}
			}


        }

        FooterComponent mFooterComponent = data.getFooterComponent();
        if (mFooterComponent != null && mFooterComponent.getPayInfo() != null) {
            PayInfo mPayInfo = mFooterComponent.getPayInfo();
            String priceText =  mFooterComponent.getPayInfo().getPrice();
            String symbol = mFooterComponent.getPayInfo().getCurrencySymbol();
            // An empty price leaves the previous price text in place.
            if (!TextUtils.isEmpty(priceText)) {
                String oldPrice = mTextViewPrice.getText().toString();
                priceText = DisplayUtils.formatPriceText(priceText);
                // Redraws only when the formatted price differs from the text already shown, which
                // avoids needless re-rendering on rebinds.
                if (null != priceText && !priceText.equals(oldPrice)) {
                    PriceFormatter.setPrice(mTextViewPrice, priceText, symbol);
                }
            }
            /*
             * display tips
             */
            if (mEngine.isAggregated()) {
                if (TextUtils.isEmpty(mPayInfo.getMasterTip())) {
                    mTextViewSlaveTip.setVisibility(View.GONE);
                    DisplayUtils.setTextOrGone(mTextViewMasterTip, mPayInfo.getSlaveTip());
                } else {
                	showAllTips();
                    DisplayUtils.setTextOrGone(mTextViewMasterTip, mPayInfo.getMasterTip());
                    String slave = TextUtils.isEmpty(mPayInfo.getSlaveTip()) ? "" : (" (" + mPayInfo.getSlaveTip() + ")");
                    DisplayUtils.setTextOrGone(mTextViewSlaveTip, slave);
                }
            } else {
                // With the discount layout enabled, the master view shows the total discount
                // title, optionally followed by the instruction string, and the slave view shows
                // the slave tip in brackets.
                if(mVenusManager.isVenusEnabled()) {
                	showAllTips();
                	String slave = TextUtils.isEmpty(mPayInfo.getSlaveTip()) ? "" : (" (" + mPayInfo.getSlaveTip() + ")");
                    DisplayUtils.setTextOrGone(mTextViewSlaveTip, slave);
                    String discountTitle = mPayInfo.getTotalDiscountTitle();
                    if (!TextUtils.isEmpty(discountTitle)){

                        // If the discount title is empty, the master view's text is not set here
                        // and keeps whatever it held before.
                        SpannableString spanString = new SpannableString(discountTitle + (mPayInfo.hasDiscountInstruction
                                ?mContext.getResources().getString(R.string.ack_charge_discount_instruction):""));
                        String highlight = mPayInfo.getHighlight();
                        if(!TextUtils.isEmpty(highlight)){
                            // The highlight is searched only within the title, so text in the
                            // appended instruction is never coloured. Example: title "Save 10" and
                            // highlight "10" give start 5 and end 7.
                            int start = discountTitle.indexOf(highlight);
                            if(start != -1){
                                int end = start + highlight.length();
                                int color = Color.parseColor("#F6062D");
                                spanString.setSpan(new ForegroundColorSpan(color),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        mTextViewMasterTip.setText(spanString);
                    }
                } else {
                    // Without the discount layout, the same fallback as the aggregated case is
                    // used: the slave tip goes into the master view.
                    mTextViewSlaveTip.setVisibility(View.GONE);
                    DisplayUtils.setTextOrGone(mTextViewMasterTip, mPayInfo.getSlaveTip());
                }
            }
        }
        //show items count
        if (mFooterComponent.getCounter() != null) {
            // A positive count makes the button clickable. A zero count only changes the text to
            // "0" and leaves clickability as it was.
            if (mFooterComponent.getCounter().getCount() > 0) {
                mButtonCharge.setText(mContext.getResources().getString(R.string.ack_charge_with_count, "" + mFooterComponent.getCounter().getCount()));
                mButtonCharge.setClickable(true);
            } else {
                mButtonCharge.setText(mContext.getResources().getString(R.string.ack_charge_with_count, "0"));
            }

        } else {
            // Without a counter the button shows the plain label and ignores taps.
            mButtonCharge.setText(R.string.ack_charge);
            mButtonCharge.setClickable(false);
        }

        //check all status
        if (mFooterComponent.getCheckAll() != null) {
            if (mFooterComponent.getCheckAll().isChecked()) {
            	// The listener is removed while the checkbox is synced to the model. Otherwise
            	// onCheckedChanged would run and post CHECK_ALL_CHANGED for a state that came from
            	// the data itself.
            	mCheckboxCharge.setOnCheckedChangeListener(null);
            	mCheckboxCharge.setChecked(true);
            	setIconChecked(true);
            	mCheckboxCharge.setOnCheckedChangeListener(this);
            	// The accessibility description is swapped to match the new checked state.
            	mCheckboxCharge.setContentDescription("取消全选");
            } else {
            	mCheckboxCharge.setOnCheckedChangeListener(null);
            	mCheckboxCharge.setChecked(false);
            	setIconChecked(false);
            	mCheckboxCharge.setContentDescription("全选");
            	mCheckboxCharge.setOnCheckedChangeListener(this);
            }
        }
        // The main tip is tappable only when the discount layout is on and the pay info says there
        // is a discount instruction. Tapping it toggles the reminder layer in onClick.
        if (mVenusManager.isVenusEnabled()
                && mFooterComponent != null
                && mFooterComponent.getPayInfo() != null
                && mFooterComponent.getPayInfo().hasDiscountInstruction) {
            mTextViewMasterTip.setOnClickListener(this);
        } else {
            mTextViewMasterTip.setOnClickListener(null);
        }
    }

	/**
	 * Makes the second tip visible. At the same 320 threshold it narrows the charge button to 80dp
	 * so the two tips have room.
	 */
	private void showAllTips() {
		int margin = DisplayUtils.getScreenWidth(mContext);
    	if(margin <= 320){
    		 ViewGroup.LayoutParams lay = mButtonCharge.getLayoutParams();
	         lay.width = DisplayUtils.dp2px(mContext, 80.0F);
	         mButtonCharge.setLayoutParams(lay);
    	}
    	mTextViewSlaveTip.setVisibility(View.VISIBLE);
	}

    @Override
    protected void onApplyStyle() {
        // The base styles are applied first, then the named style keys for each bottom-bar view.
        super.onApplyStyle();
        StyleApplier.apply(mButtonCharge, "bottomCharge_submit");
        StyleApplier.apply(mViewCartShare, "bottomCharge_share");
        StyleApplier.apply(mViewAddFavourite, "bottomCharge_addFav");
        StyleApplier.apply(mViewDelete, "bottomCharge_delete");
        StyleApplier.apply(mTextViewPrice, "bottomCharge_price");
        StyleApplier.apply(mIconCheckboxCharge, "bottomCharge_checkBox");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_cart_charge) {
            // charge() returns null when it has already handled the tap with a toast or a group
            // submit, so nothing more is posted in that case.
            List<CartSkuComponent> list = charge();
        	if(list != null){
                HashMap<String,String> extraParams = new HashMap<String, String>();
                CrossShopManager crossShopManager = mEngine.getComponent(CrossShopManager.class);
                // With cross-shop enabled, the item and shop ids of the charged list are joined
                // with commas for tracking. For example, items 11 and 12 from shop 7 give "11,12"
                // and "7,7". The trailing comma is removed afterwards.
                if(crossShopManager != null && crossShopManager.isEnabled()){
                    StringBuilder sku = new StringBuilder();
                    StringBuilder shop = new StringBuilder();
                    try{
                        for (CartSkuComponent component:list){
                            sku.append(component.getItemId()).append(",");
                            shop.append(component.getShopId()).append(",");
                        }
                        sku.deleteCharAt(sku.length()-1);
                        shop.deleteCharAt(shop.length()-1);

                    }catch (Throwable t){

                    }
                    extraParams.put("Itemid",sku.toString());
                    extraParams.put("Shopid",shop.toString());
                    Map<String,String> promotionParam = crossShopManager.getPromotionParams(mEngine.getPageKey());
                    // The default source is a single space, used when the page has no promotion
                    // business id.
                    String source = " ";
                    if(promotionParam != null && promotionParam.get("promotionBusinessId") != null){
                        source = promotionParam.get("promotionBusinessId");
                    }
                    extraParams.put("Source",source);
                }
                // The list is posted as a SUBMIT_CHARGE event, and the same list plus the extra
                // parameters goes to tracking.
                mEventCenter.postEvent(CartEventBuilder.Builder.of(CartEvent.SUBMIT_CHARGE, mEngine)
                        .setData(list).build());
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_GOTO_SUBMIT).with(list).with(extraParams).build());
            }
        } else if (v.getId() == R.id.textview_cart_check_all) {
        	// Flipping the checkbox fires onCheckedChanged, which updates the model and posts the
        	// event.
        	mCheckboxCharge.setChecked(!mCheckboxCharge.isChecked());
        } else if (v.getId() == R.id.tv_cart_delete) {
            // Delete, favourite and share all act on the components collected from the engine.
            // When nothing is collected they show the same "select none" toast.
            List<CartComponent> list = ComponentCollector.collect(mEngine.getCartComponents());
            if (list != null && list.size() > 0) {
                mEventCenter.postEvent(CartEventBuilder.Builder.of(CartEvent.DELETE_ITEMS, mEngine)
                        .setData(list).put("isCombo", false).build());
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_EDIT_STATUS_DELETE_BUTTON_CLICK).with(list).build());
            } else {
                CartToast.show(mContext, R.string.ack_msg_select_none, 0);
            }
        } else if (v.getId() == R.id.tv_cart_fav) {
            List<CartComponent> list = ComponentCollector.collect(mEngine.getCartComponents());
            if (list != null && list.size() > 0) {
                mEventCenter.postEvent(CartEventBuilder.Builder.of(CartEvent.ADD_TO_FAVORITE, mEngine)
                        .setData(list).build());
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_ADD_TO_FAVORITE).with(list).build());
            }else {
                CartToast.show(mContext, R.string.ack_msg_select_none, 0);
            }
        } else if (v.getId() == R.id.tv_cart_share){
			List<CartComponent> list = ComponentCollector.collect(mEngine.getCartComponents());
            if (list != null && list.size() > 0){
                mEventCenter.postEvent(CartEventBuilder.Builder.of(CartEvent.SHARE_ITEMS, mEngine)
                        .setData(list).put("share_url",v.getTag()).build());
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_GOTO_SHARE).with(list).put("share_url",v.getTag()).build());
            }else {
				CartToast.show(mContext,R.string.ack_msg_select_none,0);
			}
		} else if(v.getId() == R.id.textview_closingcost_fee_tip){
            // A second tap on the tip hides the layer instead of stacking another one.
            if(mChargeReminderLayer.isShowing()) {
                mChargeReminderLayer.hide();
            } else {
                // The strip is 50dp high and fills the width. It sits at the bottom, lifted by the
                // bar's current height so it appears right above the bar.
                FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,DisplayUtils.dp2px(mContext, 50.0F));
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.bottomMargin = mRootView.getHeight();
                mEngine.showLayer(mChargeReminderLayer, layoutParams);
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_DISCOUNT_INTRO).with(mBottomChargeComponent).build());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes that arrive before any bind, or without a footer, are ignored.
        if (mBottomChargeComponent == null || mBottomChargeComponent.getFooterComponent() == null) {
            return;
        }
        setIconChecked(isChecked);
        FooterComponent footerComponent = mBottomChargeComponent.getFooterComponent();
        // The model is updated and the change tracked only when it differs from the new checkbox
        // state, so a repeated state is neither recorded nor set again.
        if(isChecked) {
            if(footerComponent.getCheckAll() != null && !footerComponent.getCheckAll().isChecked()) {
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_ALL_CHECKBOX_CHECKED).build());
                footerComponent.getCheckAll().setChecked(true, true);
            }
        } else {
            if (footerComponent.getCheckAll() != null && footerComponent.getCheckAll().isChecked()) {
                CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_ALL_CHECKBOX_UNCHECK).build());
                footerComponent.getCheckAll().setChecked(false, true);
            }
        }
        // CHECK_ALL_CHANGED is posted whenever the collected list is non-empty, even when the
        // model was already in step.
        List<CartComponent> list = ComponentCollector.collect(mEngine.getCartComponents());
        if (list != null && list.size() > 0) {
            mEventCenter.postEvent(CartEventBuilder.Builder.of(CartEvent.CHECK_ALL_CHANGED, mEngine)
                    .setData(list).build());
        }
    }
  
    /**
     * Both states set the selected flag and a matching glyph from an HTML entity, so styling and
     * icon change together.
     */
    private void setIconChecked(boolean isChecked){
    	if(isChecked){
    		mIconCheckboxCharge.setSelected(true);
    		mIconCheckboxCharge.setText(Html.fromHtml("&#xe618;"));
    	}else{
    		mIconCheckboxCharge.setSelected(false);
    		mIconCheckboxCharge.setText(Html.fromHtml("&#xe617;"));
    	}
    }


    /**
     * Returns the components to submit, or null after handling the case itself. The pay tap is
     * tracked first, whatever the outcome.
     */
    private List<CartSkuComponent> charge() {
        CartMonitor.track(TrackBuilder.Builder.of(mEngine, UserTrackKey.UT_CHARGE_PAY).with(mBottomChargeComponent).build());

        //pick up the items to charge
        CartMtopEngine mtopEngine = CartMtopEngine.from(mEngine.getCartComponents());
        // Without an engine built from the cart components, nothing can be charged.
        if (mtopEngine == null) {
            return null;
        }
        List<CartSkuComponent> result = mtopEngine.getChargeList();
        int itemsSize = result != null ? result.size() : 0;
        if (itemsSize > 0) {
            int max = mtopEngine.getMaxCount();
            // Too many items shows a tip with the limit. For example, 5 selected with a maximum of
            // 3 returns null.
            if (itemsSize > max) {
                String message = mContext.getString(R.string.ack_charge_max_tips, max);
                CartToast.show(mContext,message,0);
                return null;
            }
            ValidateResult validateResult = mtopEngine.getValidateResult();
            //a failed validation goes to group submit, but only outside edit mode
            if (validateResult != null && !validateResult.passed && mBottomChargeComponent.getEditMode() == EditMode.NON) {
                GroupCommitData data = mtopEngine.getGroupCommitData();
                mEventCenter.postEvent(CartEventBuilder.Builder.of(CartEvent.SUBMIT_GROUP_CHARGE, mEngine)
                        .setData(data).build());
                CartMonitor.track(TrackBuilder.Builder.of(mEngine,UserTrackKey.UT_CHARGE_GOTO_GROUP_SUBMIT).with(data).build());
                return null;
            }
        } else {
            // An empty or null charge list shows the "select none" toast.
            CartToast.show(mContext, R.string.ack_msg_select_none, 0);
            return null;
        }
        return result;
    }

    /**
     * A reminder strip managed as an engine layer. isShown follows show and hide, and hide also
     * detaches the view from its parent.
     */
    static final class ChargeReminderLayer extends Layer implements View.OnClickListener {
        private View layoutView;
        private Context context;
        private boolean isShown = false;

        public ChargeReminderLayer(Context context) {
            this.context = context;
        }

        @Override
        public String getLayerName() {
            return "ChargeReminderLayer";
        }

        @Override
        public View createView() {
            // The view is inflated once and reused, and its close control gets its click listener
            // only at that time.
            if(layoutView == null){
                layoutView = LayoutInflater.from(context).inflate(R.layout.ack_bottom_charge_reminder, null);
                View close = layoutView.findViewById(R.id.ack_reminder_close);
                if (close != null) {
                    close.setOnClickListener(this);
                }
            }
            return layoutView;
        }

        @Override
        public void show() {
            // This depends on createView having run first, since layoutView is only assigned
            // there.
            this.isShown = true;
            layoutView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            // Does nothing unless the layer is shown, so repeated hides are harmless.
            if (isShown) {
                this.isShown = false;
                layoutView.setVisibility(View.GONE);
                // The view is removed from its parent so that the next show can attach it again.
                if (layoutView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) layoutView.getParent()).removeView(layoutView);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.ack_reminder_close) {
                hide();
            }
        }

        /**
         * Callers use this to decide whether a tip tap should hide or show the layer.
         */
        public boolean isShowing(){
            return this.isShown;
        }
    }
}
