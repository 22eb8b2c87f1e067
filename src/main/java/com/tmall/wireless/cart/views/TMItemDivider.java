/*
 * Provides a white row with one divider attached to itself, sized by the mui_m0 dimension and
 * colored with the platform white resource; it ignores bound components.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.Divider;

public class TMItemDivider extends LinearLayout implements ComponentView {

    /**
     * Both constructors run init, so inflated and factory-built instances look the same.
     */
    public TMItemDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public TMItemDivider(Context context) {
        super(context);
        this.init();
    }

    private void init() {
        this.setBackgroundColor(this.getResources().getColor(R.color.white));
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.mui_m0);
        new Divider.Builder(getContext())
                .setParent(this)
                .setColorResId(android.R.color.white)
                .setHeight(bottomHeight)
                .build()
                .attach();
    }

    /**
     * Empty, since the row shows no component data.
     */
    @Override
    public void setComponent(CartComponent component) {
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Builds instances with the single-argument constructor; create widens the result to
     * ComponentView.
     */
    public static class TMItemDividerFactory implements ComponentViewFactory {
        public TMItemDivider createItemDivider(Context context) {
            return new TMItemDivider(context);
        }

        @Override
        public ComponentView create(Context context) {
            return createItemDivider(context);
        }
    }
}
