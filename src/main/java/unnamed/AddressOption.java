/*
 * Reads one delivery address from its JSON object on every call, without caching, and a missing
 * key reads as null. getProvince, getCity, getDistrict, getTown and getDetail return the same
 * values as their longer-named counterparts, so both naming styles read the same keys.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One delivery address of the address row. */
public class AddressOption {
    /**
     * The caller's own object, so a change made through either reference is seen by both.
     */
    public final JSONObject data;

    public AddressOption(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getRecipient() {
        return data.getString("fullName");
    }

    public String getMobile() {
        return data.getString("mobile");
    }

    public String getCountryName() {
        return data.getString("countryName");
    }

    public String getProvinceName() {
        return data.getString("provinceName");
    }

    public String getCityName() {
        return data.getString("cityName");
    }

    public String getAreaName() {
        return data.getString("areaName");
    }

    public String getTownName() {
        return data.getString("townName");
    }

    public String getAddressDetail() {
        return data.getString("addressDetail");
    }

    public String getDesc() {
        return data.getString("desc");
    }

    public String getStationName() {
        return data.getString("stationName");
    }

    public String getProvince() {
        return getProvinceName();
    }

    public String getCity() {
        return getCityName();
    }

    /**
     * District comes from the areaName key.
     */
    public String getDistrict() {
        return getAreaName();
    }

    public String getTown() {
        return getTownName();
    }

    /**
     * Unlike the other location parts, street has no longer-named counterpart.
     */
    public String getStreet() {
        return data.getString("street");
    }

    public String getDetail() {
        return getAddressDetail();
    }
}
