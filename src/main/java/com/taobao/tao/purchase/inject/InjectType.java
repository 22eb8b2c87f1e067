package com.taobao.tao.purchase.inject;

public enum InjectType {
    /** Put into the static fields of the class named by Implementation.d(). */
    STATIC,
    /** Handed to the fields of the objects that ask the registry. */
    INSTANCE
}
