package com.taobao.order.template;

import java.util.ArrayList;

/**
 * A list of operations (outterurl, orderop, suborderop, batchop).
 */
public class BasicTemplate extends Templates {
    public ArrayList<BasicInfo> templates;
}
