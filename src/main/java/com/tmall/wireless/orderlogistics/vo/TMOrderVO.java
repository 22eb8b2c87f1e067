/*
 * Base type for every row shown in the order and logistics lists, with shared status, hint and
 * storage fields. Each subclass names its row kind through getOrderVoType, and the adapter uses
 * the OrderVoType enum both as its set of view types and, through size, as its count of view
 * types. Each constant carries an index and a description, and toString returns the description.
 */
package com.tmall.wireless.orderlogistics.vo;

import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;
import java.util.Map;

public abstract class TMOrderVO {
    public String statusText;

    public String hintText;

    public StorageComponent storage;

    /**
     * The indexes run 0 to 30 in declaration order, matching each ordinal, and size() returns 31.
     */
    public enum OrderVoType {
        ORDER_INFO(0, "OrderInfo"),
        ITEM_INFO(1, "ItemInfo"),
        PAY_INFO(2, "PayInfo"),
        ORDER_ACTION(3, "OrderAction"),
        BUNDLE_DIVIDER(4, "Bundle_Divider"),
        ORDER_STATUS(5, "OrderStatus"),
        DELIVER_INFO(6, "DeliverInfo"),
        LOGISTICS_INFO_VALID(7, "LogisticsInfoValid"),
        LOGISTICS_INFO_INVALID(8, "LogisticsInfoInvalid"),
        SELLER_INFO(9, "SellerInfo"),
        STEP_INFO(10, "StepInfo"),
        PRICE_INFO(11, "PriceInfo"),
        CONTACT_INFO(12, "ContactInfo"),
        ORDER_DETAIL(13, "OrderDetail"),
        LINE_DIVIDER(14, "LineDivider"),
        LOGISTICS_STATUS(15, "LogisticsStatus"),
        TRANSIT_ITEM(16, "TransitItem"),
        ITEMS_BUNDLE(17, "ItemsBundle"),
        ALADDIN_DIVIDER(18, "ItemsBundle"),
        ALADDIN_ITEM(19, "ItemsBundle"),
        ORDER_MEMO(20, "OrderMemo"),
        FULL_PROM(21, "FullProm"),
        CONTAINER(22, "container"),
        INVOICE(23, "Invoice"),
        LABEL(24, "Label"),
        TRANSIT_ITEM_INVALID(25, "TransitItemInvalid"),
        ORDER_TIMEOUT(26, "OrderTimeout"),
        LOGISTICS_SERVICE(27, "LogisticsService"),
        LOGISTICS_COURIER(28, "LogisticsDeliverer"),
        LOGISTICS_TRACK_TITLE(29, "LogisticsTrackTitle"),
        LOGISTICS_BIRD_SERVICE(30, "LogisticsBirdService");

        /**
         * Keyed by desc. ITEMS_BUNDLE, ALADDIN_DIVIDER and ALADDIN_ITEM share the desc
         * "ItemsBundle", so the later put wins and that key maps to ALADDIN_ITEM.
         */
        private static Map<String, OrderVoType> typeMap = new HashMap<String, OrderVoType>();

        public int index;

        public String desc;

        static {
            // The static block runs after all constants are constructed, so values() is complete
            // here.
            for (OrderVoType type : OrderVoType.values()) {
                typeMap.put(type.desc, type);
            }
        }

        public static int size() {
            return OrderVoType.values().length;
        }

        private OrderVoType(int index, String desc) {
            this.index = index;
            this.desc = desc;
        }

        @Override
        public String toString() {
            return this.desc;
        }
    }

    public abstract OrderVoType getOrderVoType();
}
