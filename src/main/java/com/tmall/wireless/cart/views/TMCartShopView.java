/*
 * Renders one shop header row of the cart: a select-all checkbox, the shop name, an optional icon,
 * a coupon button and an edit toggle. setComponent must run first. It unwraps a
 * ShopSyntheticComponent, fills the views, then sets button visibility from the editable flag and
 * the edit mode. User input goes back through the shared ActionDispatcher2: checking sends CHECK,
 * tapping the row sends JUMP, the coupon button sends SHOW_COUPONS and the edit toggle sends
 * EDIT_SHOP, each with the shop component and a CartParams map.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.cart.Action;
import com.tmall.wireless.mcartsdk.co.EditMode;

import java.util.Map;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ActionDispatcher2;
import unnamed.SwitchButton;
import unnamed.CartParams;
import unnamed.ViewUtils2;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.MCartTracers;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import unnamed.ShopSyntheticComponent;
import unnamed.SpmUtils;

/**
 * 购物车的店铺行
 */
public class TMCartShopView extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ComponentView {

    /**
     * Shared singleton that every action from this row goes through.
     */
    private ActionDispatcher2 cartContext = ActionDispatcher2.INSTANCE;
    private CheckBox checkAll;
    private TextView shopNameTextView;

    private ImageView shopIconImageView;

    private TextView getCouponBtn;
    private SwitchButton editButton;
    private View operateDivider;

    /**
     * Both fields stay null until setComponent runs, and the click and check handlers dereference
     * them. shopComponent is the shop taken from shopSynthCo, which also holds the edit state.
     */
    private ShopComponent shopComponent;
    private ShopSyntheticComponent shopSynthCo;

    public static class TMCartShopViewFactory implements ComponentViewFactory {
        public TMCartShopView createShopView(Context context) {
            return new TMCartShopView(context);
        }

        @Override
        public ComponentView create(Context context) {
            return createShopView(context);
        }
    }

    public TMCartShopView(Context context) {
        this(context, null);
    }

    public TMCartShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * This view listens to the checkbox, the coupon button, the edit toggle and its own clicks;
     * onClick tells them apart by id.
     */
    private void init(Context context) {
        setAttributes();
        inflate(context, R.layout.tm_cart_view_shop, this);
        checkAll = (CheckBox) findViewById(R.id.tm_cart_check);
        shopNameTextView = (TextView) findViewById(R.id.tm_mcart_shop_title_textview);
        shopIconImageView = (ImageView) findViewById(R.id.tm_cart_shop_host_imageview);
        getCouponBtn = (TextView) findViewById(R.id.tm_cart_shop_get_coupon_btn);
        editButton = (SwitchButton) findViewById(R.id.tm_cart_shop_edit_button);
        operateDivider = findViewById(R.id.tm_cart_shop_operate_divider);

        checkAll.setOnCheckedChangeListener(this);
        getCouponBtn.setOnClickListener(this);
        editButton.setTextOff(getContext().getString(R.string.tm_mcart_str_edit));
        editButton.setTextOn(getContext().getString(R.string.tm_mcart_str_finish));
        editButton.setOnClickListener(this);

        setOnClickListener(this);

        ViewUtils2.expandTouchArea(context, checkAll, 24);
    }

    private void setAttributes() {
        setBackgroundColor(getResources().getColor(R.color.white));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.tm_cart_shop_min_height));
    }

    /**
     * Rejects null or any type but ShopSyntheticComponent with IllegalArgumentException. The order
     * matters: shop fields are filled first, then setShopBonus sets coupon visibility, then
     * setStatus may hide the toggle and divider or recompute the coupon button from the edit mode.
     */
    @Override
    public void setComponent(CartComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }
        if (!(component instanceof ShopSyntheticComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + component.getClass().getName() + "; "
                    + ShopSyntheticComponent.class.getName()
                    + " expected");
        }
        shopSynthCo = (ShopSyntheticComponent) component;
        shopComponent = shopSynthCo.getShop();
        setShopComponent(shopSynthCo.getShop());
        setShopBonus();
        setStatus();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * A non-editable shop hides the toggle and the divider, overriding what setShopBonus just did
     * to the divider.
     */
    private void setStatus() {
        if (!shopSynthCo.isEditable()) {
            editButton.setVisibility(View.GONE);
            operateDivider.setVisibility(View.GONE);
        } else {
            setEditMode(shopSynthCo.getEditMode());
        }
    }

    /**
     * EDIT_ALL hides both the toggle and the coupon button. Otherwise the toggle shows, checked
     * only for EDIT, and the coupon button appears only when not editing. For example, NON with a
     * bonus gives an unchecked toggle and a visible button, while EDIT gives a checked toggle and
     * no button.
     */
    private void setEditMode(EditMode editMode) {
        if (editMode == EditMode.EDIT_ALL) {
            editButton.setVisibility(View.GONE);
            showCouponBtn(false);
        } else {
            editButton.setVisibility(View.VISIBLE);
            boolean editing = shopSynthCo.getEditMode() == EditMode.EDIT;
            editButton.setChecked(editing);
            showCouponBtn(!editing);
            editButton.setChecked(editing);
        }
    }

    private void setShopComponent(ShopComponent co) {
        assert co != null;
        String shopName = co.getShopName();

        shopNameTextView.setText(shopName);
        setStateChecked(checkAll, co.isChecked());

        setShopIcon(co);
    }

    /**
     * Only HK, SM and YY have a drawable. An empty host, the other constants and unknown strings
     * (turned into B by getGroupHost) leave resid at 0 and hide the icon.
     */
    private void setShopIcon(ShopComponent co) {
        if (!TextUtils.isEmpty(co.getHost())) {
            TMGroupHost host = TMGroupHost.getGroupHost(co.getHost());
            int resid = 0;
            switch (host) {
                case HK:
                    resid = R.drawable.tm_cart_icon_tm_global;
                    break;
                case SM:
                    resid = R.drawable.tm_cart_icon_tm_market;
                    break;
                case YY:
                    resid = R.drawable.tm_cart_icon_tm_pharmacy;
                    break;
            }
            if (resid != 0) {
                shopIconImageView.setBackgroundDrawable(getResources().getDrawable(resid));
                shopIconImageView.setVisibility(VISIBLE);
            } else {
                shopIconImageView.setVisibility(GONE);
            }
        } else {
            shopIconImageView.setVisibility(GONE);
        }
    }

    /**
     * The coupon button is offered unless the mode is EDIT; showCouponBtn still needs a bonus.
     */
    private void setShopBonus() {
        showCouponBtn(shopSynthCo.getEditMode() != EditMode.EDIT);
    }

    /**
     * Muting the listener keeps data binding from acting like a user tap, which would write the
     * state back, track select_shop and dispatch CHECK.
     */
    private void setStateChecked(CheckBox checkBox, boolean isChecked) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Reached only for user toggles, since setStateChecked mutes programmatic ones. The shop's
     * flag is updated first, then the state is announced and CHECK is dispatched with type SHOP
     * and the new boolean.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tm_cart_check) {
            shopComponent.setChecked(isChecked, true);
            if (isChecked) {
                MCartTracers.defaultTracer.track("select_shop");
            }

            // 辅助功能
            String stringName = getContext().getString(R.string.tm_mcart_str_content_description_shop);
            String stringAction = isChecked
                    ? getContext().getString(R.string.tm_mcart_str_content_description_selected)
                    : getContext().getString(R.string.tm_mcart_str_content_description_unselected);
            // The selected or unselected string is the format pattern, and the shop label is its
            // argument.
            String content = String.format(stringAction, stringName);
            // announceForAccessibility exists from API 16 on, so older devices skip the
            // announcement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                announceForAccessibility(content);
            }

            Map<String, Object> params = CartParams.builder()
                    .put("type", Action.CheckType.SHOP)
                    .put("object", isChecked)
                    .build();
            cartContext.dispatchAction(Action.CHECK, shopComponent, params);
        }
    }

    /**
     * Shown only when requested and the shop has a bonus. The divider follows the button, so
     * show=true without a bonus hides both.
     */
    private void showCouponBtn(boolean show) {
        show = show && shopComponent.hasBonus();
        getCouponBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        operateDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == this.getId()) {
            //店铺
            String shopId = shopComponent.getShopId();
            // The seller id is sent as a decimal string here, whereas the coupon branch passes the
            // raw long.
            String sellerId = Long.toString(shopComponent.getSellerId());
            // Tracking and JUMP happen only for a non-empty shop id.
            if (!TextUtils.isEmpty(shopId)) {
                MCartTracers.defaultTracer.track("openshop");
                String spm = SpmUtils.buildSpmUrl("7768435", "ShoppingCart", 2);
                Map<String, Object> params = CartParams.builder()
                        .put("sellerId", sellerId)
                        .put("shopId", shopId)
                        .put("page", "shop")
                        .put("spm", spm).build();
                cartContext.dispatchAction(Action.JUMP, shopComponent, params);
            }
        } else if (v.getId() == R.id.tm_cart_shop_get_coupon_btn) {
            //优惠卷
            MCartTracers.defaultTracer.track("quan_open");
            Map<String, Object> params = CartParams.builder()
                    .put("shop_name", shopComponent.getShopName())
                    .put("seller_id", shopComponent.getSellerId()).build();
            cartContext.dispatchAction(Action.SHOW_COUPONS, shopComponent, params);
        } else if (v.getId() == R.id.tm_cart_shop_edit_button) {
            // Checked maps to EDIT and unchecked to NON. The mode is stored before setEditMode
            // refreshes the toggle and coupon button, and is_edting carries the same boolean.
            editButton.toggle();
            boolean isChecked = editButton.isChecked();
            shopSynthCo.setEditMode(isChecked ? EditMode.EDIT : EditMode.NON);
            setEditMode(shopSynthCo.getEditMode());
            cartContext.dispatchAction(Action.EDIT_SHOP, shopComponent, CartParams.of("is_edting", isChecked));
        }
    }
}
