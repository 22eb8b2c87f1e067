/*
 * Plain holder for the balance-payment popup: a title, an optional warning with an icon, two lists
 * of DetailInfoDO rows and the popup's operation codes.
 */
package com.taobao.order.result;

import java.util.List;

/**
 * Answer of mtop.order.queryTail…: the balance-payment popup.
 */
public class TailOrderDetailDO {
    public String title;
    public WarnTips warnTips;
    public List<DetailInfoDO> detailInfo;
    public List<DetailInfoDO> multiDetailInfo;
    public List<String> op;
    public String mainOrderId;

    public static class WarnTips {
        public String desc;
        public String icon;
    }
}
