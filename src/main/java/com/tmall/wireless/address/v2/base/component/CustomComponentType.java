/*
 * Content tags for custom components; size() counts them without UNKNOWN, which gives 2.
 */
package com.tmall.wireless.address.v2.base.component;

/**
 *
 * 自定义组件类型
 *
 */

public enum CustomComponentType {
    SPLITTER,
    DIVIDER,
    UNKNOWN;

    public static int size(){
        return values().length - 1;
    }
}
