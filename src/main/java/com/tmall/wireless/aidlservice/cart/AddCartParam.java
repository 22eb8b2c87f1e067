/*
 * Carries one add-to-cart request across a binder: item id, SKU id, quantity and extra params.
 * writeToParcel writes them in that order, and CREATOR reads them back in the same order.
 */
package com.tmall.wireless.aidlservice.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to add to the cart: item, SKU ("0" for none), quantity and the cart's extra params.
 */
public class AddCartParam implements Parcelable {
    public String itemId;
    public String skuId;
    public long quantity;
    public String exParams;

    public AddCartParam(String itemId, String skuId, long quantity, String exParams) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.exParams = exParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order has to match the read order in createFromParcel; changing one without
        // the other mixes up the fields.
        dest.writeString(itemId);
        dest.writeString(skuId);
        dest.writeLong(quantity);
        dest.writeString(exParams);
    }

    public static final Creator<AddCartParam> CREATOR = new Creator<AddCartParam>() {
        @Override
        public AddCartParam createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run in the write order: itemId,
            // skuId, quantity, exParams.
            return new AddCartParam(in.readString(), in.readString(), in.readLong(), in.readString());
        }

        @Override
        public AddCartParam[] newArray(int size) {
            return new AddCartParam[size];
        }
    };
}
