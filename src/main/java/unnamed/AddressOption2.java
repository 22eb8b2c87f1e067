/*
 * Reads one installation address from its JSON object. Its id is the serviceAddressId key, which
 * getAddressId also returns.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One installation (service) address. */
public class AddressOption2 {
    public final JSONObject data;

    public AddressOption2(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("serviceAddressId");
    }

    public String getAddressId() {
        return getId();
    }

    public String getName() {
        return data.getString("fullName");
    }

    public String getPhone() {
        return data.getString("mobile");
    }

    public String getAddressDetail() {
        return data.getString("addressDetail");
    }

    public String getAddress() {
        // Joins province, city, area and detail, in that order, through TextJoiner.concat.
        return TextJoiner.concat(data.getString("provinceName"), data.getString("cityName"),
                data.getString("areaName"), getAddressDetail());
    }

    public boolean isDefault() {
        // getBooleanValue gives false for a missing key, so an absent flag reads as not default
        // here and as not usable in isValid.
        return data.getBooleanValue("defaultAddress");
    }

    public boolean isValid() {
        return data.getBooleanValue("useable");
    }
}
