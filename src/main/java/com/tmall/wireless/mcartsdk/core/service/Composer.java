package com.tmall.wireless.mcartsdk.core.service;

import java.util.List;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * The varargs carry composer-specific parameters; their order and types are agreed between caller
 * and implementation.
 */
public interface Composer {

    /**
     * Compose components from raw result with parameters.
     */
    List<CartComponent> compose( List<CartComponent> rawModules, Object... object);
}
