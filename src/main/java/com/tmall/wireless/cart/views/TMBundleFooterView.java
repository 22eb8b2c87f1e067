/*
 * Shows the footer row of a cart bundle: the promotion title from the bundle's fields and the
 * subtotal from the footer's pay info. The factory creates the view once, and setComponent binds
 * it each time the row is shown. Any component that is not a BundleFooterComponent is rejected.
 */
package com.tmall.wireless.cart.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayInfo;

import unnamed.BundleFooterComponent;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.ImageUtils2;
import unnamed.R;

/**
 * The footer row of a bundle: the promotion's text and the shop's subtotal.
 */
public class TMBundleFooterView extends LinearLayout implements ComponentView {

    private final TextView promotionText;
    private final TextView priceText;

    public TMBundleFooterView(Context context) {
        super(context);
        inflate(context, R.layout.tm_cart_view_bundle_footer, this);
        promotionText = (TextView) findViewById(R.id.tm_cart_bundle_footer_promotion);
        priceText = (TextView) findViewById(R.id.tm_cart_bundle_footer_price);
    }

    @Override
    public void setComponent(CartComponent component) {
        // A null or wrong component throws and names the class it received, so the row is never
        // bound to the wrong kind of component.
        if (!(component instanceof BundleFooterComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + (component == null ? null : component.getClass().getName()));
        }
        BundleFooterComponent footer = (BundleFooterComponent) component;
        // With no bundle info, the promotion text is given null.
        ImageUtils2.setText(promotionText, footer.bundleInfo == null ? null
                : footer.bundleInfo.fields.getString("title"));
        FooterComponent data = footer.footerData();
        PayInfo pay = data == null ? null : data.getPayInfo();
        // The subtotal is the submit-sum label string followed by the price title. If footer data,
        // pay info or price title is missing or empty, null is given instead.
        ImageUtils2.setText(priceText, pay == null || TextUtils.isEmpty(pay.getPriceTitle()) ? null
                : getResources().getString(R.string.tm_mcart_str_submit_sum) + pay.getPriceTitle());
    }

    @Override
    public View getView() {
        return this;
    }

    public static class TMBundleFooterViewFactory implements ComponentViewFactory {
        @Override
        public ComponentView create(Context context) {
            return new TMBundleFooterView(context);
        }
    }
}
