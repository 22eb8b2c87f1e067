/*
 * Holds one page of the refund list reply: page metadata, and rows where each inner list groups
 * the view modules that make up one row.
 */
package com.tmall.wireless.refund.network;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.refund.model.PageMeta;
import com.tmall.wireless.refund.model.ViewModules;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoRsQueryResponseData implements IMTOPDataObject {

    @JSONField(name = "pageMeta")
    public PageMeta mPageMeta;

    @JSONField(name = "viewModules")
    public List<List<ViewModules>> mViewModules;

}
