/*
 * Holds one item line of a package by copying six string fields from a JSON object. With a null
 * object every field stays null, while missing keys become empty strings.
 */
package com.tmall.wireless.orderlogistics.network.pojo;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONObject;

public class TMPackageItem implements Serializable, IMTOPDataObject {
	// 包裹名称
	public String title;
	// 包裹图片
	public String itemPic;
	// 包裹价格
	public String price;
	// 数量
	public String quantity;
	// 商品id
	public String itemId;
	// skuPath
	public String itemSku;

	public TMPackageItem(JSONObject jo) {
		super();
		if (jo != null) {
			title = jo.optString("title");
			itemPic = jo.optString("itemPic");
			price = jo.optString("price");
			quantity = jo.optString("quantity");
			itemId = jo.optString("itemId");
			itemSku = jo.optString("itemSku");
		}
	}
}
