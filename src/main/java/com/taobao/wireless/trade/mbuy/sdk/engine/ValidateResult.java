package com.taobao.wireless.trade.mbuy.sdk.engine;

import unnamed.Component2;

/** The buy engine's validation answer: the first invalid component and its message. */
public class ValidateResult {
    public boolean valid;
    public String message;
    public Component2 component;

    public ValidateResult(boolean valid, String message, Component2 component) {
        this.valid = valid;
        this.message = message;
        this.component = component;
    }
}
