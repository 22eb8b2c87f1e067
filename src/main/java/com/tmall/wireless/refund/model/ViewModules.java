/*
 * One display block of a refund list: its module name, display fields, tap action and a list of
 * buttons, each mapped from JSON keys by fastjson.
 */
package com.tmall.wireless.refund.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ViewModules {

    @JSONField(name="moduleName")
    public String mModuleName;
    @JSONField(name="fields")
    public Fields mFields;
    @JSONField(name="itemClick")
    public ApiOperateData mItemClick;
    @JSONField(name="buttonList")
    public List<ApiOperateData> mButtonList;

    @JSONField(name="name")
    public String mName;

    @Override
    public String toString() {
        // Only the module name is printed, which keeps log lines short.
        return String.format("moduleName: %s", mModuleName);
    }

    /**
     * Returns a module whose mFields and mItemClick already exist, so callers can fill them
     * without null checks; mButtonList and the strings stay null.
     */
    public static ViewModules obtain() {
        ViewModules viewModules = new ViewModules();
        viewModules.mFields = new Fields();
        viewModules.mItemClick = new ApiOperateData();
        return viewModules;
    }
}
