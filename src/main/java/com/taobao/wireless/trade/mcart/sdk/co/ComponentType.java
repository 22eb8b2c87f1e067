/*
 * Enumerates component kinds, each with a numeric code and a text description, and resolves a kind
 * from its description through a map filled once when the enum class loads.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import java.util.HashMap;
import java.util.Map;

public enum ComponentType {
    /**
     * 业务元素
     */
    BIZ(0, "biz"),
    /**
     * 复合业务元素
     */
    SYNTHETIC(1, "synthetic"),

    /**
     * 标签元素
     */
    LABEL(2, "label"),

    /**
     * 输入框
     */
    INPUT(3, "input"),

    /**
     * 下拉选择
     */
    SELECT(4, "select"),

    /**
     * toggle
     */
    TOGGLE(5, "toggle"),

    /**
     * 多选
     */
    MULTISELECT(6, "multiSelect"),
    
    /**
     * 行内元素
     */
    TABLE(7, "table"),
    
    /**
     * 行内元素
     */
    TIPS(7, "tips");
    
    

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    /**
     * Keyed by desc, which is distinct per constant, whereas TABLE and TIPS share code 7.
     */
    private static Map<String, ComponentType> typesByDesc = new HashMap<String, ComponentType>();

    /**
     * Exact, case-sensitive match; an unknown or null desc returns null, e.g. "multiselect" does
     * not find MULTISELECT.
     */
    public static ComponentType getComponentTypeByDesc(String desc) {
        return typesByDesc.get(desc);
    }

    static {
        for (ComponentType t : ComponentType.values()) {
            typesByDesc.put(t.desc, t);
        }
    }

    private ComponentType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private int code;

    private String desc;

}
