/*
 * Launch parameters for the address selection screen. They are read from Intent extras and carried
 * as a Parcelable in the fragment's arguments, so they survive fragment re-creation. The class
 * also looks up cached SiteDetail JSON for a service type in the static
 * SiteAddressProvider.siteDetails map, keyed by token and service type.
 */
package com.tmall.wireless.address.v2.select;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.IntentUtils;
import unnamed.SiteInfo.SiteDetail;
import unnamed.SiteAddressProvider;
import unnamed.StringUtils;

/**
 *
 * 入参
 *
 */

public class Param implements Parcelable {

    /**
     * 站点配置入参
     */
    public static final String KEY_APRAM_SITES = "sites";


    /**
     * 请求token
     */
    public static final String KEY_PARAM_TOKEN = "mbuy_token";

    public static final String KEY_PARAM_STATION_URL = "station_url";

    public static final String KEY_PARAM_SOURCE = "source";

    private static final String PREFS_FILE_NAME = "com.tmall.wireless_preference";

    /**
     * Used by the parcel reader and the static getSiteDetail, so every field starts as null or
     * false and must be filled by the caller.
     */
    public Param() {
    }

    public Param(Intent intent) {
        // Tries IntentUtils with a default of "" first, then falls back to the plain string extra.
        // Either way the id ends up non-null.
        selectedAddressId = IntentUtils.getString(intent,
                "selected_address_id", "");
        if (TextUtils.isEmpty(selectedAddressId)) {
            selectedAddressId = StringUtils.emptyIfNull(intent.getStringExtra("selected_address_id"));
        }
        sellerId = StringUtils.emptyIfNull(intent.getStringExtra("extra_seller_id"));

        // False when the extra is absent.
        supportStation = intent.getBooleanExtra("extra_use_station", false);
        // Unlike the other string fields, this is not normalised, so it stays null when the extra
        // is missing.
        stationUrl = intent.getStringExtra(KEY_PARAM_STATION_URL);
        token = StringUtils.emptyIfNull(intent.getStringExtra(KEY_PARAM_TOKEN));
        sites = StringUtils.emptyIfNull(intent.getStringExtra(KEY_APRAM_SITES));
        source = StringUtils.emptyIfNull(intent.getStringExtra(KEY_PARAM_SOURCE));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    public String selectedAddressId;

    public String sellerId;

    public boolean supportStation;

    public String token;

    public String sites;

    public String stationUrl;

    public String source;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel field for field.
        dest.writeString(selectedAddressId);
        dest.writeString(sellerId);
        // The boolean goes out as 1 or 0, and readFromParcel turns it back with == 1.
        dest.writeInt(supportStation ? 1 : 0);
        dest.writeString(token);
        dest.writeString(sites);
        dest.writeString(stationUrl);
        dest.writeString(source);
    }

    public static final Parcelable.Creator<Param> CREATOR =
            new Parcelable.Creator() {
                @Override
                public Param createFromParcel(Parcel parcel) {
                    return readFromParcel(parcel);
                }

                @Override
                public Param[] newArray(int i) {
                    return newParamArray(i);
                }

                // Reads in exactly the order writeToParcel writes: id, seller, station flag,
                // token, sites, URL, source. Changing one order without the other shifts every
                // later field.
                public Param readFromParcel(Parcel source) {
                    Param param = new Param();
                    param.selectedAddressId = source.readString();
                    param.sellerId = source.readString();
                    param.supportStation = source.readInt() == 1;
                    param.token = source.readString();
                    param.sites = source.readString();
                    param.stationUrl = source.readString();
                    param.source = source.readString();
                    return param;
                }

                public Param[] newParamArray(int size) {
                    return new Param[size];
                }
            };

    public SiteDetail getSiteDetail(Context context, String serviceType) {
        // The key is token + "_" + serviceType. For example, token "abc" and type "s1" give
        // "abc_s1"; a null token gives "null_s1" through string concatenation.
        String siteDetailJsonStr = SiteAddressProvider.siteDetails.get(token + "_" + serviceType);
        // A missing or empty entry gives null; otherwise a new SiteDetail is built from the stored
        // JSON string.
        return !TextUtils.isEmpty(siteDetailJsonStr) ? new SiteDetail(siteDetailJsonStr) : null;
    }

    /**
     * Builds a temporary Param carrying only the token, so the lookup can run without an Intent.
     */
    public static SiteDetail getSiteDetail(Context context, String token, String serviceType) {
        Param param = new Param();
        param.token = token;
        return param.getSiteDetail(context, serviceType);
    }
}
