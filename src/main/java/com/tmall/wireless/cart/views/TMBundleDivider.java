/*
 * Draws the grey band between two bundles in the cart list as a component view that ignores its
 * component; the nested factory creates one per row.
 */
package com.tmall.wireless.cart.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.Divider;
import unnamed.ScreenUtils;

/**
 * The thick grey line between two bundles.
 */
public class TMBundleDivider extends LinearLayout implements ComponentView {

    public TMBundleDivider(Context context) {
        super(context);
        // The band is 10 dp tall in #f4f4f4; ScreenUtils converts the height to pixels for the
        // current screen.
        new Divider.Builder(context)
                .setParent(this)
                .setColorString("#f4f4f4")
                .setHeight(ScreenUtils.dpToPx(10))
                .build()
                .attach();
    }

    /**
     * Nothing to bind, because every divider looks the same.
     */
    @Override
    public void setComponent(CartComponent component) {
    }

    @Override
    public View getView() {
        return this;
    }

    public static class TMBundleDividerFactory implements ComponentViewFactory {
        @Override
        public ComponentView create(Context context) {
            return new TMBundleDivider(context);
        }
    }
}
