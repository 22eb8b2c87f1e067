/*
 * Lists the actions a trade page can trigger, from refresh and reload through atomic controls such
 * as toggles, selectors and date pickers to the submit variants and bridge calls.
 */
package com.tmall.wireless.mbuy.datatype;

public enum TMTradeAction {

    /**
     * 刷新
     */
    Refresh,
    /**
     * 重新加载
     */
    Reload,
    /**
     * 抽象发现新地址
     */
    SelectAddress,
    /**
     * 原子能力：开关按钮
     */
    Toggle,
    /**
     * 提交行为
     */
    Submit,
    /**
     * 抽象单选列表
     */
    Select,
    /**
     * 抽象多选列表
     */
    MultiSelect,
    /**
     * 原子能力时间选择
     */
    SelectDate,
    /**
     * 提交预售行为
     */
    SubmitWithYushou,
    /**
     * 安装服务地址
     */
    SelectInstallationAddress,
    /**
     * 赠品选择
     */
    SelectGift,

    SelectInstallmentPeriod,
    
    ShowMsg,
    
    ShowService,
    
    SelectDeliveryTime,
    
    Bridge
}
