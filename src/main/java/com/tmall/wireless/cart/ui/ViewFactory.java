/*
 * Creates a cart view of a chosen TMCartView subtype from a context.
 */
package com.tmall.wireless.cart.ui;

import android.content.Context;

import com.tmall.wireless.cart.views.TMCartView;

public interface ViewFactory <T extends TMCartView> {
    T create(Context context);
}
