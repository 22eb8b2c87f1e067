/*
 * One page of refund list data. viewModules is a list of groups, each group being a list of
 * modules, and pageMeta carries the paging information.
 */
package com.tmall.wireless.refund.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RefundOrderData {
    /**
     * viewModules : []
     * pageMeta : {"showMenuApply":true,"total":1,"page":1,"pagesize":15,"showTaobaoTab":true}
     */

    @JSONField(name="viewModules")
    public List<List<ViewModules>> mViewModules;
    @JSONField(name="pageMeta")
    public PageMeta mPageMeta;

}
