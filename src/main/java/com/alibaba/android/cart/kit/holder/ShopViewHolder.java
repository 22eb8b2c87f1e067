/*
 * Renders the shop header row of a cart list: it inflates a layout, caches its child views,
 * applies named styles, and on each bind fills in the title, the shop checkbox, the edit or done
 * button, the coupon entry and the shop icon from the bound component. Binding copies the
 * component's ShopModel into mShopComponent, and the checkbox and click listeners later act on
 * whatever was bound last. Checking the shop box writes the new state back into that model, tracks
 * the change, and posts CHECK_ITEMS with the components CartSelectionHelper returns. Clicks on the
 * promotion, edit and root views post coupon, edit-shop and open-shop events.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.List;

import unnamed.R;
import unnamed.CartEngine;
import unnamed.ViewHolder;
import unnamed.CartSelectionHelper;
import unnamed.CartEventMessage;
import unnamed.Component;
import unnamed.ViewHolderFactory;
import unnamed.CartEvent;
import unnamed.CartShopComponent;
import unnamed.ImageLoader;
import unnamed.TrackEvent;
import unnamed.CartMonitor;
import unnamed.TextFormatter;
import unnamed.StyleApplier;
import unnamed.CartComponent;
import unnamed.ShopModel;

/**
 * 店铺头部 viewHolder
 *
 */
public class ShopViewHolder extends ViewHolder<View, CartShopComponent> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared factory that builds holders declaring CartShopComponent.class as their data class.
     * create simply delegates to createViewHolder.
     */
    public static final ViewHolderFactory<View, CartShopComponent, ShopViewHolder> FACTORY = new ViewHolderFactory() {

        @Override
        public ViewHolder create(Context context, CartEngine engine) {
            return createViewHolder(context, engine);
        }

        public ShopViewHolder createViewHolder(Context context, CartEngine<?, ? extends Component<?>> engine) {
            return new ShopViewHolder(context, engine, CartShopComponent.class);
        }
    };

    protected TextView mTextViewShopIcon;
    protected ImageView mImageViewShopIcon;
    protected TextView mTextViewShopTitle;
    protected TextView mTextViewEdit;
    protected CheckBox mCheckBoxShop;
    protected IconFontTextView mIconCheckboxShop;
    protected TextView mTextViewPromotion;
    protected View mViewSplitLine;
    /**
     * Shop model taken from mCartShopComponent on every bind. It is null when the component
     * carries no model, and in that case checkbox changes are ignored and the shop icon falls back
     * to the text view.
     */
    protected ShopModel mShopComponent;
    /**
     * The data from the last bind, or null. The click handlers pass it as the event and tracking
     * parameter.
     */
    protected CartShopComponent mCartShopComponent;
    protected View mShopBottomDivider;

    public ShopViewHolder(@NonNull Context context, CartEngine<?, ? extends Component<?>> engine, Class<? extends CartShopComponent> dataClass) {
        super(context, engine, dataClass, ShopViewHolder.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        // The view is not attached to parent here, so parent may be null.
        return mLayoutInflater.inflate(R.layout.ack_listview_item_shop, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        {
            mImageViewShopIcon = (ImageView) mRootView.findViewById(R.id.imageview_shop_icon);
            mTextViewShopIcon = (TextView) mRootView.findViewById(R.id.textview_shop_icon);
            mTextViewShopTitle = (TextView) mRootView.findViewById(R.id.textview_shop_title);
            mTextViewEdit = (TextView) mRootView.findViewById(R.id.textview_edit);
            mViewSplitLine = mRootView.findViewById(R.id.view_split_line);
            mTextViewPromotion = (TextView) mRootView.findViewById(R.id.textview_promotion);
            mCheckBoxShop = (CheckBox) mRootView.findViewById(R.id.checkbox_shop);
            mIconCheckboxShop = (IconFontTextView) mRootView.findViewById(R.id.icon_checkbox_shop);
            mShopBottomDivider = mRootView.findViewById(R.id.shop_bottom_divider);
            // The shared click handler only reacts to the root when its id is layout_root. In that
            // case it opens the shop page.
            view.setOnClickListener(mOnClickListener);

            // 天猫购物车去掉店铺标题的箭头
            CartFrom cartFrom = mEngine.getCartFrom();
            // For these two cart origins all compound drawables on the title are removed. onBind's
            // right-drawable check then finds null and changes nothing.
            if (cartFrom == CartFrom.TMALL_CLIENT || cartFrom == CartFrom.TSM_NATIVE_TMALL) {
                mTextViewShopTitle
                    .setCompoundDrawables(null, null, null, null);
                mTextViewShopTitle.setCompoundDrawablePadding(0);
            }
        }

    }

    @Override
    protected void onApplyStyle() {
        // Each view gets its own style key. The checkbox key is later overridden by setIconChecked
        // on every bind.
        StyleApplier.apply(mRootView, "shop_container");

        StyleApplier.apply(mIconCheckboxShop, "shop_checkBox");
        StyleApplier.apply(mImageViewShopIcon, "shop_icon_imageview");
        StyleApplier.apply(mTextViewShopTitle, "shop_name");
        StyleApplier.apply(mTextViewEdit, "shop_btn_edit");
        StyleApplier.apply(mViewSplitLine, "shop_btn_split_line");
        StyleApplier.apply(mTextViewPromotion, "shop_btn_promotion");
        StyleApplier.apply(mShopBottomDivider, "shop_bottomDivider");

    }

    /**
     * 绑定数据到view
     */
    @Override
    protected void onBind(CartShopComponent data) {
        mCartShopComponent = data;

        // Null data hides the whole row. The child views keep whatever state the previous bind
        // left.
        if (mCartShopComponent == null) {
            mRootView.setVisibility(View.GONE);
        } else {
            setShopView();

            Drawable[] drawables = mTextViewShopTitle.getCompoundDrawables();
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
            // drawable. It stays fully opaque only for a real shop id. For example, shopId 0 or a
            // missing model gives alpha 0, which hides the drawable but keeps its space in the
            // layout.
            if (drawables.length == 4) {
                Drawable drawable = drawables[2];
                if (drawable != null) {
                    if (mShopComponent != null && mShopComponent.getShopId() > 0) {
                        drawable.setAlpha(255);
                    } else {
                        drawable.setAlpha(0);
                    }
                }
            }

            loadShopIcon();

            // Listeners are set again on every bind, so the same handler serves each reuse of this
            // holder.
            mTextViewPromotion.setOnClickListener(mOnClickListener);
            mTextViewEdit.setOnClickListener(mOnClickListener);
        }
    }

    private void setShopView() {
        mRootView.setVisibility(View.VISIBLE);
        mShopComponent = mCartShopComponent.getShopComponent();
        if (mShopComponent != null) {
            mTextViewShopTitle.setText(TextFormatter.format(mShopComponent.getTitle()));
            mCheckBoxShop.setVisibility(View.VISIBLE);
            mIconCheckboxShop.setVisibility(View.VISIBLE);

            // The listener is detached before restoring the checked state. Without this,
            // setChecked would call onCheckedChanged, which posts CHECK_ITEMS and may track a
            // change the user never made. It is reattached afterwards.
            mCheckBoxShop.setOnCheckedChangeListener(null);
            mCheckBoxShop.setChecked(mShopComponent.isChecked());
            setIconChecked(mShopComponent.isChecked());
            mCheckBoxShop.setOnCheckedChangeListener(this);
            mCheckBoxShop.setContentDescription("店铺" + mShopComponent.getTitle());
        } else {
            mTextViewShopTitle.setText("");
            // INVISIBLE rather than GONE keeps the checkbox space, so the title does not shift
            // between rows.
            mCheckBoxShop.setVisibility(View.INVISIBLE);
            mIconCheckboxShop.setVisibility(View.INVISIBLE);
        }

        // There are three modes. EDIT_ALL hides the edit button, split line and promotion. EDIT
        // shows the button labelled done. Any other mode shows the button labelled edit and then
        // decides the promotion separately.
        if (mCartShopComponent.getEditMode() == EditMode.EDIT_ALL) {
            mTextViewPromotion.setVisibility(View.GONE);
            mViewSplitLine.setVisibility(View.GONE);
            mTextViewEdit.setVisibility(View.GONE);
        } else if (mCartShopComponent.getEditMode() == EditMode.EDIT) {
            mTextViewEdit.setText(R.string.ack_text_done);
            mTextViewEdit.setVisibility(View.VISIBLE);
            mTextViewPromotion.setVisibility(View.GONE);
            mViewSplitLine.setVisibility(View.GONE);
        } else {
            mTextViewEdit.setText(R.string.ack_text_edit);
            mTextViewPromotion.setVisibility(View.VISIBLE);
            mViewSplitLine.setVisibility(View.VISIBLE);
            mTextViewEdit.setVisibility(View.VISIBLE);

            // Promotion and split line appear only when the shop has a coupon and the engine does
            // not hide promotions. For example, hasCoupon true with isPromotionHidden true leaves
            // both GONE, overriding the VISIBLE set just above.
            if (mShopComponent != null && mShopComponent.hasCoupon() && !mEngine.isPromotionHidden()) {
                mTextViewPromotion.setVisibility(View.VISIBLE);
                mViewSplitLine.setVisibility(View.VISIBLE);
            } else {
                mTextViewPromotion.setVisibility(View.GONE);
                mViewSplitLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of three shop icon outcomes: a remote image from the icon URL, a bundled drawable
     * chosen by shop type, or the text icon when neither applies. The text icon style is applied
     * at the end in every case.
     */
    private void loadShopIcon() {
        if (mShopComponent != null) {
            String icon = mShopComponent.getIconUrl();
            if (!TextUtils.isEmpty(icon)) {
                // Clears any type-based background an earlier bind of this reused holder may have
                // set, so it does not show behind the loaded image.
                mImageViewShopIcon.setBackgroundDrawable(null);
                mTextViewShopIcon.setVisibility(View.GONE);
                mImageViewShopIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(icon, mImageViewShopIcon);
            } else {
                Drawable defaultImage = null;
                String shopType = mShopComponent.getShopType();
                // Shop type codes map to bundled drawables. Any other code, including null, leaves
                // defaultImage null, so the image view is hidden and the text icon is shown.
                if ("B".equals(shopType)) {
                    defaultImage = mContext.getResources().getDrawable(
                        R.drawable.ack_icon_public_shoptype_tmall);
                } else if ("SM".equals(shopType)) {
                    defaultImage = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_sm);
                } else if ("HK".equals(shopType)) {
                    defaultImage = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_hk);
                } else if ("YY".equals(shopType)) {
                    defaultImage = mContext.getResources().getDrawable(R.drawable.ack_icon_public_shoptype_yy);
                }

                ImageLoader.load(null, mImageViewShopIcon);
                mImageViewShopIcon.setBackgroundDrawable(defaultImage);
                if (defaultImage != null) {
                    mImageViewShopIcon.setVisibility(View.VISIBLE);
                    mTextViewShopIcon.setVisibility(View.GONE);
                } else {
                    mImageViewShopIcon.setBackgroundDrawable(null);
                    mImageViewShopIcon.setVisibility(View.GONE);
                    mTextViewShopIcon.setVisibility(View.VISIBLE);
                }
                // Runs after the defaults, so a style-configured icon for the type can replace the
                // image or hide the image view.
                onApplyShopIconStyle(shopType);
            }
        } else {
            mImageViewShopIcon.setBackgroundDrawable(null);
            mImageViewShopIcon.setVisibility(View.GONE);
            mTextViewShopIcon.setVisibility(View.VISIBLE);
        }

        StyleApplier.apply(mTextViewShopIcon, "shop_icon_textview");
    }

    /**
     * Looks up a style value named by shop type and resolves it as a drawable resource name in the
     * app package. A null or empty value leaves the views unchanged. getIdentifier returns 0 when
     * no such drawable exists, and the image view is then hidden.
     */
    private void onApplyShopIconStyle(String shopType) {
        String icon = null;
        if ("B".equals(shopType)) {
            icon = StyleApplier.getStyleValue("shop_icon_b", "image");
        } else if ("SM".equals(shopType)) {
            icon = StyleApplier.getStyleValue("shop_icon_sm", "image");
        } else if ("HK".equals(shopType)) {
            icon = StyleApplier.getStyleValue("shop_icon_hk", "image");
        } else if ("YY".equals(shopType)) {
            icon = StyleApplier.getStyleValue("shop_icon_yy", "image");
        }

        if (!TextUtils.isEmpty(icon)) {
            int imageId = mContext.getResources()
                .getIdentifier(icon, "drawable", mContext.getPackageName());
            if (imageId == 0) {
                mImageViewShopIcon.setVisibility(View.GONE);
            } else {
                mImageViewShopIcon.setVisibility(View.VISIBLE);
                // The image drawable is cleared before setImageResource, so the new resource
                // always replaces what a reused view showed.
                mImageViewShopIcon.setImageDrawable(null);
                mImageViewShopIcon.setImageResource(imageId);
            }
        }
    }

    /**
     * The icon is always synced to the checkbox. The model is updated and tracked only when the
     * state really changed, but CHECK_ITEMS is still posted on every call when the helper returns
     * items.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mShopComponent != null) {
            setIconChecked(isChecked);
            if (isChecked != mShopComponent.isChecked()) {

                mShopComponent.setChecked(isChecked);
                if (isChecked) {
                    CartMonitor.track(TrackEvent.TrackBuilder.newBuilder(mEngine,
                        UserTrackKey.UT_SHOP_CHECKBOX_CHECKED).setParam(mShopComponent).build());
                } else {
                    CartMonitor.track(TrackEvent.TrackBuilder.newBuilder(mEngine,
                        UserTrackKey.UT_SHOP_CHECKBOX_UNCHECK).setParam(mShopComponent).build());
                }
            }

            // A null or empty result posts no event. For example, unchecking a shop with no
            // qualifying items changes only the model and the icon.
            List<CartComponent> cartItems = CartSelectionHelper
                .getCheckedComponents(mEngine.getCartFrom(), mShopComponent);
            if (cartItems != null && cartItems.size() > 0) {
                mEventCenter.postEvent(CartEventMessage.CartEventBuilder.newBuilder(CartEvent.CHECK_ITEMS, mEngine)
                    .setParam(cartItems).build());
            }
        }
    }

    /**
     * Keeps the font icon in step with the hidden CheckBox by switching the selected flag, the
     * glyph text and the style key together.
     */
    private void setIconChecked(boolean bool) {
        if (bool) {
            mIconCheckboxShop.setSelected(true);
            mIconCheckboxShop.setText(Html.fromHtml("&#xe618;"));
            StyleApplier.apply(mIconCheckboxShop, "cart_item_cbx_select");
        } else {
            mIconCheckboxShop.setSelected(false);
            mIconCheckboxShop.setText(Html.fromHtml("&#xe617;"));
            StyleApplier.apply(mIconCheckboxShop, "cart_item_cbx");
        }
    }

    /**
     * 购物车组件上的用户点击事件
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's id. Only the promotion, edit and root ids have
            // handlers.
            if (view.getId() == R.id.textview_promotion) {
                mEventCenter.postEvent(CartEventMessage.CartEventBuilder.newBuilder(CartEvent.SHOW_SHOP_COUPON, mEngine)
                    .setParam(mCartShopComponent).build());

                CartMonitor.track(TrackEvent.TrackBuilder.newBuilder(mEngine,
                    UserTrackKey.UT_SHOP_COUPON_BUTTON_CLICK).setParam(mCartShopComponent).build());
            } else if (view.getId() == R.id.textview_edit) {
                if (mCartShopComponent != null) {
                    EditMode editMode = mCartShopComponent.getEditMode();
                    // Only clicks made in NON mode are tracked as edit clicks. Clicks in EDIT
                    // mode, shown as done, post EDIT_SHOP without tracking.
                    if (editMode != null && (editMode == EditMode.NON)) {
                        CartMonitor.track(TrackEvent.TrackBuilder.newBuilder(mEngine,
                            UserTrackKey.UT_SHOP_EDIT_BUTTON_CLICK).setParam(mCartShopComponent).build());
                    }
                    mEventCenter.postEvent(CartEventMessage.CartEventBuilder.newBuilder(CartEvent.EDIT_SHOP, mEngine)
                        .setParam(mCartShopComponent).build());
                }
            } else if (view.getId() == R.id.layout_root) {
                // Both tracking and the OPEN_SHOP event receive the ShopModel, not the cart
                // component, and it may be null when the bound data had no model.
                CartMonitor.track(TrackEvent.TrackBuilder.newBuilder(mEngine,
                    UserTrackKey.UT_SHOP_GOTO_SHOP_PAGE).setParam(mShopComponent).build());
                mEventCenter.postEvent(CartEventMessage.CartEventBuilder.newBuilder(CartEvent.OPEN_SHOP, mEngine)
                    .setParam(mShopComponent).build());
            }
        }
    };
}
