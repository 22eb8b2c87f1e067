/*
 * Shows a bundle's buy-more row in the cart and, when the bundle names a page, turns a tap into a
 * SHOW_COUDAN action. setComponent keeps the component, sets the title text and shows the picture
 * only when a page exists. onClick reads that same stored component, so the view has to be bound
 * before a tap does anything. The action carries the page and the seller id as strings.
 */
package com.tmall.wireless.cart.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.tmall.wireless.cart.Action;

import java.util.Map;

import unnamed.ActionDispatcher2;
import unnamed.CartParams;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.ImageUtils2;
import unnamed.R;
import unnamed.ShopCoudanComponent;

/**
 * A bundle's "buy more" row: the promotion's text; a tap asks for the items that reach the next
 * level (SHOW_COUDAN with the promotion's page and the shop's seller).
 */
public class TMShopCoudanView extends LinearLayout implements ComponentView, View.OnClickListener {

    private final TextView coudanText;
    private final View coudanPic;
    /**
     * Set by setComponent and read by hasPage and onClick; null until the first bind.
     */
    private ShopCoudanComponent component;

    public TMShopCoudanView(Context context) {
        super(context);
        inflate(context, R.layout.tm_cart_view_shop_coudan, this);
        // The listener is on the whole row layout, not only on the text.
        findViewById(R.id.tm_mcart_shop_coudan_layout).setOnClickListener(this);
        coudanText = (TextView) findViewById(R.id.tm_mcart_coudan_textview);
        coudanPic = findViewById(R.id.tm_cart_coudan_pic);
    }

    @Override
    public void setComponent(CartComponent component) {
        if (!(component instanceof ShopCoudanComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + (component == null ? null : component.getClass().getName()));
        }
        this.component = (ShopCoudanComponent) component;
        String text = this.component.bundleInfo == null ? null : this.component.bundleInfo.fields.getString("title");
        ImageUtils2.setText(coudanText, text);
        // The picture's visibility follows hasPage, so a row whose tap does nothing shows no
        // picture.
        coudanPic.setVisibility(hasPage() ? View.VISIBLE : View.GONE);
    }

    /**
     * True only when a component is bound and its bundle fields hold a non-null page; both the
     * picture and the click check it.
     */
    private boolean hasPage() {
        return component != null && component.bundleInfo != null
                && component.bundleInfo.fields.getString("page") != null;
    }

    @Override
    public void onClick(View v) {
        if (hasPage()) {
            Map<String, Object> data = CartParams.builder()
                    .put("page", component.bundleInfo.fields.getString("page"))
                    .put("seller_id", component.footerInfo == null ? "" : String.valueOf(component.footerInfo.getSellerId()))
                    .build();
            ActionDispatcher2.INSTANCE.dispatchAction(Action.SHOW_COUDAN, component, data);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public static class TMShopCoudanViewFactory implements ComponentViewFactory {
        @Override
        public ComponentView create(Context context) {
            return new TMShopCoudanView(context);
        }
    }
}
