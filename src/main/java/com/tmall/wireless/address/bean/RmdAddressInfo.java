/*
 * Holds one recommended station address with its receiver and moves it through a Parcel and
 * display text. writeToParcel and create copy all twelve string fields in one shared order.
 * getRealAddress joins the region names with the station address. equals and hashCode compare by
 * id and contact fields, while toString borrows AddressInfo's layout.
 */
package com.tmall.wireless.address.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 智能地址推荐bean
 */
public class RmdAddressInfo implements Parcelable {
    /**
     * 门店DB对象id
     */
    public String id;
    /**
     * 门店名称
     */
    public String stationName;
    /**
     * 门店成功对象地址
     */
    public String stationAddress;
    /**
     * 是否智能选择
     */
    public String isSuggest;
    /**
     * 距离
     */
    public String distance;
    /**
     * 省名
     */
    public String province;
    /**
     * 市名
     */
    public String city;
    /**
     * 区名
     */
    public String area;
    /**
     * 成功对象姓名
     */
    public String fullName;
    /**
     * 成功收对象电话
     */
    public String mobile;
    /**
     * 地点编码
     */
    public String devisionCode;
    /**
     * 邮编
     */
    public String postCode;

    /**
     * Empty or null province, city and area become empty strings, but stationAddress is
     * concatenated as it is, so a null one adds the text null; province A, no city, area C and
     * station D give ACD.
     */
    public String getRealAddress() {

        String realProvince = TextUtils.isEmpty(province) ? "" : province;
        String realCity = TextUtils.isEmpty(city) ? "" : city;
        String realArea = TextUtils.isEmpty(area) ? "" : area;
        String realAddress = realProvince
                + realCity
                + realArea
                + stationAddress;
        return realAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match create().
        dest.writeString(id);
        dest.writeString(stationName);
        dest.writeString(stationAddress);
        dest.writeString(isSuggest);
        dest.writeString(distance);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(fullName);
        dest.writeString(mobile);
        dest.writeString(devisionCode);
        dest.writeString(postCode);
    }

    /**
     * Reads the twelve strings in writeToParcel's order; a Parcel written in any other order fills
     * the wrong fields.
     */
    public static RmdAddressInfo create(Parcel param) {
        RmdAddressInfo address = new RmdAddressInfo();
        address.id = param.readString();
        address.stationName = param.readString();
        address.stationAddress = param.readString();
        address.isSuggest = param.readString();
        address.distance = param.readString();
        address.province = param.readString();
        address.city = param.readString();
        address.area = param.readString();
        address.fullName = param.readString();
        address.mobile = param.readString();
        address.devisionCode = param.readString();
        address.postCode = param.readString();
        return address;
    }

    /**
     * Delegates to create, so the creator and the public factory read a Parcel the same way.
     */
    public static final Parcelable.Creator<RmdAddressInfo> CREATOR = new Parcelable.Creator<RmdAddressInfo>() {
        @Override
        public RmdAddressInfo createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public RmdAddressInfo[] newArray(int size) {
            return new RmdAddressInfo[size];
        }
    };

    /**
     * Null-safe equality: two nulls are equal, and a null and a non-null are not.
     */
    public boolean compare(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RmdAddressInfo)) {
            return false;
        }
        RmdAddressInfo rhs = (RmdAddressInfo) o;
        // stationAddress, isSuggest and distance are left out, so two entries that differ only
        // there are equal.
        return compare(id, rhs.id)
                && compare(stationName, rhs.stationName)
                && compare(city, rhs.city)
                && compare(province, rhs.province)
                && compare(area, rhs.area)
                && compare(fullName, rhs.fullName)
                && compare(devisionCode, rhs.devisionCode)
                && compare(postCode, rhs.postCode)
                && compare(mobile, rhs.mobile);
    }

    @Override
    public int hashCode() {
        // Uses id alone, with 0 for a null id; equals requires matching ids, so equal entries hash
        // alike.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        // id goes in without realValue, so a null id prints as null, and station and default are
        // always printed as yes and no.
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("delivery id:")
          .append(id)
          .append(", ");
        sb.append("receiver:")
          .append(realValue(fullName))
          .append(", ");
        sb.append("mobile:")
          .append(realValue(mobile))
          .append(", ");
        sb.append("post:")
          .append(realValue(postCode))
          .append(", ");
        sb.append("detail address:")
          .append(realValue(getRealAddress()))
          .append(", ");
        sb.append("division code:")
          .append(realValue(devisionCode))
          .append(", ");
        sb.append("station:")
          .append("yes")
          .append(", ");
        sb.append("default:")
          .append("no")
          .append(", ");

        return sb.toString();
    }

    private String realValue(String value) {
        return (value == null ? "" : value);
    }
}
