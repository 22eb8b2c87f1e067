/*
 * Defines the base type of order view objects: each subclass carries shared display fields (order
 * id, title, subtitle, flag, status label, storage component) and reports which OrderVoType it
 * renders as, while the nested enum pairs each type with a numeric index and a string description
 * that toString returns.
 */
package com.tmall.wireless.ordermanager.vo;

import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;
import java.util.Map;

public abstract class TMOrderVO {

    public static enum OrderVoType {

        /**
         * Each index equals the constant's declaration position, from 0 here to 27 for
         * LOGISTICS_SERVICE.
         */
        ORDER_INFO(0, "OrderInfo"), ITEM_INFO(1, "ItemInfo"),

        PAY_INFO(2, "PayInfo"), ORDER_ACTION(3, "OrderAction"),

        BUNDLE_DIVIDER(4, "Bundle_Divider"), ORDER_STATUS(5, "OrderStatus"),

        DELIVER_INFO(6, "DeliverInfo"), LOGISTICS_INFO_VALID(7, "LogisticsInfoValid"),

        LOGISTICS_INFO_INVALID(8, "LogisticsInfoInvalid"), SELLER_INFO(9, "SellerInfo"),

        STEP_INFO(10, "StepInfo"), PRICE_INFO(11, "PriceInfo"),

        CONTACT_INFO(12, "ContactInfo"), ORDER_DETAIL(13, "OrderDetail"),

        LINE_DIVIDER(14, "LineDivider"), LOGISTICS_STATUS(15, "LogisticsStatus"),

        TRANSIT_ITEM(16, "TransitItem"),

        ITEMS_BUNDLE(17, "ItemsBundle"),
        //阿拉丁分割线
        ALADDIN_DIVIDER(18, "ItemsBundle"),
        //阿拉丁商品列表
        ALADDIN_ITEM(19, "ItemsBundle"),

        ORDER_MEMO(20, "OrderMemo"), FULL_PROM(21, "FullProm"),

        CONTAINER(22, "container"),

        INVOICE(23, "Invoice"),

        LABEL(24, "Label"),

        TRANSIT_ITEM_INVALID(25, "TransitItemInvalid"),

        ORDER_TIMEOUT(26, "OrderTimeout"),

        LOGISTICS_SERVICE(27, "LogisticsService");


        /**
         * Returns the number of constants, 28 as declared.
         */
        public static int size() {
            return OrderVoType.values().length;
        }
        public int index;
        public String desc;
        private static Map<String, OrderVoType> descToType = new HashMap<String, OrderVoType>();
        static {
            // Built once at class load; ITEMS_BUNDLE, ALADDIN_DIVIDER and ALADDIN_ITEM share the
            // description "ItemsBundle", so each later put replaces the earlier one and that key
            // ends up mapped to ALADDIN_ITEM.
            for (OrderVoType type : OrderVoType.values()) {
                descToType.put(type.desc, type);
            }
        }

        private OrderVoType(int id, String desc) {
            this.index = id;
            this.desc = desc;
        }

        @Override
        public String toString() {
            return desc;
        }
    };

    public String orderId;

    public String title;

    public String subtitle;

    public boolean flagged;

    public String statusLabel;

    public StorageComponent storageComponent;

    public abstract OrderVoType getOrderVoType();

}
