/*
 * Wraps the storage component that holds per-order ids and flags. Getters read its fields on every
 * call. setMainOrderId and setArchive write back into the same fields object. apiTag lives only in
 * this Java object and is not part of the JSON.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * Data shared by all cells of one order: ids, types, seller and page name. apiTag is set on the
 * client (main or sub order protocol).
 */
public class StorageComponent extends Component {

    /**
     * Not stored in data, so a component rebuilt from getData loses it and it must be set again.
     */
    private String apiTag;

    /**
     * Starts from an empty object so the client can fill in ids; the type reads UNKNOWN and the
     * tag null.
     */
    public StorageComponent() {
        this(new JSONObject());
    }

    public StorageComponent(JSONObject data) {
        super(data);
    }

    public String getMainOrderId() {
        return getString("mainOrderId");
    }

    public void setMainOrderId(String id) {
        // Writing through getFields creates the fields object if needed, so the id shows up in
        // getData and toString.
        getFields().put("mainOrderId", id);
    }

    /**
     * Each call builds a new list, so edits to the returned list never reach the JSON.
     */
    public List<String> getSubOrderIds() {
        return getList("subOrderIds", String.class);
    }

    public List<String> getSubAuctionIds() {
        return getList("subAuctionIds", String.class);
    }

    public List<String> getItemTypes() {
        return getList("itemTypes", String.class);
    }

    public String getOrderType() {
        return getString("orderType");
    }

    public String getOrderStatus() {
        return getString("orderStatus");
    }

    public String getSellerId() {
        return getString("sellerId");
    }

    public String getSellerNick() {
        return getString("sellerNick");
    }

    public String getPhone() {
        return getString("phone");
    }

    public String getPageName() {
        return getString("pageName");
    }

    public String getArchive() {
        return getString("archive");
    }

    public void setArchive(String archive) {
        getFields().put("archive", archive);
    }

    /**
     * Reads false when the key is absent, as does isShopDisable.
     */
    public boolean isB2C() {
        return getBoolean("isB2C");
    }

    public boolean isShopDisable() {
        return getBoolean("shopDisable");
    }

    public String getApiTag() {
        return apiTag;
    }

    public void setApiTag(String apiTag) {
        this.apiTag = apiTag;
    }
}
