/*
 * Binds one cart line-item component to a row view and switches it between a normal display and an
 * edit display with quantity steppers, a SKU area and a delete button. onViewCreated looks up the
 * views and wires one shared click listener, the checkbox listener and the long-press handler.
 * onBind then runs a fixed series of update methods that fill the image, icons, checkbox,
 * quantity, edit layout, logos, price, weight and background, and finally commits an exposure
 * track. User actions post cart events and commit tracking records; only the quantity steppers
 * write into the item component directly. The steppers read the bounds that updateGoodsQuantity
 * caches during binding.
 */
package com.alibaba.android.cart.kit.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.view.IconFontTextView;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIconType;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.R;
import unnamed.CartEngine;
import unnamed.ViewHolder;
import unnamed.RelationHelper;
import unnamed.CartEventBuilder;
import unnamed.Component;
import unnamed.ViewHolderFactory;
import unnamed.CartEvent;
import unnamed.CrossShopManager;
import unnamed.CartGoodsComponent;
import unnamed.ImageLoader;
import unnamed.ImageOption;
import unnamed.ImageLoadListener;
import unnamed.CartLogger;
import unnamed.CartNavigator;
import unnamed.CartToast;
import unnamed.TrackBuilder;
import unnamed.CartMonitor;
import unnamed.LogosHelper;
import unnamed.ImageUrlHelper;
import unnamed.CartSessionHelper;
import unnamed.PriceFormatter;
import unnamed.SpmHelper;
import unnamed.ColorHelper;
import unnamed.StringHelper;
import unnamed.StyleApplier;
import unnamed.TextHelper;
import unnamed.ParentComponent;
import unnamed.CartFooterHelper;
import unnamed.GroupComponent;
import unnamed.BizIcon;
import unnamed.CartSkuComponent;
import unnamed.QuantityComponent;
import unnamed.SkuComponent;

/**
 * 普通商品ViewHolder
 */
public class GoodsViewHolder extends ViewHolder<View, CartGoodsComponent> implements
                                                                        View.OnLongClickListener,
                                                                        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "GoodsViewHolder";
    /**
     * SKU status values compared with getSkuStatus(). In edit mode the SKU area is shown for the
     * three change or select statuses and hidden for NO_SKU or any other value.
     */
    private static final String CAN_CHANGE_SKU = "CAN_CHANGE_SKU";
    private static final String CAN_NOT_CHANGE_SKU = "CAN_NOT_CHANGE_SKU";
    private static final String NEED_SELECT_SKU = "NEED_SELECT_SKU";
    private static final String NO_SKU = "NO_SKU";
    /**
     * Prefix for the detail address used when the item carries no URL of its own. The item id and
     * a ".htm?spm=" suffix are appended directly to it.
     */
    private static final String NAV_URL_DETAIL_BASE = "http://a.m.taobao.com/i";

    /**
     * Factory the engine can call to create holders. Each call returns a new holder whose data
     * class is CartGoodsComponent.
     */
    public static final ViewHolderFactory<View, CartGoodsComponent, GoodsViewHolder> FACTORY = new ViewHolderFactory<View, CartGoodsComponent, GoodsViewHolder>() {
        @Override
        public GoodsViewHolder createHolder(Context context, CartEngine<?, ? extends Component<?>> cartEngine) {
            return new GoodsViewHolder(context, cartEngine, CartGoodsComponent.class);
        }
    };

    /**
     * Quantity bounds and step copied from the quantity component in updateGoodsQuantity. Before
     * any such bind the defaults are max 1, min 0 and step 1, so the steppers work against those
     * values until then.
     */
    private int mMax = 1;
    private int mMin = 0;
    private int mMultiple = 1;
    /**
     * Captured once in the constructor and passed to the relation lookup when a checkbox changes.
     * Other methods query the engine's cart source directly instead.
     */
    private CartFrom mCartFrom;

    protected View mViewParent;
    protected View mViewNormal;
    protected View mViewEdit;
    /**
     * The component from the last bind. It is assigned before the null check in onBind, so binding
     * null clears it.
     */
    protected CartGoodsComponent mCartGoodsComponent;
    /**
     * Item component taken from the goods component on each bind. Most update methods assume it is
     * non-null because onBind calls them only in that case.
     */
    protected CartSkuComponent mItemComponent;
    protected CheckBox mCheckbox;
    protected IconFontTextView mIconCheckbox;
    protected TextView mTvGoodsTitle;
    protected TextView mTvItemAct;
    protected TextView mTvEditGoodsSku;
    protected TextView mTvGoodsSku;
    protected TextView mTvGoodsRealPrice;
    protected TextView mTvGoodsOriPrice;
    protected TextView mTvGoodsCount;
    protected TextView mTvGoodsWeight;
    protected ImageView mIvGoodsIcon;
    protected ImageView mIvGoodsTag;
    protected ImageView mIvGoodsTag2;
    protected ImageView mIvNumIncrease;
    protected ImageView mIvNumDecrease;
    protected View mViewGoodsPrice;
    protected Button mBtnEditNum;
    protected TextView mTvDelete;
    protected ImageView mIvEditGoodsSkuRightIcon;
    protected View mLayoutSelector;
    protected View mViewSku;
    protected View mViewBottomLine;
    protected LinearLayout mLogosLayout;
    /**
     * Cleared at the start of every image update and not assigned anywhere else in this class.
     */
    public String mRealPicUrl;

    /**
     * Cart id of the bound item, with null replaced by an empty string during onBind.
     */
    private String mCartId;

    /**
     * The cart source is read from the engine once here. A later change on the engine does not
     * reach mCartFrom, although several methods ask the engine again.
     */
    public GoodsViewHolder(@NonNull Context context, CartEngine<?, ? extends Component<?>> cartEngine,
                           Class<? extends CartGoodsComponent> dataClass) {
        super(context, cartEngine, dataClass, GoodsViewHolder.class);
        mCartFrom = cartEngine.getCartFrom();
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller is
        // responsible for adding the view.
        return mLayoutInflater.inflate(R.layout.ack_listview_item_goods, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        // Long presses anywhere on the row go to onLongClick on this holder.
        mRootView.setOnLongClickListener(this);
        // View Weight
        mTvGoodsWeight = (TextView) mRootView.findViewById(R.id.textview_weight);
        mViewBottomLine = mRootView.findViewById(R.id.view_bottom_line);

        mIvGoodsIcon = (ImageView) mRootView.findViewById(R.id.imageview_goods_icon);
        mLayoutSelector = mRootView.findViewById(R.id.goods_all_layout);
        mTvItemAct = (TextView) mRootView.findViewById(R.id.item_activity_text);
        mViewParent = mRootView.findViewById(R.id.checkbox_layout);
        mCheckbox = (CheckBox) mRootView.findViewById(R.id.checkbox_goods);
        // Registered here, then detached and re-attached by updateValidState around its own
        // setChecked calls so that binding does not fire a check event.
        mCheckbox.setOnCheckedChangeListener(this);
        mIconCheckbox = (IconFontTextView) mRootView.findViewById(R.id.icon_checkbox_goods);
        mViewNormal = mRootView.findViewById(R.id.layout_normal_detail);
        mViewGoodsPrice = mRootView.findViewById(R.id.layout_goods_price);
        mTvGoodsTitle = (TextView) mRootView.findViewById(R.id.textview_goods_title);
        mTvGoodsSku = (TextView) mRootView.findViewById(R.id.textview_goods_sku_normal);
        // Logo tags of the item
        mLogosLayout = (LinearLayout) mRootView.findViewById(R.id.ll_goods_tips);
        mTvGoodsRealPrice = (TextView) mRootView.findViewById(R.id.textview_real_price);
        mTvGoodsOriPrice = (TextView) mRootView.findViewById(R.id.textview_ori_price);
        mTvGoodsCount = (TextView) mRootView.findViewById(R.id.textview_count);
        mIvGoodsTag = (ImageView) mRootView.findViewById(R.id.imageview_goods_tag);
        mIvGoodsTag2 = (ImageView) mRootView.findViewById(R.id.imageview_goods_tag2);

        // Must run before any bind, because the edit-mode update methods read the views it looks
        // up and the steppers rely on the listeners it sets.
        initEditView();
        // The shared listener tells the source apart by view id; its layout_root branch opens the
        // item detail when the row is not being edited.
        mRootView.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onApplyStyle() {
        // Base styles for the views that exist in both modes. Styles for the edit-mode views are
        // applied once, in applyStyleOnEditStatus.
        StyleApplier.apply(mIconCheckbox, "cart_item_cbx");
        StyleApplier.apply(mTvGoodsTitle, "cart_item_title");
        StyleApplier.apply(mTvGoodsSku, "cart_item_sku_normal");
        StyleApplier.apply(mTvGoodsCount, "cart_item_count");
        StyleApplier.apply(mTvGoodsWeight, "cart_item_weight");
    }

    /**
     * Only a non-null item component drives the row updates. The call order matters:
     * updateGoodsQuantity sets the count button listener first, and in normal mode
     * updateNormalLayout, called from updateEditStatus, then replaces it.
     */
    @Override
    protected void onBind(CartGoodsComponent goodsComponent) {
        // Stored before the null check so a holder rebound with null no longer holds the previous
        // component.
        mCartGoodsComponent = goodsComponent;

        if (null == mCartGoodsComponent) {
            mRootView.setVisibility(View.GONE);
            return;
        }

        mRootView.setVisibility(View.VISIBLE);

        // With no item component the checkbox area becomes INVISIBLE, which keeps its space, and
        // no other view is updated, so those views keep whatever the previous bind left in them.
        mItemComponent = mCartGoodsComponent.getItemComponent();
        if (null == mItemComponent) {
            mViewParent.setVisibility(View.INVISIBLE);
        } else {

            mViewParent.setVisibility(View.VISIBLE);
            mCartId = mItemComponent.getCartId();
            if (null == mCartId) {
                // An empty string stands in for a missing cart id, so mCartId is never null after
                // binding an item.
                mCartId = "";
            }

            //设置活动标识
            updateBizIcon();
            //设置图片
            updateGoodsImage();
            //设置选中区域
            updateSelectorBg();
            //设置商品有效与无效、checkbox选中与非选中、商品失效活动标签
            updateValidState();
            //设置商品数量
            updateGoodsQuantity();
            //设置编辑状态下的UI
            updateEditStatus();
            //设置小尾巴UI
            updateLogosLayout(mItemComponent);
            //设置商品价格UI
            updateItemPay();
            // Weight appears only when a weight component exists and the engine is not in simple
            // mode. An empty weight string also hides the view.
            String itemWeight = "";
            if (mItemComponent.getWeightComponent() != null && !mEngine.isSimpleMode()) {
                itemWeight = mItemComponent.getWeightComponent().getWeight();
            }

            if (!TextUtils.isEmpty(itemWeight)) {
                mTvGoodsWeight.setVisibility(View.VISIBLE);
                mTvGoodsWeight.setText(itemWeight);
            } else {
                mTvGoodsWeight.setVisibility(View.GONE);
            }

            //选中下方分线是否显示
            if (mCartGoodsComponent.isLastInGroup()) {
                mViewBottomLine.setVisibility(View.GONE);
            } else {
                mViewBottomLine.setVisibility(View.VISIBLE);
            }

            // Runs after updateSelectorBg. That method sets the background of the selector layout,
            // while this one colors the root view behind it.
            updateItemBg();
            // Fires on every bind that has an item component, including repeated binds of the same
            // row.
            exposeEventTrack();
        }
    }

    /**
     * Builds the exposure parameters from the item and shop ids. Only when the cross-shop manager
     * exists and reports a cross shop does it add a Source entry with the promotion business id.
     * All of this is committed as one tracking record.
     */
    private void exposeEventTrack() {
        Map<String, String> exposureTrackParams = new HashMap<>();
        String itemId = mItemComponent.getItemId();
        String shopId = mItemComponent.getShopId();
        exposureTrackParams.put("Itemid", itemId);
        exposureTrackParams.put("Shopid", shopId);

        CrossShopManager crossShopManager = mEngine.getManager(CrossShopManager.class);
        if (crossShopManager != null && crossShopManager.isCrossShop()) {
            Map<String, String> crossShopParams = crossShopManager.getSourceParams(mEngine.getCartParams());
            // A single space is sent as Source when the source parameters are missing or have no
            // promotionBusinessId entry.
            String businessId = " ";
            if (crossShopParams != null && crossShopParams.get("promotionBusinessId") != null) {
                businessId = crossShopParams.get("promotionBusinessId");
            }
            exposureTrackParams.put("Source", businessId);
        }
        CartMonitor.commit(TrackBuilder.Builder.create(mEngine, UserTrackKey.UC_CROSS_SHOP_ITEM_EXPOSURE).setData(exposureTrackParams).build());
    }

    /**
     * 根据item_component 中的bgColor 属性设置选中状态下
     */
    private void updateSelectorBg() {
        // Gives the selector layout either the default selector drawable or a state list built
        // from the item's bgColor. The color is applied only in the selected state and can replace
        // the default only when an eight-digit hex run is found and parses.
        if (mItemComponent != null) {
            // The default is set first so that a row reused from an item with a custom color is
            // reset even when the new item has no usable color.
            mLayoutSelector.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ack_bg_good_selector));
            String bgColorHex = mItemComponent.getBgColor();//AARRGGBB格式
            if (!StringHelper.isEmpty(bgColorHex) ) {
                // Exactly eight hex digits are required, the alpha-first form. A six-digit value
                // such as "#FFAA33" does not match, and the default background stays.
                String pattern_str = "#?[0-9a-fA-F]{8}";
                Pattern pattern = Pattern.compile(pattern_str);
                Matcher matcher = pattern.matcher(bgColorHex);
                // find() takes the first run of eight hex digits anywhere in the string, and a
                // missing '#' is added. Example: "bg:FF00AA33" becomes "#FF00AA33". With no such
                // run the default selector background stays.
                if (matcher.find()) {
                    bgColorHex = matcher.group(0);
                    if (!bgColorHex.startsWith("#")) {
                        bgColorHex = "#" + bgColorHex;
                    }
                } else {
                    // Leaves the default selector drawable set above in place.
                    return;
                }

                try {
                    int intBgColor = Color.parseColor(bgColorHex);
                    StateListDrawable bg = new StateListDrawable();
                    // When the row is selected it shows the parsed color, and otherwise it is
                    // transparent. If parsing throws, the exception is swallowed and the default
                    // background stays.
                    bg.addState(new int[] {android.R.attr.state_selected},
                                new ColorDrawable(intBgColor));
                    bg.addState(new int[] {},
                                mContext.getResources().getDrawable(android.R.color.transparent));
                    mLayoutSelector.setBackgroundDrawable(bg);
                } catch (Exception e) {
                }

            }

        } else {
            // With no item component only the default selector drawable is used.
            mLayoutSelector
                .setBackgroundDrawable(mContext.getResources()
                                          .getDrawable(R.drawable.ack_bg_good_selector));
        }
    }

    /**
     * 解析颜色字符串，无法解析时返回默认颜色
     */
    public int parseColor(final String colorStr, final int defaultColor) {
        // Builds "#" followed by the hex digits found among the first eight characters after the
        // '#'. The result is accepted only with exactly six or eight digits; anything else returns
        // defaultColor. Example: "ff00aa33" becomes "#ff00aa33" and parses. "#12g456" keeps five
        // digits, so defaultColor is returned. "#123456789" keeps "12345678" and parses as an
        // eight-digit color.
        int color = defaultColor;
        if (colorStr != null && colorStr.length() > 0) {
            String str = colorStr;
            if(!str.startsWith("#")){
                str = "#" + str;
            }

            // Lowercasing lets one a–f range test cover both letter cases.
            str = str.toLowerCase(Locale.SIMPLIFIED_CHINESE);
            StringBuilder colorCodeBuilder = new StringBuilder();
            colorCodeBuilder.append("#");

            // 颜色色值只选取从索引为8的之前的颜色， 多余的不要
            for (int i = 1; i < 9 && i < str.length(); i++) {
                char temp = str.charAt(i);
                if ((temp >= '0' && temp <= '9')) {
                    colorCodeBuilder.append(temp);
                } else if ((temp >= 'a' && temp <= 'f')) {
                    colorCodeBuilder.append(temp);
                }
            }

            final String colorCode = colorCodeBuilder.toString();
            // Seven characters mean "#" plus six digits, which gives an opaque color; nine
            // characters mean "#" plus eight digits, with alpha first. Other lengths keep the
            // default.
            if (colorCode.length() == 7) {
                color = Color.parseColor(colorCode);
            } else if (colorCode.length() == 9) {
                color = Color.parseColor(colorCode);
            }
        }
        return color;
    }

    /**
     * 根据分组的背景色设置item背景颜色
     */
    private void updateItemBg() {
        // A group color is used only when the item's group exists and either the cart is a cross
        // cart or the group has a footer; in every other case the root is white. Because of that
        // condition, an unparsable color always falls back to one of the two branches below.
        GroupComponent group = CartFooterHelper.getGroup(mItemComponent);
        boolean isCross = mEngine != null && mEngine.getCartFrom() != null && mEngine.getCartFrom().isCrossCartFrom();
        if (group != null && (isCross || group.getFooter() != null)) {
            try {
                String bgColorHex = group.getBgColor();//AARRGGBB格式
                // A '#' is added to a non-empty color here. parseColor also adds one when it is
                // missing, so both forms end up the same.
                if (!StringHelper.isEmpty(bgColorHex) && !bgColorHex.startsWith("#")) {
                    bgColorHex = "#" + bgColorHex;
                }
                // 1 marks a color that could not be parsed
                int intBgColor = parseColor(bgColorHex, 1);
                // When the color cannot be parsed, the footer case takes priority over the
                // cross-cart case, using a fixed constant; the cross-cart case uses white.
                if (intBgColor == 1 && group.getFooter() != null) {
                    intBgColor = 0xFFFEF7EA;
                } else if (intBgColor == 1 && isCross){
                    intBgColor = Color.WHITE;
                }
                mRootView.setBackgroundColor(intBgColor);

            } catch (Exception e) {
                CartLogger.e(TAG, e.toString());
            }
        } else {
            mRootView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Chooses the layout by edit mode. EDIT_ALL shows the edit panel with the price visible and
     * the delete button hidden. EDIT shows the edit panel with the price hidden, and shows delete
     * only outside cross carts. Any other mode shows the normal panel with the price visible.
     */
    private void updateEditStatus() {
        //set price layout
        if (mCartGoodsComponent.getEditMode() == EditMode.EDIT_ALL) {
            updateEditLayout();
            updateNormalPriceLayout();

            if (null != mTvDelete) {
                mTvDelete.setVisibility(View.GONE);

            }
        } else if(mCartGoodsComponent.getEditMode() == EditMode.EDIT){
            updateEditLayout();
            updateEditPriceLayout();

            if (null != mTvDelete) {
                // In EDIT mode cross carts never show the per-item delete button.
                if ( mEngine != null && mEngine.getCartFrom().isCrossCartFrom()) {
                    mTvDelete.setVisibility(View.GONE);
                }else {
                    mTvDelete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            updateNormalLayout();
            updateNormalPriceLayout();
            if (null != mTvDelete) {
                mTvDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the normal panel and hides the edit panel, then fills the title and the SKU line.
     */
    private void updateNormalLayout() {
        mViewNormal.setVisibility(View.VISIBLE);
        if (null != mViewEdit) {
            mViewEdit.setVisibility(View.GONE);
        }

        // This listener choice runs after the one in updateGoodsQuantity, so in normal mode
        // editability alone decides whether the count button responds to clicks, whatever the
        // step.
        if (null != mBtnEditNum) {
            // If quantity modification is not allowed, do not respond to the click event
            if (mItemComponent.getQuantityComponent() == null || !mItemComponent.getQuantityComponent().isEditable()) {
                mBtnEditNum.setOnClickListener(null);

            } else {
                mBtnEditNum.setOnClickListener(mOnClickListener);
            }
        }

        TextHelper.setText(mTvGoodsTitle, mItemComponent.getTitle());//设置商品title
        //显示sku信息
        if (mItemComponent.getSkuComponent() != null) {
            String skuStatus = mItemComponent.getSkuComponent().getSkuStatus();//获取sku状态
            // The style is applied again on every bind, so a reused row drops the need-select
            // style once the SKU status changes.
            if (NEED_SELECT_SKU.equals(skuStatus)) {
                StyleApplier.apply(mTvGoodsSku, "cart_item_sku_need_select");
            } else {
                StyleApplier.apply(mTvGoodsSku, "cart_item_sku_normal");
            }

            String skuTitle = mItemComponent.getSkuComponent().getTitle();
            TextHelper.setText(mTvGoodsSku, skuTitle);
        } else {
            // Without a SKU component the SKU line is cleared rather than left showing the
            // previous item's text.
            TextHelper.setText(mTvGoodsSku, "");
        }
    }

    /**
     * Removes every child first, so logos from an earlier bind never pile up in the reused layout.
     */
    private void updateLogosLayout(CartSkuComponent itemComponent) {

        mLogosLayout.removeAllViews();
        if (itemComponent != null && itemComponent.logos != null) {
            LogosHelper.addLogos(itemComponent.logos, mLogosLayout);
        }
    }

    /**
     * Counterpart of updateEditPriceLayout; used in normal and EDIT_ALL modes.
     */
    private void updateNormalPriceLayout() {
        mViewGoodsPrice.setVisibility(View.VISIBLE);
    }

    private void updateEditPriceLayout() {

        //hide the price but keep its space
        mViewGoodsPrice.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the normal panel with INVISIBLE, so it keeps its space, and shows the edit panel. It
     * then sets the SKU title, whether the SKU area shows and accepts clicks, and the SKU text
     * color from the SKU status.
     */
    private void updateEditLayout() {
        if (null != mViewEdit) {
            mViewEdit.setVisibility(View.VISIBLE);
        }

        mViewNormal.setVisibility(View.INVISIBLE);
        //商品sku信息更新
        if (mItemComponent != null && mItemComponent.getSkuComponent() != null) {
            SkuComponent skuComponent = mItemComponent.getSkuComponent();
            if (null != mTvEditGoodsSku) {
                mTvEditGoodsSku.setText(TextUtils.isEmpty(skuComponent.getTitle()) ? "" : skuComponent.getTitle());
            }
            String skuStatus = skuComponent.getSkuStatus();
            if (null != mViewSku) {
                // NO_SKU also removes the click listener. For an unrecognised status the area is
                // only hidden, and its listener stays as the last bind left it.
                if (NO_SKU.equals(skuStatus)) {
                    mViewSku.setVisibility(View.GONE);
                    mViewSku.setOnClickListener(null);
                } else if (CAN_NOT_CHANGE_SKU.equals(skuStatus) || CAN_CHANGE_SKU.equals(skuStatus)
                           || NEED_SELECT_SKU.equals(skuStatus)) {
                    mViewSku.setOnClickListener(mOnClickListener);
                    mViewSku.setVisibility(View.VISIBLE);
                } else {
                    mViewSku.setVisibility(View.GONE);
                }

                // Text color depends on whether a selection is still needed. It is updated only
                // when the SKU area view exists.
                if (NEED_SELECT_SKU.equals(skuStatus)) {
                    mTvEditGoodsSku.setTextColor(mContext.getResources().getColor(
                        R.color.ack_tax_rate));
                } else {
                    mTvEditGoodsSku.setTextColor(mContext.getResources().getColor(
                        R.color.ack_text_accessory));
                }
            }
        } else {
            // With no SKU component the area is hidden, but the edit SKU text keeps its previous
            // value.
            if (null != mViewSku) {
                mViewSku.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for the quantity editor by posting an EDIT_QUANTITY event that carries the item
     * component. Tracking is committed only in EDIT or EDIT_ALL mode, but the event is posted in
     * every mode as long as a quantity component exists. The holder only posts the event and shows
     * nothing itself.
     */
    public void showEditCountDlg() {
        if (mItemComponent != null && mItemComponent.getQuantityComponent() != null) {
            if (mCartGoodsComponent != null) {
                EditMode mode = mCartGoodsComponent.getEditMode();
                if (mode == EditMode.EDIT) {
                    CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                                   UserTrackKey.UT_GOODS_EDIT_STATUS_SHOW_NUMBER_EDIT_DIALOG)
                                      .setData(mItemComponent).build());
                } else if (mode == EditMode.EDIT_ALL) {
                    CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                                   UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_SHOW_NUMBER_EDIT_DIALOG)
                                      .setData(mItemComponent).build());
                }
            }
            mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.EDIT_QUANTITY, mEngine).setParam(mItemComponent).build());
        }
    }

    /**
     * Changes the icon and the model only when the new state differs from the item's state. The
     * CHECK_ITEMS event and a tracking record are posted on every callback, with the item followed
     * by any related items from the same relation group.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mItemComponent != null) {
            if (isChecked != mItemComponent.isChecked()) {
                setIconChecked(isChecked);
                mItemComponent.setChecked(isChecked);
            }
            // The list starts with this item so that the event always covers it, even when no
            // related items are found.
            List<ParentComponent> changedComponentList = new ArrayList<>();
            changedComponentList.add(mItemComponent);

            if (isRelationItem(mItemComponent)) {
                handleRelationItem(changedComponentList, mItemComponent);
            }
            mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.CHECK_ITEMS, mEngine)
                               .setParam(changedComponentList).build());

            if (isChecked) {
                CartMonitor.commit(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_CHECKBOX_CHECKED).setData(
                    mItemComponent).build());
            } else {
                CartMonitor.commit(TrackBuilder.Builder.create(mEngine, UserTrackKey.UT_GOODS_CHECKBOX_UNCHECK).setData(
                    mItemComponent).build());
            }

        }
    }

    /**
     * True only when the direct parent is a GroupComponent flagged as related. Any other parent
     * type, or a null parent, gives false.
     */
    private boolean isRelationItem(CartSkuComponent itemComponent) {
        ParentComponent parentComponent = itemComponent.parent;
        return (parentComponent instanceof GroupComponent) &&
               ((GroupComponent) parentComponent).isRelated();
    }

    /**
     * Adds the related items found for this SKU and cart source. A null result adds nothing, and
     * the list then holds only the current item.
     */
    private void handleRelationItem(List<ParentComponent> changedComponentList, CartSkuComponent currentSku) {
        List<CartSkuComponent> list = RelationHelper.getRelationItems(mCartFrom, currentSku);
        if (list != null) {
            changedComponentList.addAll(list);
        }

    }

    /**
     * Adds one step to the count shown on the button, not to the model's stored value, and writes
     * the result to the item component when it stays within mMax. Example: text "3", step 2, max 6
     * gives 5, which is stored; text "5" gives 7, which exceeds 6, so a toast is shown. No network
     * blocks everything with a toast. A missing item or quantity component returns without any
     * message.
     */
    public void updateIncreaseState() {
        if (!CartSessionHelper.isNetworkAvailable(mContext)) {
            CartToast.show(mContext, mContext.getResources().getString(R.string.ack_msg_network_error),
                            Toast.LENGTH_SHORT);
            return;
        }
        if (mItemComponent == null || mItemComponent.getQuantityComponent() == null ||
            !mItemComponent.getQuantityComponent().isEditable()) {
            // The cannot-modify toast appears only when the quantity component exists but is not
            // editable.
            if (((mItemComponent != null && mItemComponent.getQuantityComponent() != null && !mItemComponent.getQuantityComponent()
                .isEditable()))) {
                CartToast.show(mContext, mContext.getResources().getString(R.string.ack_msg_cannot_modify_count), Toast.LENGTH_SHORT);
            }
            return;
        }
        if (mBtnEditNum == null) {
            return;
        }

        try {
            String countStr = mBtnEditNum.getText().toString();
            int num = 0;
            // Empty button text counts as zero, so the first step from an empty button gives
            // exactly mMultiple.
            if (!TextUtils.isEmpty(countStr)) {
                num = Integer.parseInt(countStr);
            }
            int num_new = num + mMultiple;
            if (num_new <= mMax) {
                mBtnEditNum.setText(String.format(Locale.getDefault(), "%d", num_new));
                mItemComponent.setQuantity(num_new);
            } else {
                CartToast.show(mContext, mContext.getResources().getString(R.string.ack_msg_cannot_buy_more), Toast.LENGTH_SHORT);
            }
        } catch (NumberFormatException e) {
            CartLogger.e(TAG, e.toString());
        }

        // The click is tracked after the attempt, even when the limit stopped it or the text
        // failed to parse.
        if (mCartGoodsComponent != null) {
            EditMode mode = mCartGoodsComponent.getEditMode();
            if (mode == EditMode.EDIT) {
                CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                               UserTrackKey.UT_GOODS_EDIT_STATUS_ADD_NUMBER_BUTTON_CLICK)
                                  .setData(mItemComponent).build());
            } else if (mode == EditMode.EDIT_ALL) {
                CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                               UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_ADD_NUMBER_BUTTON_CLICK)
                                  .setData(mItemComponent).build());
            }
        }
    }

    /**
     * Subtracts one step from the count on the button, pulls an over-limit result down to a step
     * multiple within mMax, and stores it only when it is at least mMin. The network and
     * editability guards match updateIncreaseState.
     */
    public void updateDecreaseState() {
        if (!CartSessionHelper.isNetworkAvailable(mContext)) {
            CartToast.show(mContext, mContext.getResources().getString(R.string.ack_msg_network_error),
                            Toast.LENGTH_SHORT);
            return;
        }

        if (mItemComponent == null || mItemComponent.getQuantityComponent() == null
            || !mItemComponent.getQuantityComponent().isEditable()) {
            if (((mItemComponent != null && mItemComponent.getQuantityComponent() != null
                && !mItemComponent.getQuantityComponent().isEditable()))) {
                CartToast.show(mContext, mContext.getResources()
                                .getString(R.string.ack_msg_cannot_modify_count), Toast.LENGTH_SHORT);
            }
            return;
        }

        if (mBtnEditNum == null) {
            return;
        }

        try {
            String countStr = mBtnEditNum.getText().toString();
            int num = 0;
            if (!TextUtils.isEmpty(countStr)) {
                num = Integer.parseInt(countStr);
            }
            int num_new = num - mMultiple;

            // Example: text "12", step 3, max 8 gives 9, which is above 8, so the result becomes 8
            // / 3 * 3 = 6 by integer division.
            if (num_new > mMax) {
                // 取不超过上限的最大步长倍数
                num_new = mMax / mMultiple * mMultiple;
            }

            // Example: min 1, step 1, text "1" gives 0, which is below the minimum, so a toast
            // appears and neither the button nor the model changes.
            if (num_new >= mMin) {
                mBtnEditNum.setText(String.format(Locale.getDefault(), "%d", num_new));
                mItemComponent.setQuantity(num_new);
            } else {

                CartToast.show(mContext, mContext.getResources()
                                .getString(R.string.ack_msg_cannot_reduce), Toast.LENGTH_SHORT);
            }
        } catch (NumberFormatException e) {
            CartLogger.e(TAG, e.toString());
        }

        if (mCartGoodsComponent != null) {
            EditMode mode = mCartGoodsComponent.getEditMode();
            if (mode == EditMode.EDIT) {
                CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                               UserTrackKey.UT_GOODS_EDIT_STATUS_DEC_NUMBER_BUTTON_CLICK)
                                  .setData(mItemComponent).build());
            } else if (mode == EditMode.EDIT_ALL) {
                CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                               UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_DEC_NUMBER_BUTTON_CLICK)
                                  .setData(mItemComponent).build());
            }
        }
    }

    /**
     * One listener shared by the root, the steppers, the delete button, the SKU area and the count
     * button. It branches on the clicked view's id and mostly posts events or shows toasts.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.imagebutton_num_decrease) {
                updateDecreaseState();
            } else if (view.getId() == R.id.imagebutton_num_increase) {
                updateIncreaseState();
            } else if (view.getId() == R.id.textview_delete_item) {
                // Deleting with no item component only shows a toast.
                if (mItemComponent == null) {
                    CartToast.show(mContext, mContext.getResources()
                                    .getString(R.string.ack_msg_cannot_package_goods),
                                    Toast.LENGTH_SHORT);
                    return;
                }

                if (mCartGoodsComponent.getItemComponent() != null) {
                    // The delete button posts DELETE_ITEMS with isCombo set to true; the
                    // simple-mode long-press delete sends false.
                    mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.DELETE_ITEMS, mEngine)
                                       .setParam(mCartGoodsComponent.getItemComponent())
                                       .putExtra("isCombo", true).build());
                    if (mCartGoodsComponent != null) {
                        EditMode mode = mCartGoodsComponent.getEditMode();
                        if (mode == EditMode.EDIT) {
                            CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                                           UserTrackKey.UT_DELETE_GOODS_ON_EDIT_STATUS)
                                              .setData(mCartGoodsComponent.getItemComponent()).build());
                        } else if (mode == EditMode.EDIT_ALL) {
                            CartMonitor.commit(TrackBuilder.Builder.create(mEngine,
                                                           UserTrackKey.UT_DELETE_GOODS_ON_EDIT_ALL_STATUS)
                                              .setData(mCartGoodsComponent.getItemComponent()).build());
                        }
                    }
                }
            } else if (view.getId() == R.id.layout_edit_sku) {
                if (mItemComponent != null) {
                    if (mItemComponent.getSkuComponent() != null) {
                        String skuStatus = mItemComponent.getSkuComponent().getSkuStatus();
                        // Only CAN_NOT_CHANGE_SKU is blocked. Every other status, including
                        // NEED_SELECT_SKU and an empty status, reaches the EDIT_SKU event. That
                        // event carries the goods component, not the item component.
                        if (!TextUtils.isEmpty(skuStatus)
                            && skuStatus.equals(CAN_NOT_CHANGE_SKU)) {

                            CartToast.show(mContext, mContext.getResources()
                                            .getString(R.string.ack_msg_cannot_modify), Toast.LENGTH_SHORT);
                            return;
                        }

                        if (mCartGoodsComponent != null) {
                            EditMode mode = mCartGoodsComponent.getEditMode();
                            if (mode == EditMode.EDIT) {
                                CartMonitor.commit(TrackBuilder.Builder
                                                  .create(mEngine,
                                                     UserTrackKey.UT_GOODS_EDIT_STATUS_SKU_CLICK)
                                                  .setData(
                                                      mCartGoodsComponent)
                                                  .build());
                            } else if (mode == EditMode.EDIT_ALL) {
                                CartMonitor.commit(TrackBuilder.Builder
                                                  .create(mEngine,
                                                     UserTrackKey.UT_GOODS_EDIT_ALL_STATUS_SKU_CLICK)
                                                  .setData(
                                                      mCartGoodsComponent)
                                                  .build());
                            }
                        }

                        mEventCenter.postEvent(CartEventBuilder.Builder
                                           .create(CartEvent.EDIT_SKU, mEngine)
                                           .setParam(mCartGoodsComponent)
                                           .build());
                    }
                }
            } else if (view.getId() == R.id.button_edit_num) {
                // The count button opens the editor only for an editable quantity component. A
                // missing quantity component does nothing at all.
                if (mItemComponent != null) {
                    if (mItemComponent.getQuantityComponent() != null) {
                        if (mItemComponent.getQuantityComponent().isEditable()) {
                            showEditCountDlg();
                        } else {

                            CartToast.show(mContext, mContext.getResources()
                                            .getString(R.string.ack_msg_cannot_modify_count),
                                            Toast.LENGTH_SHORT);
                        }
                    }
                }
            } else if (view.getId() == R.id.layout_root) {
                // In any edit mode other than NON a row click only shows a toast; navigation
                // happens only in NON mode or when no component is bound.
                boolean isDone = false;
                if (null != mCartGoodsComponent
                    && mCartGoodsComponent.getEditMode() != EditMode.NON) {
                    isDone = true;
                }
                if (!isDone) {
                    String url = "";
                    if (mItemComponent != null) {
                        url = mItemComponent.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // The item's own URL is used as given, with the tracking value joined
                            // using '&'.
                            url = String.format(Locale.getDefault(), "%s&spm=%s", url, SpmHelper.ITEM_DETAIL.getValue());
                            CartNavigator.navigate(mContext, url, null);

                        } else {
                            // Fallback when the item has no URL. The detail address is built from
                            // the item id, and a bundle carries the source tag, the picture, the
                            // title and the price. Example: item id "123" produces the prefix,
                            // then "123.htm?spm=", then the tracking value.
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "buycart");
                            // The goods component's picture is preferred, and the item's picture
                            // is used only when it is null.
                            if (mCartGoodsComponent.getPicUrl() != null) {
                                bundle.putString("picurl", mCartGoodsComponent.getPicUrl());
                            } else {
                                bundle.putString("picurl", mItemComponent.getPicUrl());
                            }
                            bundle.putString("title", mItemComponent.getTitle());
                            if (mItemComponent.getPayComponent() != null) {
                                bundle.putString("price", mItemComponent.getPayComponent().getPriceText());
                            } else {
                                bundle.putString("price", "");
                            }

                            url = String.format(Locale.getDefault(), "%s%s.htm?spm=%s",
                                                NAV_URL_DETAIL_BASE, mItemComponent.getItemId(),
                                                SpmHelper.ITEM_DETAIL.getValue());
                            CartNavigator.navigate(mContext, url, bundle);
                        }

                        // Tracks whichever address was used, from either branch.
                        CartMonitor.commit(TrackBuilder.Builder
                                          .create(mEngine, UserTrackKey.UT_GOODS_GOTO_DETAIL)
                                          .setData(mItemComponent).putArg("url", url).build());
                    }
                } else {

                    CartToast.show(mContext, mContext.getResources()
                                    .getString(R.string.ack_msg_click_done),
                                    Toast.LENGTH_SHORT);
                }
            }
        }
    };

    /**
     * Shows the real price whenever its text is non-empty. The original price needs both texts
     * non-empty and a numeric price below the numeric original. Example: 80 against 100 shows both
     * prices; 100 against 100 hides the original.
     */
    private void updateItemPay() {
        // Without a pay component the price views are hidden.
        if (mItemComponent.getPayComponent() != null) {

            String realPrice = mItemComponent.getPayComponent().getPriceText();
            String oriPrice = mItemComponent.getPayComponent().getOriginalPriceText();
            String priceSymbol = mItemComponent.getPayComponent().getCurrencySymbol();

            if (!TextUtils.isEmpty(realPrice)) {
                PriceFormatter.setRealPrice(mTvGoodsRealPrice, realPrice, priceSymbol);
                mTvGoodsRealPrice.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsRealPrice.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(realPrice) && !TextUtils.isEmpty(oriPrice)
                && mItemComponent.getPayComponent().getPrice() < mItemComponent.getPayComponent().getOriginalPrice()) {
                PriceFormatter.setOriginalPrice(mTvGoodsOriPrice, oriPrice, priceSymbol);
                mTvGoodsOriPrice.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsOriPrice.setVisibility(View.GONE);
            }
        } else {
            mTvGoodsRealPrice.setVisibility(View.GONE);
            mTvGoodsOriPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the quantity and its bounds into the button and the stepper fields, then writes the
     * "×N" count label.
     */
    @SuppressLint("SetTextI18n")
    private void updateGoodsQuantity() {
        if (mItemComponent.getQuantityComponent() != null && mBtnEditNum != null) {
            QuantityComponent cartQuantity = mItemComponent.getQuantityComponent();
            // Concatenating with an empty string turns the numeric quantity into the button text
            // that the steppers later parse.
            mBtnEditNum.setText("" + cartQuantity.getQuantity());
            mMax = (int) cartQuantity.getMax();
            mMin = cartQuantity.getMin();
            mMultiple = cartQuantity.getMultiple();
            // With a step other than 1 the count button stops responding; updateNormalLayout can
            // still replace this listener later in the same bind.
            if (mMultiple != 1) {
                mBtnEditNum.setOnClickListener(null);
            } else {
                mBtnEditNum.setOnClickListener(mOnClickListener);
            }
        }

        String strCount = "";
        boolean bItemCountMoreThenOne = false;
        if (mItemComponent.getQuantityComponent() != null) {
            long count = mItemComponent.getQuantityComponent().getQuantity();
            // Only a count above 1 switches the label from the fixed constant color to the
            // resource text color. Example: quantity 3 gives "×3" in the resource color. With no
            // quantity component the label is empty.
            if (count > 1) {
                bItemCountMoreThenOne = true;
            }
            strCount = "×" + count;
        }

        int colorId = 0xFF999999;
        if (bItemCountMoreThenOne) {
            colorId = mContext.getResources().getColor(R.color.ack_text_default);
        }

        mTvGoodsCount.setTextColor(colorId);

        TextHelper.setText(mTvGoodsCount, strCount);

    }

    /**
     * Clears the previous drawable before loading, so a reused row does not show the old item's
     * picture while the new one loads. An empty normalized address leaves the image blank.
     */
    private void updateGoodsImage() {
        mRealPicUrl = null;
        //清除旧图片
        mIvGoodsIcon.setImageDrawable(null);
        //设置图片
        String imageUrl = ImageUrlHelper.normalize(mItemComponent.getPicUrl());
        if (!TextUtils.isEmpty(imageUrl)) {
            //商品宝贝图片
            ImageOption option = new ImageOption.Builder().setType(97).build();
            ImageLoader.load(imageUrl, mIvGoodsIcon, option, new ImageLoadListener() {
            });

        }
    }

    /**
     * Uses the ITEM_REGION icon list. The whole tag container is hidden when the list is missing,
     * empty, or its first icon has no address. Otherwise the first icon loads into the first tag
     * and a second icon, if present, into the second tag. Entries beyond two are ignored.
     */
    private void updateBizIcon() {
        if (mItemComponent.getBizIcons() == null
            || mItemComponent.getBizIcons().get(BizIconType.ITEM_REGION.code) == null
            || mItemComponent.getBizIcons().get(BizIconType.ITEM_REGION.code).isEmpty()) {
            //没有活动标签
            ((ViewGroup) mIvGoodsTag.getParent()).setVisibility(View.GONE);
        } else {
            //有活动标签
            List<BizIcon> list = mItemComponent.getBizIcons()
                .get(BizIconType.ITEM_REGION.code);
            String url = list.get(0).getIconUrl();
            if (TextUtils.isEmpty(url)) {
                //为空，隐藏活动
                ((ViewGroup) mIvGoodsTag.getParent()).setVisibility(View.GONE);
            } else {
                ((ViewGroup) mIvGoodsTag.getParent()).setVisibility(View.VISIBLE);//父类显示
                mIvGoodsTag.setVisibility(View.VISIBLE);//显示
                ImageLoader.load(ImageUrlHelper.normalize(url), mIvGoodsTag);
                // The second icon's address is loaded without an emptiness check; only the first
                // one decides whether the container shows.
                if (list.size() > 1) {
                    String url2 = list.get(1).getIconUrl();
                    mIvGoodsTag2.setVisibility(View.VISIBLE);
                    ImageLoader.load(ImageUrlHelper.normalize(url2), mIvGoodsTag2);
                } else {
                    mIvGoodsTag2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置商品有效与无效、checkbox选中与非选中、商品失效活动标签
     */
    private void updateValidState() {
        //设置有效与无效
        boolean valid = mItemComponent.isValid();
        // Valid items show the checkbox with the model's checked state. Non-checkable items keep
        // the checkbox disabled and leave its listener detached after binding. Invalid items hide
        // the checkbox, deselect the row and show an activity tag instead.
        if (valid) {
            //商品有效
            if (!mItemComponent.isCheckable()) {
                //不可勾选，只展示当前选中状态
                mCheckbox.setEnabled(false);
                mCheckbox.setVisibility(View.VISIBLE);
                mIconCheckbox.setVisibility(View.VISIBLE);
                // Detached so that the setChecked call below does not reach onCheckedChanged and
                // post a check event during binding.
                mCheckbox.setOnCheckedChangeListener(null);
                mLayoutSelector.setSelected(mItemComponent.isChecked());
                mCheckbox.setChecked(mItemComponent.isChecked());
                setIconChecked(mItemComponent.isChecked());
            } else {
                mCheckbox.setEnabled(true);
                mCheckbox.setVisibility(View.VISIBLE);
                mIconCheckbox.setVisibility(View.VISIBLE);
                mCheckbox.setOnCheckedChangeListener(null);
                mLayoutSelector.setSelected(mItemComponent.isChecked());
                mCheckbox.setChecked(mItemComponent.isChecked());
                setIconChecked(mItemComponent.isChecked());
                // Re-attached only after the state is set, so later user taps post CHECK_ITEMS
                // while binding does not.
                mCheckbox.setOnCheckedChangeListener(this);
                // When checked, the description uses the un-check string; otherwise it uses the
                // check string.
                if(mCheckbox.isChecked()){
                    mCheckbox.setContentDescription(mContext.getString(R.string.ack_checkbox_un_check_desc));
                }
                else
                {
                    mCheckbox.setContentDescription(mContext.getString(R.string.ack_checkbox_check_desc));
                }
            }
            mTvItemAct.setVisibility(View.GONE);
        } else {
            //商品无效
            String tag;
            // An empty activity title falls back to the default title string resource.
            if (TextUtils.isEmpty(mItemComponent.getActivityTitle())) {
                tag = mContext.getString(R.string.ack_item_default_act_title);
            } else {
                tag = mItemComponent.getActivityTitle();
            }

            mTvItemAct.setText(tag);
            mTvItemAct.setVisibility(View.VISIBLE);
            String bgColor = mItemComponent.getActivityColor();
            if (bgColor != null && bgColor.length() > 0) {
                // The parsed color only recolors an existing GradientDrawable background. Any
                // other background type is left as it is.
                int color = ColorHelper.parseColor(bgColor, 0x999999);
                Drawable d = mTvItemAct.getBackground();
                if (d != null && d instanceof GradientDrawable) {
                    // cast to GradientDrawable
                    GradientDrawable gd = (GradientDrawable) d;
                    gd.setColor(color);
                }
            } else {
                // With no activity color, the invalid-border drawable is set as the background.
                mTvItemAct.setBackgroundResource(R.drawable.ack_invalid_border);
            }
            // Invalid rows are never shown as selected, so a bgColor selector never appears for
            // them.
            mLayoutSelector.setSelected(false);
            mCheckbox.setVisibility(View.GONE);
            mIconCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化编辑状态下view，绑定事件
     */
    private void initEditView() {
        // Looks up the edit-panel views once and attaches the shared listener to delete and the
        // two steppers. The SKU area is found from the root rather than the edit panel. The count
        // button gets no listener here; updateGoodsQuantity and updateNormalLayout assign it
        // during each bind.
        mViewEdit = mRootView.findViewById(R.id.layout_edit_detail);

        // 删除
        mTvDelete = (TextView) mViewEdit.findViewById(R.id.textview_delete_item);
        mTvDelete.setOnClickListener(mOnClickListener);
        // SKU
        mTvEditGoodsSku = (TextView) mViewEdit.findViewById(R.id.textview_goods_sku);
        mIvEditGoodsSkuRightIcon = (ImageView) mViewEdit.findViewById(R.id.imageview_show_more_icon);
        mViewSku = mRootView.findViewById(R.id.layout_edit_sku);

        // 减数量
        mIvNumDecrease = (ImageView) mViewEdit.findViewById(R.id.imagebutton_num_decrease);
        mIvNumDecrease.setOnClickListener(mOnClickListener);
        // 加数量
        mIvNumIncrease = (ImageView) mViewEdit.findViewById(R.id.imagebutton_num_increase);
        mIvNumIncrease.setOnClickListener(mOnClickListener);
        // 数量
        mBtnEditNum = (Button) mViewEdit.findViewById(R.id.button_edit_num);

        applyStyleOnEditStatus();
    }

    /**
     * 对点击编辑状态下view应用样式
     */
    private void applyStyleOnEditStatus() {
        // Applied once at creation and not re-applied on bind, unlike the normal SKU style, which
        // updateNormalLayout switches per item.
        StyleApplier.apply(mBtnEditNum, "cart_item_count_edit");
        StyleApplier.apply(mTvEditGoodsSku, "cart_item_sku_edit");
        StyleApplier.apply(mIvEditGoodsSkuRightIcon, "cart_item_sku_edit_right_icon");
        StyleApplier.apply(mTvDelete, "cart_item_edit_del_btn");
    }

    /**
     * Swaps the checkbox glyph and style by state, and dims the icon to 0.6 alpha for
     * non-checkable items. Any exception is swallowed, so a failure partway through leaves the
     * later steps undone.
     */
    private void setIconChecked(boolean isChecked) {
        try {
            if (isChecked) {
                mIconCheckbox.setSelected(true);
                mIconCheckbox.setText(Html.fromHtml("&#xe618;"));
                StyleApplier.apply(mIconCheckbox, "cart_item_cbx_select");
            } else {
                mIconCheckbox.setSelected(false);
                mIconCheckbox.setText(Html.fromHtml("&#xe617;"));
                StyleApplier.apply(mIconCheckbox, "cart_item_cbx");
            }
            if (mItemComponent.isCheckable()) {
                mIconCheckbox.setAlpha(1f);
            } else {
                mIconCheckbox.setAlpha(0.6f);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Outside cross carts the long press is consumed. In simple mode it posts a direct delete with
     * isCombo false and a delete track. Otherwise it posts LONG_CLICK_ITEM with the goods
     * component. Both paths then commit the show-dialog track.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mEngine == null || !mEngine.getCartFrom().isCrossCartFrom()) {
            if (mEngine.isSimpleMode()) {
                mEventCenter.postEvent(CartEventBuilder.Builder.create(CartEvent.DELETE_ITEMS, mEngine)
                    .setParam(mCartGoodsComponent.getItemComponent()).putExtra("isCombo", false).build());
                CartMonitor.commit(TrackBuilder.Builder
                    .create(mEngine, UserTrackKey.UT_DELETE_GOODS_ON_LONG_CLICK_DIALOG)
                    .setData(mCartGoodsComponent.getItemComponent()).build());
            } else {
                mEventCenter.postEvent(CartEventBuilder.Builder
                               .create(CartEvent.LONG_CLICK_ITEM, mEngine)
                               .setParam(mCartGoodsComponent)
                               .build());
            }
            CartMonitor.commit(TrackBuilder.Builder
                              .create(mEngine, UserTrackKey.UT_GOODS_SHOW_LONG_CLICK_DIALOG)
                              .setData(mItemComponent).build());
            return true;
        }
        // For cross carts the long press is left unconsumed. The root click listener can therefore
        // still run when the finger is lifted.
        return false;
    }
}
