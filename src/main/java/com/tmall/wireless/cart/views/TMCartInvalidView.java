/*
 * Draws the cart row for invalid items, which offers a single clear button. Construction sets the
 * row's size, padding and background, logs a show trace, then inflates the layout. setComponent
 * accepts only a BundleComponent that is not valid, and a tap on clear sends DELETE with the
 * ALL_INVALID type for that bundle. The nested factory creates instances for callers that build
 * views through ComponentViewFactory.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tmall.wireless.cart.Action;

import java.util.Map;

import unnamed.ActionDispatcher2;
import unnamed.AppResourceIds3.ColorIds;
import unnamed.AppResourceIds3.DimenIds;
import unnamed.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.CartParams;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.MCartTracers;

public class TMCartInvalidView extends FrameLayout implements View.OnClickListener, ComponentView {

    private BundleComponent bundleComponent;
    private ActionDispatcher2 cartContext;

    public TMCartInvalidView(Context cxt) {
        this(cxt, null);
    }

    public TMCartInvalidView(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        cartContext = ActionDispatcher2.INSTANCE;
        setAttributes();
        init();
    }

    /**
     * Minimum height matches a list item; left/right padding comes from mui_m1 and top/bottom
     * padding from mui_m3.
     */
    private void setAttributes() {
        Resources res = getResources();

        setMinimumHeight(res.getDimensionPixelSize(DimenIds.tm_list_item_height));
        int paddingLR = res.getDimensionPixelSize(DimenIds.mui_m1);
        int paddingTB = res.getDimensionPixelSize(DimenIds.mui_m3);
        setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
        setBackgroundColor(res.getColor(ColorIds.white));
    }

    private void init() {
        // The show trace fires once per constructed instance, not once per setComponent call.
        MCartTracers.defaultTracer.trace("faileditem_show");
        LayoutInflater lf = LayoutInflater.from(getContext());
        View view = lf.inflate(R.layout.tm_cart_view_invalid, this);
        Button clear = (Button)view.findViewById(R.id.tm_cart_invalid_clear);
        clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tm_cart_invalid_clear) {
            // The trace is recorded even when the guard below then drops the tap.
            MCartTracers.defaultTracer.trace("clear");

            // A tap before setComponent has run is ignored apart from the trace.
            if (cartContext == null || bundleComponent == null) {
                return;
            }

            Map<String, ?> bundle = CartParams.of("type", Action.DeleteType.ALL_INVALID);
            cartContext.dispatchAction(Action.DELETE, bundleComponent, bundle);
        }
    }

    /**
     * Throws IllegalArgumentException for a null component, a type other than BundleComponent, or
     * a bundle whose isValid() is true.
     */
    @Override
    public void setComponent(CartComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }

        if (!(component instanceof BundleComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + component.getClass().getName() + "; "
                    + BundleComponent.class.getName() + " expected");
        }

        this.bundleComponent = (BundleComponent)component;

        if (bundleComponent.isValid()) {
            throw new IllegalArgumentException("Component is valid");
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * create returns the interface type; newView gives callers the concrete TMCartInvalidView.
     */
    public static class InvalidViewFactory implements ComponentViewFactory {

        @Override
        public ComponentView create(Context cxt) {
            return newView(cxt);
        }

        public TMCartInvalidView newView(Context cxt) {
            return new TMCartInvalidView(cxt);
        }
    }
}
