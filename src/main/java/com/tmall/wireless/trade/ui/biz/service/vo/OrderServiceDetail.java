/*
 * Plain data holder implementing IMTOPDataObject, with public fields describing one order service
 * and its display type.
 */
package com.tmall.wireless.trade.ui.biz.service.vo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OrderServiceDetail implements IMTOPDataObject {
    public String id;
    public String name;
    public String icon;
    public List<String> desc;
    public String link;
    public int showType;
}
