/*
 * Draws a white, clickable label row with a logo, text and a down arrow, filled from a
 * LabelComponent3 in setComponent. A tap sends SHOW_LABEL through the shared dispatcher with the
 * component's page value, but only when that page is non-empty. setComponent must run before any
 * tap, because onClick reads the component without a null check. The nested factory lets the
 * component-view mechanism create these rows.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.cart.Action;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionDispatcher2;
import unnamed.AppResourceIds3.ColorIds;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.ImageUtils2;
import unnamed.LabelComponent3;

public class TMCartLabelView extends LinearLayout implements View.OnClickListener, ComponentView {

    private TextView mTxtAddressInfo;
    private TMImageView mImgDownArrow;
    private TMImageView mImgLogo;
    private LabelComponent3 mComponent;
    /**
     * Bound to the shared dispatcher singleton when the field is initialised, so it is set before
     * the constructor body runs.
     */
    private ActionDispatcher2 cartContext = ActionDispatcher2.INSTANCE;

    public TMCartLabelView(Context context) {
        this(context, null);
    }

    public TMCartLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setAttributes();
        inflate(context, R.layout.tm_cart_view_address, this);
        mImgLogo = (TMImageView)findViewById(R.id.tm_cart_address_icon);
        mImgDownArrow = (TMImageView)findViewById(R.id.tm_cart_address_down_arrow);
        mTxtAddressInfo = (TextView)findViewById(R.id.tm_cart_address_info);
        // Makes the row clickable and routes its taps to onClick.
        setOnClickListener(this);
    }

    /**
     * Lays the row out horizontally with centred children, on a white background with a fixed
     * minimum height.
     */
    private void setAttributes() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(ColorIds.white));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.tm_cart_address_min_height));
    }

    /**
     * Requires setComponent to have run first, since mComponent is read here with no null check.
     */
    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(mComponent.getPage())) {
            // The payload holds a single "page" key carrying the component's page value.
            Map<String,String> mapData = new HashMap<String, String>();
            mapData.put("page", mComponent.getPage());
            cartContext.dispatchAction(Action.SHOW_LABEL, mComponent, mapData);
        }
    }

    /**
     * Throws IllegalArgumentException for a null component or a type other than LabelComponent3.
     * It then binds the address text and loads the logo and arrow images.
     */
    @Override
    public void setComponent(CartComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }
        if (!(component instanceof LabelComponent3)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + component.getClass().getName() + "; "
                    + LabelComponent3.class.getName() + " expected");
        }
        mComponent = (LabelComponent3) component;
        mTxtAddressInfo.setText(mComponent.getAddressInfo());
        ImageUtils2.loadImage(mImgLogo, mComponent.getLogoUrl());
        ImageUtils2.loadImage(mImgDownArrow, "");
    }

    /**
     * create returns the interface type, while newView gives callers the concrete TMCartLabelView.
     */
    public static class LabelViewFactory implements ComponentViewFactory {

        @Override
        public ComponentView create(Context cxt) {
            return newView(cxt);
        }

        public TMCartLabelView newView(Context cxt) {
            return new TMCartLabelView(cxt);
        }
    }

    /**
     * The row is itself the view that is returned for display.
     */
    @Override
    public View getView() {
        return this;
    }
}
