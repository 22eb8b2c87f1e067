/*
 * One order service entry: id, name, icon, a list of description lines, a link and an int
 * showType.
 */
package com.tmall.wireless.mcartsdk.network.bean;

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
