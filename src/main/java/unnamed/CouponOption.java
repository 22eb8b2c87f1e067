/*
 * Wraps one entry of the coupons array and reads each field by key on every call.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One coupon of the coupon panel (read only). */
public class CouponOption {
    /**
     * The getters read this object directly, so a change made to it shows up in them.
     */
    public final JSONObject data;

    public CouponOption(JSONObject data) {
        this.data = data;
    }

    public String getIconUrl() {
        return data.getString("iconUrl");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getValue() {
        return data.getString("value");
    }

    public String getDesc() {
        return data.getString("desc");
    }
}
