package com.tmall.wireless.cart.views;

import android.view.View;

import unnamed.CartComponent;

/**
 * View interface for cart component.
 *
 */
public interface TMCartView {

    /**
     * Receives the cart component to display; getView supplies the Android view that shows it.
     */
    void setComponent(CartComponent newcomp);

    View getView();

}
