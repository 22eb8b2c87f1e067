/*
 * Builds a white row holding one divider line inset from the left, with height and color fixed at
 * construction; the two nested factories differ only in those two values. setComponent is empty,
 * so binding any cart component leaves the view unchanged.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.Divider;
import unnamed.ScreenUtils;

public class TMDivider extends LinearLayout implements ComponentView {

    public TMDivider(Context context, int height, String colorStr) {
        super(context);
        this.init(height, colorStr);
    }

    /**
     * The divider is attached to this layout itself, and its left inset of 36 matches the left
     * padding that TMGroupView uses.
     */
    private void init(int height, String colorStr) {
        this.setBackgroundColor(this.getResources().getColor(R.color.white));
        int paddingLeft = ScreenUtils.dpToPx(36);
        new Divider.Builder(getContext())
                .setParent(this)
                .setPaddingLeft(paddingLeft)
                .setColorString(colorStr)
                .setHeight(height)
                .build()
                .attach();
    }

    @Override
    public void setComponent(CartComponent component) {
    }

    @Override
    public View getView() {
        return this;
    }

    public static class TMThickDividerFactory implements ComponentViewFactory {
        public TMDivider createDivider(Context context) {
            // The thick variant passes 3 through dpToPx; the thin factory below passes 0.5 as a
            // float to the same helper.
            return new TMDivider(context, ScreenUtils.dpToPx(3), "#f4f4f4");
        }

        @Override
        public ComponentView create(Context context) {
            return createDivider(context);
        }
    }

    public static class TMThinDividerFactory implements ComponentViewFactory {
        public TMDivider createDivider(Context context) {
            return new TMDivider(context, ScreenUtils.dpToPx(0.5F), "#21000000");
        }

        @Override
        public ComponentView create(Context context) {
            return createDivider(context);
        }
    }
}
