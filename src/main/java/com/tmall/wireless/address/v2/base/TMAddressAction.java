package com.tmall.wireless.address.v2.base;

/**
 *
 * 地址模块Action
 *
 */

public enum TMAddressAction {

    /**
     * 选择物流站
     */
    PICK_STATION,

    /**
     * 选择门店
     */
    PICK_STORE,

    /**
     * 选择地址
     */
    PICK_ADDRESS,

    /**
     * 选择推荐物流站
     */
    PICK_REM_STATION
}
