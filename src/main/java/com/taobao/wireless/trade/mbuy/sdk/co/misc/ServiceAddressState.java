/*
 * Maps the node's addressState code to a state that carries the prompt text for it; NORMAL carries
 * an empty text.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

/** State of the installation (service) address, from the node's "addressState". */
public enum ServiceAddressState {
    NORMAL("normal", ""),
    NOT_SELECTED("notSelected", "请选择安装地址"),
    NOT_SUPPORTED("notSupported", "该地址不支持安装");

    public final String code;
    public final String desc;

    ServiceAddressState(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * A linear, case-sensitive match on code; unlike the component enums, an unknown or null code
     * gives null, so callers must check for it.
     */
    public static ServiceAddressState of(String code) {
        for (ServiceAddressState state : values()) {
            if (state.code.equals(code)) {
                return state;
            }
        }
        return null;
    }
}
