package com.tmall.wireless.address;

/**
 * Ctx for Address sdk. The concrete class should implement {@link #getEnvironment()}
 */
public abstract class AddressContext {

    /**
     * Get the running environment.
     * 获取当前的环境，注意，会在各种api的地址生效，请务必注意！！！
     *
     * @return the environment.
     */
    public abstract Environment getEnvironment();

    /**
     * The values getEnvironment may return; the default context maps unknown cases to PRODUCT.
     */
    public enum Environment {
        PRODUCT,
        STAGE,
        TEST
    }
}
