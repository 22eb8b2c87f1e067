/*
 * Shows the header row for invalid cart entries, with a clear button. setComponent stores an
 * InvalidHeaderComponent, and tapping the button dispatches a DELETE action of type ALL_INVALID
 * for it through the shared dispatcher.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tmall.wireless.cart.Action;

import java.util.Map;

import unnamed.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ActionDispatcher2;
import unnamed.CartParams;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.InvalidHeaderComponent;
import unnamed.MCartTracers;
import unnamed.ScreenUtils;

/**
 * 无效的头部
 */
public class TMInvalidHeaderView extends LinearLayout implements View.OnClickListener, ComponentView {
    /**
     * Null until setComponent assigns it; onClick sends nothing while it is null.
     */
    private InvalidHeaderComponent bundleComponent = null;
    private ActionDispatcher2 cartContext = ActionDispatcher2.INSTANCE;
    /**
     * The two shorter constructors delegate here, so every instance gets the same attributes,
     * layout and button listener.
     */
    public TMInvalidHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributes();
        inflate(context, R.layout.tm_cart_view_invalid_header, this);

        Button invalidateClear = (Button) findViewById(R.id.tm_cart_invalid_clear);
        invalidateClear.setOnClickListener(this);
    }

    public TMInvalidHeaderView(Context context) {
        this(context, null);
    }

    public TMInvalidHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setAttributes() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(this.getResources().getColor(R.color.white));
        setMinimumHeight(ScreenUtils.dpToPx(44));
    }

    @Override
    public void onClick(View v) {
        // The clear event is tracked before the checks, so it is logged even when no component is
        // bound and nothing is dispatched.
        if (v.getId() == R.id.tm_cart_invalid_clear) {
            //清理无效商品
            MCartTracers.defaultTracer.track("clear");
            if (cartContext != null && bundleComponent != null) {
                Map<String, ?> params = CartParams.of("type", Action.DeleteType.ALL_INVALID);
                cartContext.dispatchAction(Action.DELETE, bundleComponent, params);
            }
        }
    }

    /**
     * Throws IllegalArgumentException for null, for types other than InvalidHeaderComponent, and
     * for a component whose isVisible returns true. The field is assigned before that last check,
     * so after such a throw the view still holds the rejected component.
     */
    @Override
    public void setComponent(CartComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }
        if (!(component instanceof InvalidHeaderComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + component.getClass().getName() + "; "
                    + BundleComponent.class.getName()
                    + " expected");
        }
        bundleComponent = (InvalidHeaderComponent) component;
        if (bundleComponent.isVisible()) {
            throw new IllegalArgumentException("Component is valid");
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * create returns the concrete view from createHeaderView, widened to ComponentView.
     */
    public static class TMInvalidHeaderViewFactory implements ComponentViewFactory {
        public TMInvalidHeaderView createHeaderView(Context context) {
            return new TMInvalidHeaderView(context);
        }

        @Override
        public ComponentView create(Context context) {
            return createHeaderView(context);
        }
    }
}
