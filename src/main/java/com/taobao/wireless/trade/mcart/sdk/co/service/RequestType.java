/*
 * Cart operations, passed to the RequestListener while the engine builds extra parameters.
 */
package com.taobao.wireless.trade.mcart.sdk.co.service;

public enum RequestType {
    Query_Carts, Check_Items, Update_Quantity, Delete_Items, Update_Sku, Add_Favor, Unfold_Shop
}
