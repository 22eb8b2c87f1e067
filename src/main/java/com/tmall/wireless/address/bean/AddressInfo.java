/*
 * Holds one delivery address and moves it between JSON, Parcel and display text. buildAddressInfo
 * fills fields from a fastjson object, and writeToParcel and create copy a fixed subset of fields
 * in one shared order. fullAddress, districtName and toString join the name parts and skip the
 * empty ones. The static helpers classify a division code by its first three digits, and equals
 * and hashCode identify an address mainly by deliverId plus a few contact fields.
 */
package com.tmall.wireless.address.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import unnamed.AnalyticsTracker;

/**
 * 地址信息bean
 */
public class AddressInfo implements Parcelable {
    // 状态：非门店
    public static final int ADDRESS_TYPE_BUYER = 0;
    // 状态：门店
    public static final int ADDRESS_TYPE_STATION = 1;

    // 默认
    public static final String STATE_DEFAULT = "1";
    // 非默认
    public static final String STATE_NON_DEFAULT = "0";

    /** 台湾的地址行政编号. */
    public static final String DIVISION_CODE_TW = "710000";
    /** 台湾省的前缀. */
    public static final String DIVISION_CODE_TW_PR = "710";

    /** 香港的地址行政编号. */
    public static final String DIVISION_CODE_HK = "810000";
    /** 香港省的前缀. */
    public static final String DIVISION_CODE_HK_PR = "810";

    /** 澳门的地址行政编号. */
    public static final String DIVISION_CODE_MC = "820000";
    /** 澳门的前缀. */
    public static final String DIVISION_CODE_MC_PR = "820";

    /** 其它国家和地区. */
    public static final String DIVISION_CODE_OT = "990000";
    /** 其它国家和地区的前缀. */
    public static final String DIVISION_CODE_OT_PR = "990";

    /**
     * Set to -1 by buildAddressInfo when the JSON id cannot be parsed, but left at 0 when the JSON
     * object itself is null.
     */
    public long deliverId;// 交付ID
    public String post;// 邮编
    public String area; // 地区
    public String province;// 省
    public String city;// 市
    public String addressDetail; // 街道地址
    public String mobile;// 手机号码
    public String fullName;// 收货人名
    /**
     * Holds STATE_DEFAULT or STATE_NON_DEFAULT as text; isDefault also needs addressType to be
     * buyer.
     */
    public String status;// 状态：0非默认，1默认
    public int addressType;// 地址类型:0买家，1全球购门店
    // 行政区域ID（邮政编码），编号规则：省份2位+（如果是直辖市+00）地级市2位+区县2位
    // 例如：河北省秦皇岛市海港区，行政区域ID为130303，如果台湾地区直接传台湾的行政区域ID
    public String divisionCode;
    // 镇ID
    public String townDivisionCode;
    public String town; // 镇

    /**
     * noTown, distance and showSuggest are set neither by buildAddressInfo nor by create, so after
     * either one they hold false, null and false.
     */
    public boolean noTown;
    public String distance;
    public boolean showSuggest = false;

    /**
     * A station address never counts as default, even when status is "1".
     */
    public boolean isDefault() {
        return (STATE_DEFAULT.equals(status) && !this.isStation());
    }

    public void setDefault(boolean def) {
        this.status = def ? STATE_DEFAULT : STATE_NON_DEFAULT;
    }

    public void setStation(boolean station) {
        this.addressType = station ? ADDRESS_TYPE_STATION : ADDRESS_TYPE_BUYER;
    }

    public boolean isStation() {
        return (ADDRESS_TYPE_STATION == this.addressType);
    }

    // 完整的地址信息（省、市、区、镇、详细地址）
    public String fullAddress() {
    	return fullAddressWithDivider("");
    }

    public String fullAddressWithDivider(String divider) {
    	return append(divider, province, city, area, town, addressDetail);
    }

    /**
     * Skips null or empty parts and puts the divider after each kept part except the last
     * argument; with "/" and the parts Zhejiang, Hangzhou, Xihu the result is
     * Zhejiang/Hangzhou/Xihu.
     */
    private String append(String divider, String ...args) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < args.length; ++i) {
            String str = args[i];
            if (!TextUtils.isEmpty(str)) {
                buf.append(str);
                if (i != args.length - 1) {
                    buf.append(divider);
                }
            }
        }
        return buf.toString();
    }

    /**
     * 只返回省市区
     */
    public String districtName() {
        // Returns an empty string whenever divisionCode is empty, even if the province, city and
        // area names are filled in.
        return (TextUtils.isEmpty(divisionCode) ? "" : append("", province, city, area));
    }

    /**
     * False for null, for codes of three characters or fewer, and for codes starting with 710,
     * 810, 820 or 990; for example 130303 is mainland, while 810000 and 13 are not.
     */
    public static boolean isMainland(String divisionCode) {
        return !(divisionCode == null ||
                divisionCode.startsWith(DIVISION_CODE_TW_PR) ||
                divisionCode.startsWith(DIVISION_CODE_HK_PR) ||
                divisionCode.startsWith(DIVISION_CODE_MC_PR) ||
                divisionCode.startsWith(DIVISION_CODE_OT_PR) || // 只限于前缀
                divisionCode.length() <= 3);
    }

    /**
     * Matches the exact code 990000 only, so 990100 is neither overseas here nor mainland in
     * isMainland.
     */
    public static boolean isOverseas(String divisionCode) {
        return DIVISION_CODE_OT.equals(divisionCode);
    }

    /**
     * 创建Address对象
     */
    public static AddressInfo buildAddressInfo(JSONObject jsonObject) {
        AddressInfo item = new AddressInfo();
        // A null object yields an empty AddressInfo with deliverId 0; addressType is never read
        // from JSON, so parsed addresses are always buyer type.
        if (jsonObject != null) {
            item.addressDetail = jsonObject.getString("addressDetail");
            item.province = jsonObject.getString("province");
            item.city = jsonObject.getString("city");
            item.area = jsonObject.getString("area");
            item.divisionCode = jsonObject.getString("divisionCode");
            item.fullName = jsonObject.getString("fullName");
            item.mobile = jsonObject.getString("mobile");
            item.post = jsonObject.getString("post");
            item.status = jsonObject.getString("status");

            item.town = jsonObject.getString("town");
            item.townDivisionCode = jsonObject.getString("townDivisionCode");

            try {
                // A missing or non-numeric deliverId makes parseLong throw, and the catch turns
                // that into -1.
                item.deliverId = Long.parseLong(jsonObject.getString("deliverId"));
            } catch (Exception e) {
                AnalyticsTracker.error(TAG, "AddressInfo", "parse deliver id error", e);
                item.deliverId = -1;
            }
        }
        return item;
    }

    private static final String TAG = "AddressInfo";

    /**
     * Android rebuilds instances through this creator, which just delegates to create.
     */
    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(post);
        dest.writeString(area);
        dest.writeLong(deliverId);
        dest.writeString(status);
        dest.writeString(province);
        dest.writeString(divisionCode);
        dest.writeString(townDivisionCode);
        dest.writeString(fullName);
        dest.writeString(town);
        dest.writeString(addressDetail);
        dest.writeString(mobile);
        dest.writeString(city);
        dest.writeInt(addressType);
    }

    /**
     * Public so callers can read an AddressInfo straight from a Parcel; it assumes the Parcel was
     * written by writeToParcel.
     */
    public static AddressInfo create(Parcel param) {
        AddressInfo address = new AddressInfo();
        address.post = param.readString();
        address.area = param.readString();
        address.deliverId = param.readLong();
        address.status = param.readString();
        address.province = param.readString();
        address.divisionCode = param.readString();
        address.townDivisionCode = param.readString();
        address.fullName = param.readString();
        address.town = param.readString();
        address.addressDetail = param.readString();
        address.mobile = param.readString();
        address.city = param.readString();
        address.addressType = param.readInt();
        return address;
    }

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
        if (!(o instanceof AddressInfo)) {
            return false;
        }
        AddressInfo rhs = (AddressInfo) o;
        // Only deliverId, divisionCode, status, fullName, addressDetail and mobile take part, so
        // two addresses that differ only in city, town, post or addressType are equal.
        return deliverId == rhs.deliverId
                && compare(divisionCode, rhs.divisionCode)
                && compare(status, rhs.status)
                && compare(fullName, rhs.fullName)
                && compare(addressDetail, rhs.addressDetail)
                && compare(mobile, rhs.mobile);
    }

    @Override
    public int hashCode() {
        int result = 31;
        // Folds the 64-bit id into an int and adds 31, so deliverId 5 hashes to 36; only deliverId
        // is used, so equal objects always share a hash.
        result = (int) (result + (deliverId ^ deliverId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as empty text, the address comes from fullAddress without dividers,
        // and station and default print as yes or no.
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("delivery id:")
          .append(deliverId)
          .append(", ");
        sb.append("receiver:")
          .append(realValue(fullName))
          .append(", ");
        sb.append("mobile:")
          .append(realValue(mobile))
          .append(", ");
        sb.append("post:")
          .append(realValue(post))
          .append(", ");
        sb.append("detail address:")
          .append(realValue(fullAddress()))
          .append(", ");
        sb.append("division code:")
          .append(realValue(divisionCode))
          .append(", ");
        sb.append("station:")
          .append(isStation() ? "yes" : "no")
          .append(", ");
        sb.append("default:")
          .append(isDefault() ? "yes" : "no")
          .append(", ");

        return sb.toString();
    }

    private String realValue(String value) {
        return (value == null ? "" : value);
    }
}
