/*
 * Renders one shopping-cart item row from an ItemComponent4 wrapper and turns the user's taps into
 * actions dispatched through ActionDispatcher2. setComponent is the single entry point for
 * binding: it validates the component, then a fixed chain of private setters fills the title,
 * image, SKU, service, icon, quantity, weight, price and promotion views and finally applies edit
 * mode. The row splits into three cases by validity and availability: only a valid or unavailable
 * item counts as "general" and gets price, SKU, quantity and icon sections. Quantity edits go
 * through two QuantityView steppers that share one listener pair, and the cart presenter can undo
 * a rejected update through onRollback.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIconType;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.cart.Action;
import com.tmall.wireless.mcartsdk.co.EditMode;
import com.tmall.wireless.mcartsdk.core.CartPresenter;
import com.tmall.wireless.trade.ui.service.ServicePresenter;
import com.tmall.wireless.ui.TMAdaptiveImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionDispatcher2;
import unnamed.AppResourceIds3.DimenIds;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BizIcon;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.CartFlags;
import unnamed.CartParams;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.GroupComponent;
import unnamed.ImageUtils2;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import unnamed.ItemComponent4;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemServices;
import unnamed.MCartTracers;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemQuantity;
import unnamed.RoundCornerFeature;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ServiceItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.SkuExt;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemSku;
import unnamed.SpmUtils;
import unnamed.ViewUtils2;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemWeight;

/**
 * Acts as its own click, long-click and checkbox listener, and as the rollback target passed to
 * the presenter with each quantity update.
 */
public class TMCartItemView extends RelativeLayout implements OnClickListener, OnLongClickListener,
        CompoundButton.OnCheckedChangeListener, CartPresenter.QuantityRollbackListener, ComponentView {

    private View cutLine;
    private CheckBox itemCheckbox;
    private TMImageView itemIcon;
    private View itmeInfoContainer;
    private TextView titleTextView;
    private TextView skuTextView;
    private TextView invalidReasonTextView;
    private ServicePresenter serviceInfoView;
    private TextView skuExtTextView;
    private TextView stateTextView;
    private View stateServiceContainer;
    private TMAdaptiveImageView stateImgView;
    private Button recommendationBtn;
    private View priceInfoContainer;
    private TextView priceTextView;
    private TextView invalidTipTextView;
    private TMAdaptiveImageView promotionIcon;
    private TextView promotionTextView;
    private TextView weightTextView;
    private View editViewsContainer;
    /**
     * Stepper shown in edit mode inside the editing container.
     */
    private QuantityView quantityView;
    /**
     * Inline stepper shown outside edit mode, only for general items whose cart source is
     * TSM_NATIVE_TMALL; it replaces the "x N" quantity text.
     */
    private QuantityView quantityView4Mkt;
    private TextView quantityRestrictionTextView;
    private Button deleteBtn;
    private TextView edittingSkuTextVew;
    private QuantityView.OnQuantityChangedListener mOnQuantityChangedListener;
    private QuantityView.OnWidgetActionListener mOnWidgetActionListener;

    public TextView quantityTextView;
    /**
     * Item model taken from itemSynthCo on every bind; the listeners and dispatch calls read this
     * field, so they always act on the most recently bound item.
     */
    public ItemComponent itemComponent;

    /**
     * Wrapper passed to setComponent; supplies selection state, edit mode, cart source and
     * recommendation URL alongside the item.
     */
    private ItemComponent4 itemSynthCo;
    public ActionDispatcher2 cartContext = ActionDispatcher2.INSTANCE;
    /**
     * Quantity recorded at bind time by setQuantity, used by onRollback to undo a local change the
     * presenter rejects; it is left unchanged when the item has no quantity or is not general.
     */
    private long quantityBeforeModified;

    /**
     * Opaque white, the background for rows whose group has no background image and color.
     */
    private int DEFAULT_BG_COLOR = Color.argb(255, 255, 255, 255);
    /**
     * Light grey background used when no enclosing group is found for the item.
     */
    private int DEFAULT_BG_COLOR_INVALID = Color.argb(255, 249, 249, 249);

    public TMCartItemView(Context context) {
        this(context, null);
    }

    public TMCartItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so inflation and listener wiring happen exactly once per
     * instance.
     */
    public TMCartItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Inflates the row layout into this view (attachToRoot), caches every child view and wires
     * listeners; the recommendation button's listener set here is replaced or cleared on each bind
     * by setRecommendLink.
     */
    private void init() {
        setLayout();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tm_cart_view_item, this);
        cutLine = view.findViewById(R.id.tm_cart_break_line);
        itemCheckbox = (CheckBox) view.findViewById(R.id.tm_cart_item_checkbox);
        itemIcon = (TMImageView) view.findViewById(R.id.tm_cart_item_icon);
        itemIcon.setDiskCachePolicy(1);
        invalidTipTextView = (TextView) view.findViewById(R.id.tm_cart_invalid_tip);
        stateTextView = (TextView) view.findViewById(R.id.tm_cart_item_state_textview);
        itmeInfoContainer = view.findViewById(R.id.tm_cart_item_info_container);
        titleTextView = (TextView) view.findViewById(R.id.tm_cart_item_title);
        skuTextView = (TextView) view.findViewById(R.id.tm_cart_sku_textview);
        invalidReasonTextView = (TextView) view.findViewById(R.id.tm_cart_invalid_reason_textview);
        serviceInfoView = (ServicePresenter) view.findViewById(R.id.tm_cart_service_info_view);
        skuExtTextView = (TextView) view.findViewById(R.id.tm_cart_sku_ext_textview);
        stateImgView = (TMAdaptiveImageView) view.findViewById(R.id.tm_cart_item_state_imgview);
        stateServiceContainer = view.findViewById(R.id.tm_cart_state_service_container);
        recommendationBtn = (Button) view.findViewById(R.id.tm_cart_item_recommendation_btn);

        priceInfoContainer = view.findViewById(R.id.tm_cart_price_info_container);
        priceTextView = (TextView) view.findViewById(R.id.tm_cart_favorable_price_textview);
        quantityTextView = (TextView) view.findViewById(R.id.tm_cart_quantity_textview);
        promotionIcon = (TMAdaptiveImageView) view.findViewById(R.id.tm_cart_promotion_icon);
        promotionTextView = (TextView) view.findViewById(R.id.tm_cart_promotion_text);
        weightTextView = (TextView) view.findViewById(R.id.tm_cart_weight_textview);

        editViewsContainer = view.findViewById(R.id.tm_cart_editing_view_container);
        quantityView = (QuantityView) view.findViewById(R.id.tm_cart_quantity_view);
        quantityView4Mkt = (QuantityView) view.findViewById(R.id.tm_cart_quantity_view_for_mkt);
        quantityRestrictionTextView = (TextView) view.findViewById(R.id.tm_cart_quantity_restriction);
        deleteBtn = (Button) view.findViewById(R.id.tm_cart_item_delete_btn);
        edittingSkuTextVew = (TextView) view.findViewById(R.id.tm_cart_editing_sku_textview);

        itemCheckbox.setOnCheckedChangeListener(this);
        recommendationBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        edittingSkuTextVew.setOnClickListener(this);

        // The row itself handles clicks and long clicks; onClick and onLongClick tell the row
        // apart from its child buttons by comparing the view against this.
        setOnClickListener(this);
        setOnLongClickListener(this);

        initQuantityView();
        setIconRoundCorner();
        ViewUtils2.setCheckboxPadding(getContext(), itemCheckbox, 24);
    }

    /**
     * Rounds all four corners of the item image with a 4.0 radius through an added view feature.
     */
    private void setIconRoundCorner() {
        RoundCornerFeature f = new RoundCornerFeature();
        f.setCorners(true, true, true, true, 4.0f);
        itemIcon.addFeature(f);
    }

    private void setLayout() {
         this.setBackgroundColor(this.DEFAULT_BG_COLOR);
    }

    /**
     * Builds one listener pair and installs it on both steppers, so edits from either stepper
     * update the model, the "x N" text and the presenter in the same way.
     */
    private void initQuantityView() {
        this.mOnQuantityChangedListener = new QuantityView.OnQuantityChangedListener() {
            @Override
            public void onQuantityChanged(long quantity) {
                // Items without a quantity object are ignored, so no UPDATE_QUANTITY is sent for
                // them.
                if (itemComponent.getQuantity() != null) {
                    itemComponent.setQuantity(quantity);
                    // The model and label are changed before the presenter confirms; passing this
                    // view as "rollback" lets the presenter call onRollback to restore
                    // quantityBeforeModified if the update fails.
                    quantityTextView.setText("x" + quantity);
                    cartContext.dispatchAction(Action.UPDATE_QUANTITY, itemComponent,
                            CartParams.of("rollback", TMCartItemView.this));
                }
            }

            @Override
            public void onQuantityRestricted(QuantityView.State state, long max, long min, long oldQuantity) {
                // NORMAL needs no message; every other state goes to showQuantityRestrictionMsg.
                if (state != QuantityView.State.NORMAL) {
                    TMCartItemView.this.showQuantityRestrictionMsg(state);
                }
            }
        };

        this.mOnWidgetActionListener = new QuantityView.OnWidgetActionListener() {
            @Override
            public void onDecClicked() {
                MCartTracers.defaultTracer.track("num_dec");
            }

            @Override
            public void onAddClicked() {
                MCartTracers.defaultTracer.track("num_add");
            }
        };
        quantityView.setOnQuantityChangedListener(mOnQuantityChangedListener);
        quantityView.setOnWidgetActionListener(mOnWidgetActionListener);

        quantityView4Mkt.setOnQuantityChangedListener(mOnQuantityChangedListener);
        quantityView4Mkt.setOnWidgetActionListener(mOnWidgetActionListener);
    }

    /**
     * Turns a stepper restriction state into a user message built from the item's max, min or
     * step, and sends it as SHOW_MESSAGE; BELOW_MIN is instead handled as a delete request
     * carrying that message as its confirmation text.
     */
    public void showQuantityRestrictionMsg(QuantityView.State state) {
        // Reads the quantity bounds from the currently bound item, so this must only be called
        // after setComponent.
        ItemQuantity quantity = itemComponent.getQuantity();
        String msg = null;

        switch (state) {
            case NORMAL:
                break;
            case ABOVE_MAX:
            case EDIT_MAX:
                // ABOVE_MAX and EDIT_MAX share one text: the formatted maximum followed by the
                // out-of-max notice.
                msg = String.format(getContext().getResources().getString(R.string.tm_mcart_str_max_quantity),
                        quantity.getMax())
                        + "," + getResources().getString(R.string.tm_mcart_str_out_max);
                break;
            case BELOW_MIN:
                // Going below the minimum asks to delete the item rather than only warning; the
                // message combines the minimum with a confirm-delete text and is passed to delete,
                // then the method returns without dispatching SHOW_MESSAGE.
                msg = String.format(getContext().getResources().getString(R.string.tm_mcart_str_min_quantity),
                        quantity.getMin())
                        + "," + getResources().getString(R.string.tm_cart_str_confirm_delete_item);
                delete(msg);
                return;
            case EDIT_MIN:
                msg = String.format(getContext().getResources().getString(R.string.tm_mcart_str_min_quantity),
                        quantity.getMin());
                break;
            case WRONG_STEP:
                msg = String.format(getContext().getResources().getString(R.string.tm_mcart_str_quantity_multiple),
                        quantity.getStep());
        }

        // NORMAL leaves msg null, so nothing is dispatched for it.
        if (!TextUtils.isEmpty(msg)) {
            cartContext.dispatchAction(Action.SHOW_MESSAGE, itemComponent, CartParams.of("message", msg));
        }

    }

    /**
     * Binding order matters: setItem fills the service view before setStateIcons checks its
     * visibility for the shared container, and setState runs last because setEditMode overrides
     * the quantity and price visibility set by the earlier setters.
     */
    @Override
    public void setComponent(CartComponent component) {
        // Null or any type other than ItemComponent4 fails fast with IllegalArgumentException
        // before any view changes.
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }
        if (!(component instanceof ItemComponent4)) {
            throw new IllegalArgumentException("Wrong component type : " + component.getClass().getName() + "; "
                    + ItemComponent4.class.getName() + " expected");
        }
        this.itemSynthCo = (ItemComponent4) component;
        this.itemComponent = itemSynthCo.getItem();

        // A selected row hides its divider with INVISIBLE, so the line keeps its space and the
        // layout does not shift.
        cutLine.setVisibility(itemSynthCo.selected ? 4 : View.VISIBLE);
        setBgColor();
        setItem();
        setSku(itemComponent.getSku());
        List<BizIcon> stateIcons = null;
        List<BizIcon> promotionIcons = null;

        Map<String, List<BizIcon>> icons = itemComponent.getIcons();

        // Only the first icon list under ITEM_REGION feeds the state area and only PRICE_REGION
        // feeds the promotion area; a null or empty map leaves both lists null, which hides those
        // areas.
        if (icons != null && icons.size() > 0) {
            stateIcons = icons.get(BizIconType.ITEM_REGION.code);
            promotionIcons = icons.get(BizIconType.PRICE_REGION.code);
        }

        setStateIcons(stateIcons);
        setQuantity(itemComponent.getQuantity());
        setWeight(itemComponent.getWeight());
        setItemPayInfo(itemComponent.getPayInfo());
        setPromotionInfo(promotionIcons);
        setState();
    }

    /**
     * True for valid items and for unavailable ones; false only for an item that is invalid yet
     * available, which shows a greyed row with its invalid reason and none of the price, SKU,
     * quantity, service or icon sections.
     */
    private boolean isGeneralItem() {
        return itemComponent.isValid() || !itemComponent.isAvailable();
    }

    private void setState() {
        priceInfoContainer.setVisibility(this.isGeneralItem() ? View.VISIBLE : View.GONE);
        setEditMode(itemSynthCo.getEditMode());
        setRecommendLink();
    }

    /**
     * The recommendation button appears only for non-general items with a non-empty URL; clicking
     * it tracks "item_recommend" and dispatches JUMP with the URL as "page".
     */
    private void setRecommendLink() {
        final String recommendUrl = itemSynthCo.recommendUrl;

        if (this.isGeneralItem() || TextUtils.isEmpty(recommendUrl)) {
            // Clearing the listener as well as hiding the button prevents a recycled row from
            // keeping the previous item's URL in its click handler.
            recommendationBtn.setOnClickListener(null);
            recommendationBtn.setVisibility(View.GONE);
        } else {
            recommendationBtn.setVisibility(View.VISIBLE);
            recommendationBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MCartTracers.defaultTracer.track("item_recommend");
                    if (cartContext != null && itemComponent != null) {
                        cartContext.dispatchAction(Action.JUMP, itemComponent, CartParams.of("page", recommendUrl));
                    }
                }
            });
        }

    }

    /**
     * Chooses one of three looks: a valid item shows a checkbox if selectable and normal title
     * color; an unavailable item shows a colored tip badge and hides the checkbox and reason; an
     * invalid but available item shows the badge plus the invalid reason and a grey title.
     */
    private void setItem() {
        if (itemComponent.isValid()) {
            invalidTipTextView.setVisibility(View.GONE);
            invalidReasonTextView.setVisibility(View.GONE);
            if (itemComponent.isSelectable()) {
                itemCheckbox.setVisibility(View.VISIBLE);
            } else {
                itemCheckbox.setVisibility(View.GONE);
            }
            titleTextView.setTextColor(getResources().getColor(R.color.tm_cart_color_major_text));
        } else if (!itemComponent.isAvailable()) {
            String strTitle = itemComponent.getInvalidTitle();
            String strColor = itemComponent.getTipColor();

            if (!TextUtils.isEmpty(strTitle)) {
                invalidTipTextView.setText(strTitle);
            }
            if (!TextUtils.isEmpty(strColor)) {
                // Colors without a leading '#' get one so Color.parseColor accepts them; "ff0000"
                // becomes "#ff0000".
                if (strColor.indexOf("#") != 0) {
                    strColor = "#" + strColor;
                }
                // Recolors the tip badge's existing background in place; when none is set, a
                // drawable resource is loaded, recolored and installed, but only if it is a
                // GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) invalidTipTextView.getBackground();
                if (drawable != null) {
                    drawable.setColor(Color.parseColor(strColor));
                } else {
                    Drawable d = getContext().getResources().getDrawable(R.drawable.tm_cart_btn_invalid_item);
                    if (d instanceof GradientDrawable) {
                        ((GradientDrawable) d).setColor(Color.parseColor(strColor));
                        invalidTipTextView.setBackgroundDrawable(d);
                    }
                }
            }
            invalidTipTextView.setVisibility(View.VISIBLE);
            itemCheckbox.setVisibility(View.GONE);
            stateTextView.setVisibility(View.GONE);
            invalidReasonTextView.setVisibility(View.GONE);
            titleTextView.setTextColor(getResources().getColor(R.color.tm_cart_color_major_text));
        } else {
            String strTitle = itemComponent.getInvalidTitle();
            String strColor = itemComponent.getTipColor();

            if (!TextUtils.isEmpty(strTitle)) {
                invalidTipTextView.setText(strTitle);
            }
            if (!TextUtils.isEmpty(strColor)) {
                if (strColor.indexOf("#") != 0) {
                    strColor = "#" + strColor;
                }
                GradientDrawable drawable = (GradientDrawable) invalidTipTextView.getBackground();
                if (drawable != null) {
                    drawable.setColor(Color.parseColor(strColor));
                } else {
                    Drawable d = getContext().getResources().getDrawable(R.drawable.tm_cart_btn_invalid_item);
                    if (d instanceof GradientDrawable) {
                        ((GradientDrawable) d).setColor(Color.parseColor(strColor));
                        invalidTipTextView.setBackgroundDrawable(d);
                    }
                }
            }
            invalidTipTextView.setVisibility(View.VISIBLE);
            itemCheckbox.setVisibility(View.GONE);
            stateTextView.setVisibility(View.GONE);
            ImageUtils2.setText(invalidReasonTextView, itemComponent.getInvalidReason());
            // A grey title marks the invalid but available item, the only case that does not use
            // the major text color.
            titleTextView.setTextColor(Color.parseColor("#B5B5B5"));
        }

        ImageUtils2.loadImage(itemIcon, itemComponent.getImageUrl());
        titleTextView.setText(itemComponent.getTitle());
        // Uses setStateChecked so restoring the checkbox during bind does not fire
        // onCheckedChanged and dispatch a CHECK action.
        setStateChecked(itemComponent.isChecked());
        setExtInfo(itemComponent.getSkuExts());
        setItemService(itemComponent.getServices());
    }

    /**
     * Joins the item's extra SKU entries into one multi-line text, one entry per line: "name:
     * value" when both exist, otherwise whichever is present; e.g. (color, red) and (no name,
     * gift) give "color: red\ngift".
     */
    private void setExtInfo(List<SkuExt> itemSkuExt) {
        if (!this.isGeneralItem() || itemSkuExt == null || itemSkuExt.size() == 0) {
            skuExtTextView.setVisibility(View.GONE);
            return;
        }

        SkuExt subExt;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < itemSkuExt.size(); i++) {
            subExt = itemSkuExt.get(i);
            String name = subExt.getName();
            String value = subExt.getValue();

            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sb.append(name).append(": ").append(value);
            } else if (!TextUtils.isEmpty(name)) {
                sb.append(name);
            } else if (!TextUtils.isEmpty(value)) {
                sb.append(value);
            }

            // The newline goes after every entry except the last, so there is no trailing blank
            // line.
            if (i != itemSkuExt.size() - 1) {
                sb.append("\n");
            }
        }

        ImageUtils2.setText(skuExtTextView, sb.toString());
    }

    /**
     * Fills the service list with every named service and joins the ids of named services into a
     * comma list for the click handler; for services A (id 1), B (no id), C (id 3) the view shows
     * A, B, C and a click sends "1,3".
     */
    private void setItemService(ItemServices itemServices) {
        // Clears old entries first so a recycled row never keeps the previous item's services.
        serviceInfoView.clearServices();
        if (!isGeneralItem() || itemServices == null || itemServices.getServiceList() == null || itemServices.getServiceList().size() == 0) {
            serviceInfoView.setVisibility(View.GONE);
            return;
        }
        serviceInfoView.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder();
        boolean hasId = false;
        List<String> services = new ArrayList<String>();
        serviceInfoView.setVisibility(View.VISIBLE);
        List<ServiceItem> main = itemServices.getServiceList();
        for (int i = 0; i < main.size(); i++) {
            ServiceItem service = main.get(i);

            final String name = service.getName();
            final String id = service.getId();

            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(id)) {
                    // hasId puts a comma before every id after the first, so the list has no
                    // leading separator.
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
        serviceInfoView.setServices(services);
        final String serviceIds = sb.toString();
        // With no ids the view gets no click handler, so tapping it does nothing.
        if (TextUtils.isEmpty(serviceIds)) {
            serviceInfoView.setOnClickListener(null);
        } else {
            serviceInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showService(serviceIds);
                }
            });
        }

    }

    /**
     * Sends the comma-separated service ids as "service_ids" with SHOW_SERVICES for the current
     * item.
     */
    public void showService(String ids) {
        cartContext.dispatchAction(Action.SHOW_SERVICES, itemComponent, CartParams.of("service_ids", ids));
    }

    /**
     * SKU text is shown only for general items with a SKU; otherwise the line is hidden.
     */
    private void setSku(ItemSku sku) {
        if (sku == null || !this.isGeneralItem()) {
            skuTextView.setVisibility(View.GONE);
        } else {
            ImageUtils2.setText(skuTextView, sku.getSkuText());
        }
    }

    /**
     * Shows the first ITEM_REGION icon's image and text, or hides both views for non-general items
     * or when no icon exists; then recomputes the shared container's visibility.
     */
    private void setStateIcons(List<BizIcon> stateIcons) {
        if (!this.isGeneralItem() || stateIcons == null || stateIcons.size() == 0) {
            stateTextView.setVisibility(View.GONE);
            stateImgView.setVisibility(View.GONE);
        } else {
            BizIcon icon = stateIcons.get(0);
            ImageUtils2.showImage(stateImgView, icon.getUrl());
            ImageUtils2.setText(stateTextView, icon.getText());

        }

        setServiceContainerVisibility();
    }

    /**
     * The state/service container is hidden only when both the state image and the service view
     * are GONE, so it must run after both have been set.
     */
    private void setServiceContainerVisibility() {
        if (stateImgView.getVisibility() == View.GONE
                && serviceInfoView.getVisibility() == View.GONE) {
            stateServiceContainer.setVisibility(View.GONE);
        } else {
            stateServiceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows "x" plus the quantity, e.g. "x3", and records that value as the rollback baseline;
     * setEditMode may later hide this text again.
     */
    private void setQuantity(ItemQuantity quantity) {
        if (quantity != null && this.isGeneralItem()) {
            quantityTextView.setVisibility(View.VISIBLE);
            quantityTextView.setText("x" + quantity.getValue());
            quantityBeforeModified = quantity.getValue();
        } else {
            quantityTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The price shows only for general items with a non-empty price string; the symbol's length
     * tells the styler how many leading characters to leave at normal size.
     */
    private void setItemPayInfo(PayInfo itemPay) {
        if (itemPay != null && this.isGeneralItem() && !TextUtils.isEmpty(itemPay.getPrice())) {
            priceTextView.setVisibility(View.VISIBLE);
            priceTextView.setText(getStyledPriceWithoutLastZero(itemPay.getPrice(), itemPay.getSymbol().length()));
        } else {
            priceTextView.setVisibility(View.GONE);
        }
    }

    // Drops trailing zeros of the decimal part (and a dangling dot) before styling.
    private SpannableString getStyledPriceWithoutLastZero(String price, int symbolLength) {
        // Only prices with a decimal point are trimmed: "12.50" becomes "12.5" and "12.00" becomes
        // "12." and then "12"; "100" has no point and keeps its zeros.
        if (TextUtils.isEmpty(price)) {
            return new SpannableString("");
        }

        if (price.contains(".")) {
            try {
                price = price.replaceAll("0*$", "");
                if (price.charAt(price.length() - 1) == '.') {
                    price = price.substring(0, price.length() - 1);
                }
            } catch (Exception e) {

            }
        }
        return getStyledPrice(price, symbolLength);
    }

    /**
     * Enlarges the integer digits between the symbol and the decimal point to the mui_f16_dp size;
     * for "¥12.5" with symbol length 1, start is 0 and end is 3, so "12" at indices 1 to 3 is
     * enlarged while "¥" and ".5" keep their size.
     */
    private SpannableString getStyledPrice(String price, int symbolLength) {
        if (TextUtils.isEmpty(price)) {
            return new SpannableString("");
        }
        int start = symbolLength - 1;
        int end = price.length();

        if (price.contains(".")) {
            end = price.lastIndexOf(".");
        }

        SpannableString priceSB = new SpannableString(price);
        // Skips styling when the string has no characters after the symbol to enlarge.
        if (start < price.length() - 1) {
            int majorSize = getResources().getDimensionPixelSize(DimenIds.mui_f16_dp);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the span's edges is
            // not enlarged.
            priceSB.setSpan(new AbsoluteSizeSpan(majorSize), start + 1, end, 33);
        }
        return priceSB;
    }

    /**
     * Weight is shown whenever its value is non-empty, for general and non-general items alike.
     */
    private void setWeight(ItemWeight weight) {
        if (weight == null || TextUtils.isEmpty(weight.getValue())) {
            weightTextView.setVisibility(View.GONE);
        } else {
            weightTextView.setVisibility(View.VISIBLE);
            weightTextView.setText(weight.getValue());
        }
    }

    /**
     * Hides both promotion views first, then shows the first PRICE_REGION icon as an image when it
     * has a URL, or else as text; an icon with neither leaves both hidden.
     */
    private void setPromotionInfo(List<BizIcon> promotionIcons) {
        promotionIcon.setVisibility(View.GONE);
        promotionTextView.setVisibility(View.GONE);
        if (this.isGeneralItem() && promotionIcons != null && promotionIcons.size() != 0) {
            BizIcon icon = promotionIcons.get(0);
            if (!TextUtils.isEmpty(icon.getUrl())) {
                promotionIcon.setVisibility(View.VISIBLE);
                promotionIcon.setImageUrl(icon.getUrl());
            } else if (!TextUtils.isEmpty(icon.getText())) {
                promotionTextView.setVisibility(View.VISIBLE);
                promotionTextView.setText(icon.getText());
            }
        }
    }

    /**
     * Called by the presenter after a failed UPDATE_QUANTITY; restores the model, both steppers
     * and the label to the quantity recorded at bind time.
     */
    @Override
    public void onRollback() {
        itemComponent.setQuantity(this.quantityBeforeModified);
        this.quantityView.setQuantity(this.quantityBeforeModified);
        this.quantityView4Mkt.setQuantity(this.quantityBeforeModified);
        this.quantityTextView.setText("x" + this.quantityBeforeModified);
    }

    /**
     * Row taps open the item detail page, delete-button taps request a plain delete, and SKU-text
     * taps open SKU selection with the item, SKU and area ids.
     */
    @Override
    public void onClick(View v) {
        if (v == this) {
            MCartTracers.defaultTracer.track("openitme");
            // Missing pay info counts as zero; the amount is divided by 100 and formatted with two
            // decimals under Locale.US so the decimal point is always '.', e.g. 1999 becomes
            // "19.99".
            long price = itemComponent.getPayInfo() != null ? itemComponent.getPayInfo().getAmount() : 0L;
            double dPrice = price / 100.0D;
            String strSpmB = "7768435";
            Map<String, Object> map = CartParams
                    .builder()
                    .put("itemId", itemComponent.getItemId())
                    .put("itemTitle", itemComponent.getTitle())
                    .put("pic", itemComponent.getImageUrl())
                    .put("price"
                            , String.format(Locale.US, "%.2f", Double.valueOf(dPrice)))
                    .put("page", "detail").build();
            // Adds SPM tracking fields to the jump parameters before dispatching.
            SpmUtils.putSpm(map, strSpmB, "ShoppingCart", 3);
            cartContext.dispatchAction(Action.JUMP, itemComponent, map);
        } else if (v.getId() == R.id.tm_cart_item_delete_btn) {
            delete(null);
        } else if (v.getId() == R.id.tm_cart_editing_sku_textview) {
            Map<String, Object> extras = new HashMap();
            extras.put("item_id", itemComponent.getItemId());
            // Reaches this branch only from the editing SKU text, which showEditView makes visible
            // only when the item has a SKU.
            extras.put("sku_id", itemComponent.getSku().getSkuId());
            extras.put("area_id", itemComponent.getSku().getAreaId());
            cartContext.dispatchAction(Action.SHOW_SKU, itemComponent, extras);
        }
    }

    /**
     * Only a long press on the row itself is consumed and opens the item operations; other views
     * return false so default handling continues.
     */
    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;
        if (v == this) {
            cartContext.dispatchAction(Action.OPERATION_ITEM, itemComponent, null);
            handled = true;
        }
        return handled;
    }

    /**
     * Dispatches DELETE with type RELATION for items inside a relation group and SINGLE otherwise;
     * msg is the confirmation text, null when the delete button was pressed.
     */
    private void delete(String msg) {
        Map<String, Object> extra = new HashMap();
        if (isRelationItem()) {
            extra.put("type", Action.DeleteType.RELATION);
        } else {
            extra.put("type", Action.DeleteType.SINGLE);
        }
        extra.put("message", msg);

        cartContext.dispatchAction(Action.DELETE, itemComponent, extra);
    }

    /**
     * Shows the editing panel only when the cart is not in EditMode.NON and the item either allows
     * "edit" or may only be deleted as part of a relation group; every other case restores the
     * normal row.
     */
    private void setEditMode(EditMode editMode) {
        boolean showEdit = itemComponent.getOperations().contains("edit");
        boolean canDeleteRelation = itemComponent.getOperations().contains("delete");
        // relationDeletion is true when the item has no "edit" operation but has "delete" and sits
        // in a relation group; such an item gets the editing panel with its stepper and SKU
        // disabled, leaving only delete.
        boolean relationDeletion = !showEdit && canDeleteRelation && this.isRelationItem() ? true : false;
        if (editMode == EditMode.NON || !showEdit && !relationDeletion) {
            // Outside edit mode, general items from TSM_NATIVE_TMALL carts swap the "x N" text for
            // the inline stepper so quantity can be changed without entering edit mode.
            if (itemSynthCo.getCartFrom() == CartFrom.TSM_NATIVE_TMALL && this.isGeneralItem()) {
                ItemQuantity quantity = itemComponent.getQuantity();
                if (quantity != null) {
                    quantityTextView.setVisibility(View.GONE);
                    quantityView4Mkt.setVisibility(View.VISIBLE);
                    quantityView4Mkt.setEnabled(relationDeletion ? false : true);
                    setQuantityViewState(quantity);
                } else {
                    quantityView4Mkt.setVisibility(View.GONE);
                }
            } else {
                // Other items show the plain quantity text only when they are general and have a
                // quantity.
                quantityTextView.setVisibility(itemComponent.getQuantity() != null && this.isGeneralItem()
                        ? View.VISIBLE : View.GONE);
                quantityView4Mkt.setVisibility(View.GONE);
            }

            hideEditView();
        } else {
            showEditView(relationDeletion);
        }
    }

    /**
     * Replaces the info and price areas with the editing panel; when the item has no quantity
     * nothing changes, so the row keeps its previous layout.
     */
    private void showEditView(boolean isMajorRelationItem) {
        ItemQuantity quantity = itemComponent.getQuantity();
        if (quantity != null) {
            itmeInfoContainer.setVisibility(View.GONE);
            priceInfoContainer.setVisibility(View.GONE);
            quantityView4Mkt.setVisibility(View.GONE);
            editViewsContainer.setVisibility(View.VISIBLE);
            setQuantityViewState(quantity);

            if (itemComponent.getSku() == null || TextUtils.isEmpty(itemComponent.getSku().getSkuText())) {
                edittingSkuTextVew.setVisibility(View.GONE);
            } else {
                edittingSkuTextVew.setVisibility(View.VISIBLE);
                edittingSkuTextVew.setText(itemComponent.getSku().getSkuText());
            }

            // A relation-deletion item gets disabled stepper and SKU controls while the delete
            // button stays usable.
            quantityView.setEnabled(!isMajorRelationItem);
            edittingSkuTextVew.setEnabled(isMajorRelationItem ? false : true);
            deleteBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the item's direct parent is a GroupComponent marked as a relation group.
     */
    private boolean isRelationItem() {
        CartComponent parent = itemComponent.parent;
        return parent instanceof GroupComponent && ((GroupComponent) parent).isRelation();
    }

    /**
     * Resets both steppers and loads the same bounds, value and step into each, so whichever
     * stepper is visible behaves the same.
     */
    private void setQuantityViewState(ItemQuantity itemQuantity) {
        quantityView.reset();
        quantityView4Mkt.reset();
        long max = itemQuantity.getMax();
        long min = itemQuantity.getMin();
        long step = itemQuantity.getStep();
        long quantity = itemQuantity.getValue();

        // A max below min is raised to min so the range is never empty; max 0 with min 1 becomes
        // max 1.
        if (max < min) {
            max = min;
        }

        quantityView.setMax(max);
        quantityView.setMin(min);
        quantityView.setQuantity(quantity);
        quantityView.step = step;

        quantityView4Mkt.setMax(max);
        quantityView4Mkt.setMin(min);
        quantityView4Mkt.setQuantity(quantity);
        quantityView4Mkt.step = step;

        // A step above 1 shows a note that quantity must be a multiple of the step; a step of 1 or
        // less hides it.
        if (step > 1) {
            quantityRestrictionTextView.setVisibility(View.VISIBLE);
            quantityRestrictionTextView.setText(
                    String.format(getContext().getString(R.string.tm_mcart_str_quantity_multiple), step));
        } else {
            quantityRestrictionTextView.setVisibility(View.GONE);
        }
    }

    private long validateQuantity(long max, long min, long step, long quantity) {
        QuantityView.State state = QuantityView.State.NORMAL;
        if (quantity > max) {
            quantity = max;
            QuantityView.State newState = QuantityView.State.ABOVE_MAX;
        } else if (quantity < min) {
            quantity = min;
            QuantityView.State newState = QuantityView.State.BELOW_MIN;
        } else if (quantity % step != 0L) {
            quantity = min;
            QuantityView.State newState = QuantityView.State.WRONG_STEP;
        }

        return quantity;
    }

    /**
     * Restores the info area and hides the editing panel; the price area comes back only for
     * general items, since non-general ones keep it hidden.
     */
    private void hideEditView() {
        itmeInfoContainer.setVisibility(View.VISIBLE);
        if (this.isGeneralItem()) {
            priceInfoContainer.setVisibility(View.VISIBLE);
        }

        editViewsContainer.setVisibility(View.GONE);
    }

    /**
     * Updates the model's checked state and dispatches CHECK with type ITEM, then announces
     * "selected" or "unselected" for accessibility on API 16 and above, where
     * announceForAccessibility exists.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (itemComponent != null) {
            itemComponent.setChecked(isChecked, true);
        }

        // CHECK is dispatched even when itemComponent is null, with a null item.
        Map extra = CartParams.builder().put("type", Action.CheckType.ITEM).put("object", isChecked).build();
        cartContext.dispatchAction(Action.CHECK, itemComponent, extra);
        String name = getContext().getString(R.string.tm_mcart_str_content_description_item);
        String formatter = getContext().getString(isChecked ? R.string.tm_mcart_str_content_description_selected :
                R.string.tm_mcart_str_content_description_unselected);
        String accessibilityText = String.format(formatter, name);
        if (Build.VERSION.SDK_INT >= 16) {
            announceForAccessibility(accessibilityText);
        }

    }

    /**
     * Detaches the listener while setting the checkbox so that binding a row does not count as a
     * user check and dispatch CHECK, then reattaches it.
     */
    private void setStateChecked(boolean checked) {
        itemCheckbox.setOnCheckedChangeListener(null);
        itemCheckbox.setChecked(checked);
        itemCheckbox.setOnCheckedChangeListener(this);
    }

    /**
     * Uses the group's color when the group has both a background image and a non-empty color,
     * adding a '#' prefix if missing; a group without both gets white, and no group at all gets
     * the light grey invalid color.
     */
    private void setBgColor() {
        GroupComponent groupComponent = CartFlags.findGroup(itemComponent);
        if (groupComponent != null) {
            String bgColor = groupComponent.getBgColor();
            if (groupComponent.getBgImage() != null && !TextUtils.isEmpty(bgColor)) {
                if (bgColor.charAt(0) != '#') {
                    bgColor = "#" + bgColor;
                }
                setBackgroundColor(Color.parseColor(bgColor));
                return;
            }
        } else {
            setBackgroundColor(DEFAULT_BG_COLOR_INVALID);
            return;
        }

        setBackgroundColor(DEFAULT_BG_COLOR);
    }

    /**
     * Factory that the cart view machinery can use to create item rows; create delegates to
     * newItemView, which returns the concrete type.
     */
    public static class CartItemViewFactory implements ComponentViewFactory {
        @Override
        public ComponentView create(Context context) {
            return this.newItemView(context);
        }

        public TMCartItemView newItemView(Context context) {
            return new TMCartItemView(context);
        }
    }
}
