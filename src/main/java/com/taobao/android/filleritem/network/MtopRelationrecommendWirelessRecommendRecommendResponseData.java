/*
 * Holds the decoded recommend answer: the suggested items, plus one scm and one pvid given for the
 * whole list.
 */
package com.taobao.android.filleritem.network;

import com.taobao.android.filleritem.RecommendItem;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopRelationrecommendWirelessRecommendRecommendResponseData implements IMTOPDataObject {
    public List<RecommendItem> result;
    public String scm;
    public String pvid;
}
