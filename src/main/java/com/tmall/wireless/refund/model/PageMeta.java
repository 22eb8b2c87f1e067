/*
 * Paging and tab flags that come with a refund list response, parsed from the pageMeta object
 * shown in the comment below.
 */
package com.tmall.wireless.refund.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PageMeta {

    /**
     * showMenuApply : true
     * total : 1
     * page : 1
     * pagesize : 15
     * showTaobaoTab : true
     */

    @JSONField(name="showMenuApply")
    public boolean mShowMenuApply;
    @JSONField(name="total")
    public long mTotal;
    @JSONField(name="page")
    public long mPage;
    @JSONField(name="pagesize")
    public long mPagesize;
    @JSONField(name="showTaobaoTab")
    public boolean mShowTaobaoTab;
}
