/*
 * Type tags for list components, each with a numeric index and a string desc. A static map built
 * when the class loads links each desc to its constant, so getComponentTypeByDesc can turn strings
 * into types. Any unrecognised string falls back to UNKNOWN.
 */
package com.tmall.wireless.address.v2.base.component;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 组件类型
 */

public enum ComponentType {
    SERVICE_ADDR(0,"service_addr"),
    COMMON_ADDR(1,"common_addr"),
    CUSTOM(99,"custom"),
    UNKNOWN(-1,"unknown");

    private static Map<String, ComponentType> map;

    static {
        map = new HashMap<>();
        for (ComponentType type : ComponentType.values()) {
            map.put(type.desc, type);
        }
    }

    public static ComponentType getComponentTypeByDesc(String desc) {
        ComponentType componentType = map.get(desc);
        // For example, "common_addr" gives COMMON_ADDR, while "foo" or null finds no entry and
        // gives UNKNOWN.
        return componentType == null ? UNKNOWN : componentType;
    }

    public int index;
    public String desc;

    private ComponentType(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Returns desc, so string concatenation yields for example "service_addr".
        return desc;
    }

    public static int size() {
        // 4 constants minus UNKNOWN gives 3. The indexes jump (CUSTOM is 99), so this count is not
        // an index bound.
        return values().length - 1;
    }
}
