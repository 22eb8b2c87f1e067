/*
 * Lists the operations the cart page can perform. Nested enums give the finer kinds of delete and
 * check, and the string constants name values that travel with an action.
 */
package com.tmall.wireless.cart;

/**
 * 用来标识购物车页面所有操作
 *
 */

public enum Action {
    EDIT_SHOP,// 编辑店铺修改商品名称
    UPDATE_SKU,// 修改商品sku
    UPDATE_QUANTITY,// 修改商品数量
    ADD_FAVORITE,// 加入收藏
    CHECK,// 选中和取消选中item
    DELETE,// 删除item,支持删除单个和多个
    SHOW_COUPONS,// 显示优惠券详情
    SHOW_SERVICES,// 显示服务详情
    SHOW_SKU,// 显示可选sku信息
    SHOW_LABEL,// 显示标签
    SHOW_COUDAN,// 显示凑单推荐
    JUMP,// 页面跳转
    GROUPCOMMIT,// 拼单结算
    SHOW_MESSAGE,// 显示协议详细说明
    OPERATION_ITEM, // h5交互

    SUBMIT,// 结算
    SHOW_REMIND; // 显示下架提醒高峰期添加购物车提醒信息

    /**
     * Variants of DELETE, from a single item up to clearing all invalid items.
     */
    public enum DeleteType {
        SINGLE,//单个删除
        SELECTED,//删除选中的
        INVALID,//删除失效
        ALL_INVALID,//清空失效item
        RELATION,//删除关联服务，套餐
    }

    /**
     * Scope of a CHECK toggle: the whole cart, one shop, or one item.
     */
    public enum CheckType {
        ALL,//全选，取消全选
        SHOP,//店铺选中，取消选中
        ITEM//item选中，取消选中
    }

    /**
     * Matching is done on these string values, not on the constant names, so changing a value
     * changes the key itself.
     */
    public static final String KEY_IS_EDITING = "is_edting";
    public static final String KEY_SHOP_NAME = "shop_name";
    public static final String KEY_SELLER_ID = "seller_id";
    public static final String KEY_ROLLBACK = "rollback";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_VIEW = "view";
    public static final String KEY_PAGE = "page";
    public static final String KEY_SKU_ID = "sku_id";
    public static final String KEY_AREA_ID = "area_id";
    public static final String KEY_SERVICES_IDS = "service_ids";
    public static final String KEY_OBJECT = "object";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_LIST = "key_list";
    public static final String KEY_BUNDLE_ID = "bundle_id";
}
